/*
 * The native library "app" of the newest program (P3):
 *  - com.zy.app.jni.AESEncrypt.encode/decode: the API's "data" envelope, AES-128-CBC with PKCS#7
 *    padding; key and IV come from the settings app.aes.key and app.aes.iv (16 characters each);
 *  - com.zy.app.model.bdfy.ReqTrans.signText/signPhoto: the translation request signature,
 *    MD5(appid + q + salt + secret) for text and MD5(appid + MD5(image) + salt + cuid + mac + secret)
 *    for a photo, with app id and secret from the settings app.bdfy.appid and app.bdfy.secret.
 * A setting is a Java system property (see README.md, "Settings"); the stand-in server reads the same ones.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <openssl/evp.h>

/* The value of the system property name, copied into buf (empty when unset). */
static void setting(JNIEnv *env, const char *name, char *buf, size_t size) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name));
    buf[0] = 0;
    if (value != NULL) {
        const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
        snprintf(buf, size, "%s", chars);
        (*env)->ReleaseStringUTFChars(env, value, chars);
    }
}

static jbyteArray aes(JNIEnv *env, jbyteArray source, int encrypt) {
    char key[64], iv[64];
    setting(env, "app.aes.key", key, sizeof key);
    setting(env, "app.aes.iv", iv, sizeof iv);
    if (strlen(key) != 16 || strlen(iv) != 16) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalStateException"),
                         "app.aes.key and app.aes.iv must be set to 16 characters each");
        return NULL;
    }
    jsize length = (*env)->GetArrayLength(env, source);
    jbyte *in = (*env)->GetByteArrayElements(env, source, NULL);
    unsigned char *out = malloc(length + 32);
    int n = 0, tail = 0, ok;
    EVP_CIPHER_CTX *ctx = EVP_CIPHER_CTX_new();
    ok = EVP_CipherInit_ex(ctx, EVP_aes_128_cbc(), NULL, (unsigned char *) key, (unsigned char *) iv, encrypt)
         && EVP_CipherUpdate(ctx, out, &n, (unsigned char *) in, length)
         && EVP_CipherFinal_ex(ctx, out + n, &tail);
    EVP_CIPHER_CTX_free(ctx);
    (*env)->ReleaseByteArrayElements(env, source, in, JNI_ABORT);
    jbyteArray result = NULL;
    if (ok) {
        result = (*env)->NewByteArray(env, n + tail);
        (*env)->SetByteArrayRegion(env, result, 0, n + tail, (jbyte *) out);
    } else {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalArgumentException"), "AES failed");
    }
    free(out);
    return result;
}

JNIEXPORT jbyteArray JNICALL Java_com_zy_app_jni_AESEncrypt_encode(JNIEnv *env, jclass clazz, jbyteArray source) {
    return aes(env, source, 1);
}

JNIEXPORT jbyteArray JNICALL Java_com_zy_app_jni_AESEncrypt_decode(JNIEnv *env, jclass clazz, jbyteArray source) {
    return aes(env, source, 0);
}

static void md5hex(const char *text, char hex[33]) {
    unsigned char digest[16];
    unsigned int size = 0;
    EVP_Digest(text, strlen(text), digest, &size, EVP_md5(), NULL);
    for (int i = 0; i < 16; i++) sprintf(hex + 2 * i, "%02x", digest[i]);
}

static void put(JNIEnv *env, jobject map, const char *key, const char *value) {
    jclass cls = (*env)->GetObjectClass(env, map);
    jmethodID m = (*env)->GetMethodID(env, cls, "put", "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;");
    (*env)->CallObjectMethod(env, map, m, (*env)->NewStringUTF(env, key), (*env)->NewStringUTF(env, value));
}

/* The map's value for key, copied into buf (empty when absent). */
static void get(JNIEnv *env, jobject map, const char *key, char *buf, size_t size) {
    jclass cls = (*env)->GetObjectClass(env, map);
    jmethodID m = (*env)->GetMethodID(env, cls, "get", "(Ljava/lang/Object;)Ljava/lang/Object;");
    jstring value = (jstring) (*env)->CallObjectMethod(env, map, m, (*env)->NewStringUTF(env, key));
    buf[0] = 0;
    if (value != NULL) {
        const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
        snprintf(buf, size, "%s", chars);
        (*env)->ReleaseStringUTFChars(env, value, chars);
    }
}

static void sign(JNIEnv *env, jobject request, const char *middle, const char *extra) {
    char appid[128], secret[128], salt[32], hex[33];
    setting(env, "app.bdfy.appid", appid, sizeof appid);
    setting(env, "app.bdfy.secret", secret, sizeof secret);
    snprintf(salt, sizeof salt, "%ld", (long) time(NULL));
    size_t size = strlen(appid) + strlen(middle) + strlen(salt) + strlen(extra) + strlen(secret) + 1;
    char *text = malloc(size);
    snprintf(text, size, "%s%s%s%s%s", appid, middle, salt, extra, secret);
    md5hex(text, hex);
    free(text);
    put(env, request, "appid", appid);
    put(env, request, "salt", salt);
    put(env, request, "sign", hex);
}

JNIEXPORT void JNICALL Java_com_zy_app_model_bdfy_ReqTrans_signText(JNIEnv *env, jobject request) {
    char *q = malloc(65536);
    get(env, request, "q", q, 65536);
    sign(env, request, q, "");
    free(q);
}

JNIEXPORT void JNICALL Java_com_zy_app_model_bdfy_ReqTrans_signPhoto(JNIEnv *env, jobject request, jstring md5) {
    const char *image = md5 == NULL ? "" : (*env)->GetStringUTFChars(env, md5, NULL);
    put(env, request, "cuid", "APICUID");
    put(env, request, "mac", "mac");
    put(env, request, "version", "3");
    sign(env, request, image, "APICUIDmac");
    if (md5 != NULL) (*env)->ReleaseStringUTFChars(env, md5, image);
}
