package com.zy.app.jni;

import android.util.Base64;

public abstract class AESEncrypt {
    static {
        // Loads the native library once, when the class is first used, before any native method
        // runs.
        System.loadLibrary("app");
    }

    public static native byte[] decode(byte[] source);

    public static String decryptString(String decryString) {
        // Flag 2 is Base64.NO_WRAP. The decoded bytes become a String in the platform default
        // charset.
        return new String(decode(Base64.decode(decryString, 2)));
    }

    /**
     * The hidden-string call: the callers' strings are blank here and are handed back as they are.
     */
    public static String a(String s) {
        return s;
    }

    public static native byte[] encode(byte[] source);
}
