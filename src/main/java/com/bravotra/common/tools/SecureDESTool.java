/*
 * Encrypts and decrypts byte arrays with DES, using Cipher.getInstance("DES"), so the provider's
 * default mode and padding apply. The key is the key string's bytes in the platform default
 * charset; DESKeySpec uses the first 8 bytes and rejects shorter input. Decryption needs the same
 * key string and the same default charset. Any failure, such as a short key or bad padding, is
 * rethrown as IllegalStateException.
 */
package com.bravotra.common.tools;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加密工具类
 */
public final class SecureDESTool {

    private SecureDESTool() {
    }

    private static final Object lock = new Object();

    private static volatile SecureDESTool instance;

    public static SecureDESTool instance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new SecureDESTool();
                }
            }
        }
        return instance;
    }

    private final static String DES = "DES";

    // 加密
    public byte[] encrypt(byte[] src, String key) {
        try {
            // Passed to Cipher.init as its source of randomness.
            SecureRandom sr = new SecureRandom();
            DESKeySpec dks = new DESKeySpec(key.getBytes());
            SecretKey securekey = SecretKeyFactory.getInstance(DES).generateSecret(dks);
            Cipher cipher = Cipher.getInstance(DES);
            cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);
            return cipher.doFinal(src);
        } catch (Throwable e) {
            // Turns checked and unchecked failures alike into one unchecked type, so callers need
            // no throws clause.
            throw new IllegalStateException(e);
        }
    }

    // 解密
    public byte[] decrypt(byte[] src, String key) {
        try {
            SecureRandom sr = new SecureRandom();
            DESKeySpec dks = new DESKeySpec(key.getBytes());
            SecretKey securekey = SecretKeyFactory.getInstance(DES).generateSecret(dks);
            Cipher cipher = Cipher.getInstance(DES);
            cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
            return cipher.doFinal(src);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
