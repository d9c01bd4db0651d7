package com.ixrarex.riso.ar.spar;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCopyUtils {

    public static final String TASK_NAME = "copy";

    /**
     * When the file exists and force is false, onSuccess runs at once on the calling thread with
     * the absolute path; after a copy it gets dst exactly as passed, which may be relative.
     */
    public static void run(Context context, String url, String dst, boolean force, AsyncCallback<String> cb) {

        File file = new File(dst);
        if(file.exists() && !force) {
            cb.onSuccess(file.getAbsolutePath());
            return;
        }
        CopyTask task = new CopyTask(context,url, dst, cb);
        task.execute();
    }

    static class CopyTask extends AsyncTask<Void, Double, Void>  {

        private String mURL;
        private String mDst;
        private AsyncCallback<String> mCb;
        /**
         * Written in doInBackground and read in onPostExecute; null means the copy succeeded.
         */
        private Throwable mThrowable;
        private Context mContext;

        public CopyTask(Context context, String url, String dst, AsyncCallback<String> cb) {
            mURL = url;
            mDst = dst;
            mCb = cb;
            mThrowable = null;
            mContext = context;
        }

        @Override
        protected Void doInBackground(Void... params) {
            OutputStream myOutput = null;
            InputStream myInput = null;
            try
            {
                // dst is opened first, so an existing file is truncated, and then removed, even if
                // the asset then fails to open.
                myOutput = new FileOutputStream(mDst);
                int index=mURL.lastIndexOf("/");
                // the asset path follows the "assets://" prefix
                String fn=mURL.substring("assets://".length());
                Log.e("FileCopyUtils", "fn="+fn);
                myInput = mContext.getAssets().open(fn);
                byte[] buffer = new byte[1024];
                int length = myInput.read(buffer);
                // read returns -1 at the end of the asset, which ends the loop.
                while(length > 0)
                {
                    myOutput.write(buffer, 0, length);
                    length = myInput.read(buffer);
                }
                myOutput.flush();
                myInput.close();
                myOutput.close();
            }
            catch (FileNotFoundException e)
            {
                // Failures are recorded, not rethrown, so onPostExecute can report them.
                e.printStackTrace();
                mThrowable = e;
            }
            catch (IOException e)
            {
                e.printStackTrace();
                mThrowable = e;
            }
            finally
            {
                closeQuietly(myInput);
                closeQuietly(myOutput);
                // A null myOutput means the destination was never opened, so an existing file
                // there is left untouched.
                if (mThrowable != null && myOutput != null) {
                    new File(mDst).delete();
                }
            }

            return null;
        }

        private static void closeQuietly(Closeable c) {
            if (c == null) {
                return;
            }
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(Void res) {
            if (mThrowable != null) {
                mCb.onFail(mThrowable);
                return;
            }
            mCb.onSuccess(mDst);
        }

        @Override
        protected void onProgressUpdate(Double... values) {
            mCb.onProgress(FileCopyUtils.TASK_NAME, values[0].floatValue());
        }

    }

}
