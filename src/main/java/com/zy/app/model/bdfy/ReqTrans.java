/*
 * Builds a translation request as a string map. For text, sign(String) puts the text under "q" and
 * cnToIt sets "from" and "to", while native code adds the signature. For photos, sign(File) keeps
 * the file and passes its MD5 to native code. getPicReq wraps that kept file as the multipart
 * "image" part, so it must run after sign(File).
 */
package com.zy.app.model.bdfy;

import com.dq.base.utils.FileUtils;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReqTrans extends HashMap<String, String> {
    static {
        // Loads the native library behind signPhoto and signText before either can run.
        System.loadLibrary("app");
    }

    private File photoFile;

    private native void signPhoto(String md5);

    public ReqTrans sign(File file) {
        photoFile = file;
        signPhoto(FileUtils.getFileMD5(file));
        return this;
    }

    public ReqTrans sign(String text) {
        put("q", text);
        signText();
        return this;
    }

    public native void signText();

    public ReqTrans cnToIt() {
        return cnToIt(true);
    }

    public ReqTrans cnToIt(boolean cnToIt) {
        if (cnToIt) {
            put("from", "zh");
            put("to", "it");
        } else {
            put("from", "it");
            put("to", "zh");
        }
        return this;
    }

    /**
     * photoFile is only set by sign(File); before that it is null.
     */
    public MultipartBody.Part getPicReq() {
        RequestBody requestBody = RequestBody.create(photoFile, MediaType.parse("multipart/form-data"));
        return MultipartBody.Part.createFormData("image", photoFile.getName(), requestBody);
    }
}
