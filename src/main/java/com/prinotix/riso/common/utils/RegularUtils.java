/*
 * Validates user input with regular expressions and a character scan. Every method returns false
 * for null.
 */
package com.prinotix.riso.common.utils;

import java.util.regex.Pattern;

/**
 * 输入内容的正则校验
 */
public class RegularUtils {

    /** 1 开头的 11 位手机号 */
    public static boolean isMobileNo(String mobile) {
        return mobile != null && Pattern.matches("^1\\d{10}$", mobile);
    }

    /** 登录密码：6-20 位，须同时含字母和数字 */
    public static boolean isPassword(String pwd) {
        // The two lookaheads require at least one letter and one digit, and the body allows
        // printable ASCII without spaces. So abc123 passes, while 123456 and abc 123 fail.
        return pwd != null && Pattern.matches("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7e]{6,20}$", pwd);
    }

    /** 商品条码：8 到 14 位数字 */
    public static boolean isBarCode(String code) {
        // Whole-string match of digits only: a 13-digit code passes, while 7 digits or any letter
        // fails.
        return code != null && Pattern.matches("^\\d{8,14}$", code);
    }

    /** 含表情等四字节字符 */
    public static boolean containsEmoji(String s) {
        if (s == null) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // A surrogate char means a code point above U+FFFF, where most emoji lie. The range
            // U+2600 to U+27BF covers the Miscellaneous Symbols and Dingbats blocks.
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF)) {
                return true;
            }
        }
        return false;
    }

    /** 姓名中出现了汉字、字母、数字、空格和 · 以外的字符 */
    public static boolean hasIllegalChar(String s) {
        // The * lets an empty string pass, so an empty name reports no illegal character, while
        // Tom! returns true.
        return s != null && !Pattern.matches("^[\\u4e00-\\u9fa5A-Za-z0-9 ·]*$", s);
    }

    /** 含表情或 < > " ' \ 等不允许提交的字符 */
    public static boolean isIllegal(String s) {
        // Besides emoji, any one of < > " ' \ % & makes the text illegal, and find looks for it
        // anywhere in the string.
        return containsEmoji(s) || (s != null && Pattern.compile("[<>\"'\\\\%&]").matcher(s).find());
    }
}
