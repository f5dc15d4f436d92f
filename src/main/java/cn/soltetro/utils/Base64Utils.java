package cn.soltetro.utils;

import android.util.Base64;

/** Base64 of uploads (one line, no wrapping). */
public class Base64Utils {
    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
