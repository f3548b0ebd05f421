/*
 * Turns a byte array into its MD5 digest as a lower-case hex string, through one static method on
 * a class that cannot be instantiated.
 */
package com.jieyuebook.common.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    private Md5Util() {
    }

    /**
     * Lower-case hex MD5 of the bytes.
     */
    public static String MD5Encode(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The 0xff mask maps a negative byte such as -1 to 255, so each byte prints as
                // exactly two zero-padded hex digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
