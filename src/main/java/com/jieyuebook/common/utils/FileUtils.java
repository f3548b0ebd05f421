package com.jieyuebook.common.utils;

import java.io.File;

public class FileUtils {

    private FileUtils() {
    }

    /**
     * Deletes the file, or the folder with everything in it.
     */
    public static void deleteAllFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAllFile(child);
            }
        }
        file.delete();
    }
}
