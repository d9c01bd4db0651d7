/*
 * Returns the SHA-1 digest of a string as lowercase hex, or an empty string when the platform has
 * no SHA1 algorithm.
 */
package cn.com.ixrarex.bailianmobile.libs.network.interceptor;

import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    public static String digestSha1Hex(String data, int digestLongth) {
	MessageDigest sha1;
	try {
	    sha1 = MessageDigest.getInstance("SHA1");
	} catch (NoSuchAlgorithmException e) {
	    Logger.debug("MD5Utils", e.getMessage());
	    return "";
	}
	// Each char is cast to byte, so only its low 8 bits are hashed.
	char[] m = data.toCharArray();
	byte[] bytes = new byte[m.length];
	for(int i = 0; i<m.length; i++) {
		bytes[i] = (byte)m[i];
	}
	byte[] digest = sha1.digest(bytes);
	//根据摘要结果bb返回十六进制字符串（每个字节输出两位十六进制数）
	StringBuffer buf = new StringBuffer();
	// Each byte is made unsigned and padded to two digits, so -1 becomes "ff" and 5 becomes "05",
	// for 40 characters in all.
	for (int offset = 0; offset < digest.length; offset++) {
	    int i = digest[offset];
	    if (i < 0) {
		i += 256;
	    }
	    if (i < 16) {
		buf.append("0");
	    }
	    buf.append(Integer.toHexString(i));
	}
	return buf.toString();
    }
}
