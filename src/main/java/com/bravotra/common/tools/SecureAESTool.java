/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS7 padding, using a key derived from a
 * password. The string methods hash the password with SHA-256 into a 32-byte AES-256 key and pass
 * it with ivBytes to the byte-array methods. Text is converted with UTF-8 and Base64 with NO_WRAP,
 * so output has no line breaks, and decrypt with the same password reverses encrypt. Bad padding
 * from a wrong password or altered data surfaces from doFinal as a GeneralSecurityException.
 */
package com.bravotra.common.tools;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密工具类
 */
public final class SecureAESTool {

    private static final String AES_MODE = "AES/CBC/PKCS7Padding";
    private static final String CHARSET = "UTF-8";
    private static final String HASH_ALGORITHM = "SHA-256";

    /**
     * IV used by both string methods; the byte-array overloads accept any 16-byte IV instead.
     */
    private static final byte[] ivBytes = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    private SecureAESTool() {
    }

    private static final Object lock = new Object();

    private static volatile SecureAESTool instance;

    public static SecureAESTool instance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new SecureAESTool();
                }
            }
        }
        return instance;
    }

    // 生成密钥
    private SecretKeySpec generateKey(final String password) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        // SHA-256 always yields 32 bytes, so a password of any length becomes a valid AES-256 key.
        final MessageDigest digest = MessageDigest.getInstance(HASH_ALGORITHM);
        byte[] bytes = password.getBytes(StandardCharsets.UTF_8);
        digest.update(bytes, 0, bytes.length);
        byte[] key = digest.digest();
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        return secretKeySpec;
    }

    // 加密
    public String encrypt(final String password, final String clear)
            throws GeneralSecurityException {
        try {
            final SecretKeySpec skeySpec = generateKey(password);
            // The UnsupportedEncodingException from getBytes(CHARSET) is rewrapped below, so
            // callers handle one checked exception type.
            final byte[] encrypted = encrypt(skeySpec, ivBytes, clear.getBytes(CHARSET));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            throw new GeneralSecurityException(e);
        }
    }

    // 加密
    public byte[] encrypt(final SecretKeySpec skeySpec, final byte[] iv, final byte[] clear)
            throws GeneralSecurityException {
        // A new Cipher is created on every call because a Cipher holds state between init and
        // doFinal.
        final Cipher cipher = Cipher.getInstance(AES_MODE);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv));
        return cipher.doFinal(clear);
    }

    // 解密
    public String decrypt(final String password, final String encrypted)
            throws GeneralSecurityException {
        try {
            final SecretKeySpec skeySpec = generateKey(password);
            // Must use the same NO_WRAP flag as encrypt; malformed Base64 throws
            // IllegalArgumentException, which is not wrapped.
            final byte[] enc = Base64.decode(encrypted, Base64.NO_WRAP);
            final byte[] result = decrypt(skeySpec, ivBytes, enc);
            return new String(result, CHARSET);
        } catch (UnsupportedEncodingException e) {
            throw new GeneralSecurityException(e);
        }
    }

    // 解密
    public byte[] decrypt(final SecretKeySpec skeySpec, final byte[] iv, final byte[] encrypted)
            throws GeneralSecurityException {
        final Cipher cipher = Cipher.getInstance(AES_MODE);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv));
        return cipher.doFinal(encrypted);
    }

}
