package com.ixrarex.riso.ar.vedio;

import android.os.Environment;

import java.io.File;

/** Screen recording of an AR game; VEDIO_FILE_PATH is the file of the last recording. */
public abstract class AbstractRecordMediator {
    public static String VEDIO_FILE_PATH;

    public abstract void config();

    public abstract void startRecord();

    public abstract void stopRecord();

    protected static String newVideoPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "GarreTix");
        dir.mkdirs();
        return VEDIO_FILE_PATH = new File(dir, System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }
}
