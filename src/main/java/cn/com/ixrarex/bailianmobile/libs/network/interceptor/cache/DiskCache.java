/*
 * Disk-backed ICache that serializes each value with its expiry into a DiskLruCache entry. get and
 * put synchronize on the instance, drop expired entries on read, and reopen a closed cache before
 * writing. Failures are reported as null or false instead of being thrown.
 */
package cn.com.ixrarex.bailianmobile.libs.network.interceptor.cache;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class DiskCache implements ICache {

    private DiskLruCache diskLruCache;
    private File cacheDir;
    private int appVersion;

    /**
     * Creates the directory if missing, then opens a cache with one value stream per entry and a
     * 100 MB size limit. An IOException yields false.
     */
    private boolean openCache(File dir) {
        boolean needOpen = true;
        if (!dir.exists()) {
            needOpen = dir.mkdirs();
        }

        if (needOpen) {
            try {
                diskLruCache = DiskLruCache.open(dir, appVersion, 1, 100 * 1024 * 1024);
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        return true;
    }


    @Override
    public synchronized CacheBlock get(String key) {
        DiskLruCache.Snapshot snapshot = null;
        try {
            //读
            snapshot = diskLruCache.get(key);
            if (snapshot == null) {
                return null;
            }

            // Stream 0 holds the whole Java-serialized CacheBlock, as written by put.
            CacheBlock block = (CacheBlock) new ObjectInputStream(snapshot.getInputStream(0)).readObject();
            if (block == null) {
                return null;
            }

            if (block.isExpire()) {
                diskLruCache.remove(key);
                return null;
            }

            return block;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The snapshot is closed on every path, including early returns, to release its input
            // streams.
            if (snapshot != null) {
                snapshot.close();
            }
        }


    }


    @Override
    public synchronized boolean put(String key, String value, long expire) {
        CacheBlock block = new CacheBlock(value, expire);

        try {
            if (cacheDir == null) {
                System.err.print("disk cache not defined");
                return false;
            }

            if (diskLruCache.isClosed()) {
                if (!openCache(cacheDir)) {
                    System.err.print("open cache failed");
                    return false;
                }
            }

            // edit returns null while another edit on the same key is open, and put then falls
            // through to false.
            DiskLruCache.Editor editor = diskLruCache.edit(key);
            if (editor != null) {
                OutputStream out = null;
                try {
                    out = editor.newOutputStream(0);
                    ObjectOutputStream oos = new ObjectOutputStream(out);
                    // Reassigning out makes the catch close the outer object stream, which also
                    // closes the underlying one.
                    out = oos;
                    oos.writeObject(block);
                    // Closing flushes the serialized bytes before commit publishes the entry.
                    oos.close();
                    editor.commit();
                    return true;
                } catch (IOException | IllegalStateException e) {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                    editor.abortUnlessCommitted();
                    // After the partial write is aborted, the exception is rethrown to the outer
                    // catch, which logs it and returns false.
                    throw e;
                }
            }

        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
        }

        return false;
    }


}
