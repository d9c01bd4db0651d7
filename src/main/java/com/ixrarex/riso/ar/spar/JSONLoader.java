/*
 * Fetches a URL with HttpURLConnection on an AsyncTask and parses the body as a JSONObject,
 * reporting it through an AsyncCallback from onPostExecute on the main thread. Any exception from
 * building the URL, connecting, reading or parsing is kept and reported with onFail instead of a
 * result.
 */
package com.ixrarex.riso.ar.spar;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

class JSONLoader {

    public static void loadFromURL(String url, AsyncCallback<JSONObject> cb) {
        new FetchJSONTask(url, cb).execute();
    }

    static class FetchJSONTask extends AsyncTask<Void, Double, JSONObject> {

        private String mURL;
        private AsyncCallback<JSONObject> mCb;
        private Throwable mThrowable;

        public FetchJSONTask(String url, AsyncCallback<JSONObject> cb) {
            mURL = url;
            mCb = cb;
            mThrowable = null;
        }

        @Override
        protected JSONObject doInBackground(Void... params) {
            JSONObject json = null;
            try {
                StringBuilder jsonStr = new StringBuilder();
                URL url = new URL(mURL);
                HttpURLConnection urlConnection = null;
                BufferedReader reader = null;
                try {
                    urlConnection = (HttpURLConnection) url.openConnection();
                    // An HTTP error status makes getInputStream throw, so the request ends up in
                    // onFail.
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());

                    reader = new BufferedReader ( new InputStreamReader(in));
                    String tempStr = null ;
                    // readLine strips line breaks, which does no harm because JSON allows them
                    // only as whitespace between tokens.
                    while ((tempStr = reader.readLine())!=null)  {
                        jsonStr.append(tempStr);
                    }

                    json = new JSONObject(jsonStr.toString());
                } finally {
                    if(urlConnection != null ) {
                        urlConnection.disconnect();
                    }
                    // An exception from reader.close() is also caught below and sends onFail even
                    // after a successful parse.
                    if(reader != null) {
                        reader.close();
                    }
                }
            } catch(Exception e) {
                mThrowable = e;
            }

            // json stays null when an exception occurred before parsing finished.
            return json;
        }

        @Override
        protected void onPostExecute(JSONObject res) {
            if (mThrowable != null) {
                mCb.onFail(mThrowable);
                return;
            }
            mCb.onSuccess(res);
        }
    }
}
