// Stand-in for the Baidu OCR SDK (com.baidu.ocr, ocr-sdk and its sample code), not served by the registry:
// there is no OCR service here; initialisation checks that a key pair was given and keeps a
// local token, and recognition answers with the words of the setting app.ocr.text (lines split
// by "\n"; none when unset) in the service's JSON form.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OCR {
    private static OCR instance;
    private AccessToken token;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        Handler main = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(ak) || TextUtils.isEmpty(sk)) {
            main.post(() -> listener.onError(new OCRError(110, "access key or secret key missing")));
            return;
        }
        token = new AccessToken(Integer.toHexString((ak + ":" + sk).hashCode()), System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        AccessToken t = token;
        main.post(() -> listener.onResult(t));
    }

    public AccessToken getAccessToken() {
        return token;
    }

    /** Recognises the image file; the answer has the service's "words_result" form. */
    public void recognizeAccurateBasic(String imagePath, OnResultListener<String> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (token == null || token.hasExpired()) {
            main.post(() -> listener.onError(new OCRError(110, "access token invalid or no longer valid")));
            return;
        }
        if (imagePath == null || !new File(imagePath).isFile()) {
            main.post(() -> listener.onError(new OCRError(216201, "image format error")));
            return;
        }
        try {
            JSONArray words = new JSONArray();
            String text = System.getProperty("app.ocr.text", "");
            for (String line : text.split("\n")) {
                if (!line.isEmpty()) {
                    words.put(new JSONObject().put("words", line));
                }
            }
            JSONObject answer = new JSONObject();
            answer.put("log_id", System.currentTimeMillis());
            answer.put("words_result_num", words.length());
            answer.put("words_result", words);
            String json = answer.toString();
            main.post(() -> listener.onResult(json));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
