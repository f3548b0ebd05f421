package com.jieyuebook.common.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.File;
import java.io.IOException;

public class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Writes the bitmap to target as a JPEG, lowering the quality until it fits in maxKb (or the
     * quality reaches 10).
     */
    public static void compressImageWithQualityAndSave(Bitmap bitmap, int maxKb, File target) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > maxKb && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        try (FileOutputStream fos = new FileOutputStream(target)) {
            out.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
            target.delete();
        }
    }
}
