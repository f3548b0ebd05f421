// Stands in for RxEasyHttp's RxCache (com.zhouyou.http): answers kept on disk under a key.
package com.zhouyou.http.cache;

import com.zhouyou.http.cache.converter.IDiskConverter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Comparator;

public class RxCache {
    private final File dir;
    private final IDiskConverter converter;
    private final long cacheTime;
    private final long maxSize;

    public RxCache(File dir, int version, IDiskConverter converter, long cacheTime, long maxSize) {
        this.dir = new File(dir, "v" + version);
        this.converter = converter;
        this.cacheTime = cacheTime;
        this.maxSize = maxSize;
    }

    /** The stored answer, or null when there is none or it is older than the cache time (-1: never old). */
    public synchronized <T> T load(String key, Type type) {
        File file = new File(dir, key);
        if (!file.isFile() || (cacheTime >= 0 && System.currentTimeMillis() - file.lastModified() > cacheTime)) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            return converter.load(in, type);
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized void save(String key, Object value) {
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, key))) {
            converter.writer(out, value);
        } catch (Exception ignored) {
            return;
        }
        File[] files = dir.listFiles();
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        // This stub drops the oldest-written files first, so a load does not keep a file, unlike
        // RxEasyHttp's disk cache, which drops the least recently used.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; size > maxSize && i < files.length; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }
}
