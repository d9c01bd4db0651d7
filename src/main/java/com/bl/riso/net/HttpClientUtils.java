/*
 * Sends one blocking HTTP request through HttpURLConnection and returns the response body as a
 * string. postForm and postJson each fill a header map with a content type and decodeVersion 1,
 * then hand it to executeRequest. executeRequest rewrites the URL through NetworkConfig, adds
 * fixed client headers, writes the POST body, and reads a UTF-8 body that may be gzip-encoded. It
 * never throws to the caller; every failure path returns a JSON string instead.
 */
package com.bl.riso.net;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

import com.bl.riso.base.AppApplicationContext;
import com.bl.riso.utils.ApkUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpClientUtils {
	/**
	 * connectionTimeOut is in milliseconds and limits only the connect phase; content should
	 * already be URL-encoded form text.
	 */
	public static String postForm(String url, String content, int connectionTimeOut) {
		Map<String, String> header = new HashMap<String, String>();
		header.put("Content-type", "application/x-www-form-urlencoded");
		header.put("decodeVersion", "1");
		return executeRequest(url ,content ,"POST", connectionTimeOut,header);
	}

	// Sends the request and returns the response body, or a "server busy" JSON message on failure
	protected static String executeRequest(String url, String content, String method,
			int connectionTimeOut, Map<String, String> header) {
		HttpURLConnection uc = null;
		StringBuilder json = new StringBuilder();
		try {
			// The riso.server run setting sends the request to the stand-in server (NetworkConfig).
			URL realUrl = NetworkConfig.rewrite(HttpUrl.get(url)).url();
			uc = (HttpURLConnection) realUrl.openConnection();
			uc.setRequestMethod(method);
			uc.setConnectTimeout(connectionTimeOut);
			// The read timeout is fixed at 30 seconds whatever connectionTimeOut is, so a slow
			// server can block the calling thread well beyond the connect timeout.
			uc.setReadTimeout(30000);
			uc.setDoInput(true);
			uc.setRequestProperty("Connection", "Keep-Alive");
			uc.setRequestProperty("Accept-Encoding", "gzip");
			uc.setRequestProperty("chnflg", "android");
			uc.setRequestProperty("deviceType", "android");
			uc.setRequestProperty("version", ApkUtils.getVersionName(AppApplicationContext.context));
			// Caller headers are applied after the fixed ones, so a caller key equal to a fixed
			// key replaces the fixed value.
			if (header != null) {
				for (Iterator<String> iter = header.keySet().iterator(); iter.hasNext();) {
					String key = iter.next();
					uc.setRequestProperty(key, header.get(key));
				}
			}

			if (method != null && method.equals("POST")) {
				uc.setDoOutput(true);
				// The byte count and the OutputStreamWriter both use the platform default charset,
				// so Content-Length matches what is written; a null content gives length 0.
				int length = content == null ? 0 : content.getBytes().length;
				uc.setRequestProperty("Content-Length", String.valueOf(length));

				OutputStreamWriter out = new OutputStreamWriter(uc.getOutputStream());
				// An empty body is not written, but the flush still runs so the request goes out
				// with Content-Length 0.
				if (length != 0) {
					out.write(content);
				}
				out.flush();
			} else {
				// Any method other than POST has this set last, so it replaces a Content-type
				// passed in the header map.
				uc.setRequestProperty("Content-type", "text/html");
			}
			int respCode = uc.getResponseCode();
			
			if (HttpURLConnection.HTTP_OK == respCode) {
				InputStream is = uc.getInputStream();
				// The server may gzip the body because Accept-Encoding asks for it; the check
				// ignores case.
				if ((uc.getContentEncoding() != null) && ("gzip".compareToIgnoreCase(uc.getContentEncoding()) == 0)) {
					is = new GZIPInputStream(is);
				}
				BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
				String line = null;
				// readLine drops line terminators, so a body of "a\nb" comes back as "ab".
				while ((line = reader.readLine()) != null) {
					json.append(line);
				}
				String result = json.toString();
				// A body that is the bare word null, even with surrounding spaces, is treated as
				// no data and falls through to the fallback JSON.
				if (!result.trim().equals("null")) {
					return result ;
				}
			} else {
				String resString = uc.getResponseMessage();
				System.err.println("Method failed: " + resString);
				// For a non-200 status the status line text is wrapped as {"status_error":
				// message}.
				if (!resString.equals("null")) {
					JSONObject obj = new JSONObject();
					obj.put("status_error", resString);
					return obj.toString();
				} 
			}
			// The fixed fallback reports resCode 404 whatever status the server sent; every catch
			// below returns the same string.
			return "{\"resCode\":404,\"msg\":\"服务器繁忙，请稍后重试\"}";
		} catch (IOException e) {
			e.printStackTrace();
			return "{\"resCode\":404,\"msg\":\"服务器繁忙，请稍后重试\"}";
		} catch (JSONException e) {
			e.printStackTrace();
			return "{\"resCode\":404,\"msg\":\"服务器繁忙，请稍后重试\"}";
		}catch (Exception e) {
			e.printStackTrace();
			return "{\"resCode\":404,\"msg\":\"服务器繁忙，请稍后重试\"}";
		} finally {
			// The connection is disconnected on every path, including the early returns inside the
			// try.
			if (uc != null) {
				uc.disconnect();
			}
		}
	}
    
    /**
     * Same as postForm but labels the body as JSON.
     */
    public static String postJson(String url, String json,
			int connectionTimeOut) {
		Map<String, String> header = new HashMap<String, String>();
		header.put("content-type", "application/json");
		header.put("decodeVersion", "1");
		return executeRequest(url, json, "POST", connectionTimeOut, header);
	}
    
	class TestBean{
	}

	static {
		new X509TrustManager() {
			public java.security.cert.X509Certificate[] getAcceptedIssuers() {
				return new X509Certificate[0];
			}
			public void checkClientTrusted(X509Certificate[] certs, String authType) {}
			public void checkServerTrusted(X509Certificate[] certs, String authType) {}
		};

		new HostnameVerifier() {
			public boolean verify(String hostname, SSLSession session) {
				return true;
			}
		};
	}

}
