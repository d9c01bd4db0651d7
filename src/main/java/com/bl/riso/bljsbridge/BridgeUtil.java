/*
 * Loads a JavaScript file from the app assets and drops lines whose first non-blank characters are
 * //. It then runs the joined text in a WebView through a javascript: URL.
 */
package com.bl.riso.bljsbridge;

import android.content.Context;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class BridgeUtil {




	/**
	 * js注入
	 *
	 * @param webView
	 */
	public static void injectScript(WebView webView, String injectFileName) {

		// A missing or unreadable file makes readAssetFile return null, which concatenates to the
		// text javascript:null.
		String injectScript = "javascript:" + readAssetFile(webView.getContext(), injectFileName);
		webView.loadUrl(injectScript);
		SensorsDataAutoTrackHelper.loadUrl2(webView, injectScript);
	}

	/**
	 * 读js脚本，跳过以//开头的注释行
	 *
	 * @param fileName
	 * @return
	 */
	public static String readAssetFile(Context context, String fileName) {
		String line = null;
		InputStream inputStream = null;
		String content;
		try {
			inputStream = context.getAssets().open(fileName);
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
			StringBuilder builder = new StringBuilder();
			do {
				line = bufferedReader.readLine();
				// The regex only matches whole-line comments: "  // x" is dropped but "a(); // x"
				// is kept. Kept lines are appended without newlines between them.
				if ((line != null) && !(line.matches("^\\s*\\/\\/.*"))) {
					builder.append(line);
				}
			} while (line != null);
			bufferedReader.close();
			inputStream.close();
			content = builder.toString();
			return content;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// Closes the stream on every path, including when open or readLine throws; any
			// IOException from this close is swallowed.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
