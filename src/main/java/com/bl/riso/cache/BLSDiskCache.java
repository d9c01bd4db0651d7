/*
 * Stores cache blocks as serialized Java objects in a DiskLruCache directory capped at 100 MiB,
 * with one value per entry. The constructor opens the cache. put reopens it if it has been closed,
 * while get uses it as it is. Reads delete entries whose block has expired. Both methods are
 * synchronized on the instance, so reads and writes never interleave.
 */
package com.bl.riso.cache;

import com.bl.riso.log.Logger;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class BLSDiskCache implements IBLSCache {

    private int appVersion;
    private File directory;
    private DiskLruCache lruCache;
    private static long MAX_SIZE = 1024 * 1024 * 100; // 100 MiB

    public BLSDiskCache(File directory, int appVersion) {
        this.directory = directory;
        this.appVersion = appVersion;
        open(directory);
    }

    private boolean open(File path) {
        if (!path.exists())
            path.mkdirs();

        try {
            // valueCount 1 means each entry holds a single stream, read and written at index 0.
            lruCache = DiskLruCache.open(path, appVersion, 1, MAX_SIZE);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    synchronized public BLSCacheBlock get(String key) {
        DiskLruCache.Snapshot snapshot = null;
        try {
            snapshot = lruCache.get(key);
            if (snapshot == null) return null;

            // Deserializes the block from stream 0. A ClassCastException or corrupt data is caught
            // below and reported as a miss.
            BLSCacheBlock block = (BLSCacheBlock) new ObjectInputStream(snapshot.getInputStream(0)).readObject();
            if (block == null) return null;

            // Expired blocks are removed from disk when read, so the next get misses without
            // deserializing.
            if (block.isExpire()) {
                lruCache.remove(key);
                return null;
            }
            return block;

        } catch (Exception e) {
            Logger.error("BLSDiskCache-BLSCacheBlock=" + e.getMessage());
        } finally {
            // Runs on every path, including the early returns, so the snapshot's stream is always
            // released.
            if (snapshot != null) {
                snapshot.close();
            }
        }

        return null;
    }

    @Override
    synchronized public boolean put(String key, String raw, long expire) {
        BLSCacheBlock block = new BLSCacheBlock(raw, expire);
        try {
            if (directory == null) {
                Logger.error("disk cache not defined");
                return false;
            }

            // A closed cache is reopened only here, not in get.
            if (lruCache.isClosed()) {
                if (!open(directory)) {
                    Logger.error("open cache failed");
                    return false;
                }
            }

            // edit returns null while another edit of the same key is in progress, which falls
            // through to false.
            DiskLruCache.Editor editor = lruCache.edit(key);
            if (editor != null) {
                try {
                    // try-with-resources closes the stream before commit, so the serialized bytes
                    // are flushed first.
                    try (ObjectOutputStream oos = new ObjectOutputStream(editor.newOutputStream(0))) {
                        oos.writeObject(block);
                    }
                    editor.commit();
                    return true;
                } finally {
                    // Aborts if writeObject or commit threw, so the entry is not left open for
                    // editing. After a successful commit it does nothing.
                    editor.abortUnlessCommitted();
                }
            }

        } catch (IOException e) {
            Logger.error("BLSDiskCache-save=" + e.getMessage());
        } catch (IllegalStateException e) {
            Logger.error("BLSDiskCache-save=" + e.getMessage());
        }

        return false;
    }
}
