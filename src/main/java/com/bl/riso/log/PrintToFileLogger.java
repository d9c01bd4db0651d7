/*
 * Writes warning and error lines to a series of text files. openNewFile must run before any
 * logging, because it creates the writer, current file and log directory that writeLine and the
 * rotation use. Each line is flushed as it is written. rotateIfNeeded then starts a new file once
 * the current one passes maxFileSize, and prunes the oldest matching files down to maxFileCount.
 * Verbose, debug and info calls reach log but write nothing.
 */
package com.bl.riso.log;

import android.util.Log;

import com.bl.riso.base.BaseApplication;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FilenameFilter;
import java.io.FileWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PrintToFileLogger implements ILogger {


    /**
     * SimpleDateFormat is not thread-safe, so writeLine locks on this shared instance while
     * formatting.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static String extension = ".txt";
    private String fileNamePrefix = "";
    private String filePath;
    private File currentFile;
    private File logDir;
    private Writer writer;
    private String header;
    /**
     * Matches the names openNewFile creates: prefix, underscore, millisecond timestamp, then the
     * extension.
     */
    private final FilenameFilter logFiles = (dir, name) -> name.startsWith(fileNamePrefix + "_") && name.endsWith(extension);

    private int maxFileCount = 5;
    /**
     * 10 * 1024 = 10240 bytes; rotation happens on the first write that leaves the file larger
     * than this.
     */
    private int maxFileSize = 10 * 1024;

    /**
     * Finds the file whose name sorts lowest, which is the oldest while the timestamps have the
     * same digit count, and deletes it. It then recurses while more than maxFileCount matching
     * files remain. For example, seven files with a limit of 5 lose two, one per call.
     */
    private void removeOldestFiles() {
        File[] files = logDir.listFiles(logFiles);
        if (files.length > maxFileCount) {
            int i, oldestIndex = 0;
            String oldestFileName = files[0].getName();
            for (i = 1; i < files.length; i++) {
                String fileName = files[i].getName();
                if (oldestFileName.compareTo(fileName) > 0) {
                    oldestIndex = i;
                    oldestFileName = fileName;
                }
            }
            files[oldestIndex].delete();
            if (logDir.listFiles(logFiles).length - maxFileCount > 0) {
                removeOldestFiles();
            }
        }
    }

    public void openNewFile() {
        try {
            // The previous writer is closed before it is replaced, so only one log file stays
            // open.
            if (writer != null) {
                writer.close();
            }
            // A bare file name resolves against the process working directory, so logDir below
            // becomes that directory.
            currentFile = new File(fileNamePrefix + "_" + System.currentTimeMillis() + extension);
            filePath = currentFile.getAbsolutePath();
            logDir = currentFile.getAbsoluteFile().getParentFile();
            writer = new BufferedWriter(new FileWriter(filePath), 1024);
            // The header becomes the first line of every new file, ahead of any log lines.
            writer.write(header);
            writer.write('\n');
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // only warnings and errors are written to the file
    public void log(int level, String tag, String msg) {
        switch (level) {
            case Log.VERBOSE:
                String.format("[V]|%s|%s|%s", tag,
                        BaseApplication.getInstance().getApplicationContext().getPackageName(), msg);
                break;


            case Log.DEBUG:
                String.format("[D]|%s|%s|%s", tag,
                        BaseApplication.getInstance().getApplicationContext().getPackageName(), msg);
                break;


            case Log.INFO:
                String.format("[I]|%s|%s|%s", tag,
                        BaseApplication.getInstance().getApplicationContext().getPackageName(), msg);
                break;


            case Log.WARN:
                // Fields are joined by |: level marker, tag, the application's package name, then
                // the message.
                writeLine(String.format("[W]|%s|%s|%s", tag,
                        BaseApplication.getInstance().getApplicationContext().getPackageName(), msg));
                break;


            case Log.ERROR:
                writeLine(String.format("[E]|%s|%s|%s", tag,
                        BaseApplication.getInstance().getApplicationContext().getPackageName(), msg));
                break;
            default:

                break;

        }

    }

    public void writeLine(String line) {
        try {
            String time;
            synchronized (dateFormat) {
                time = dateFormat.format(new Date());
            }
            // The timestamp goes directly before the line with no separator, giving
            // "<time>[W]|tag|package|msg".
            writer.write(time);
            writer.write(line);
            writer.write('\n');
            writer.flush();
            // Size is checked after the flush, so currentFile.length() includes the line just
            // written.
            rotateIfNeeded();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void rotateIfNeeded() {
        // The new file is opened before pruning, so it counts toward maxFileCount and the newest
        // files are the ones kept.
        if (currentFile.length() > maxFileSize) {
            openNewFile();
            removeOldestFiles();
        }
    }

    @Override
    public void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg);

    }

    @Override
    public void e(String tag, String msg) {
        log(Log.ERROR, tag, msg);

    }

    @Override
    public void i(String tag, String msg) {
        log(Log.INFO, tag, msg);

    }

    @Override
    public void v(String tag, String msg) {
        log(Log.VERBOSE, tag, msg);

    }

    @Override
    public void w(String tag, String msg) {
        log(Log.WARN, tag, msg);
    }
}
