/*
 * Turns a response body into the call's type, first undoing encryption when the flag is set. For
 * encrypted calls it reads the top-level object, Base64-decodes and decrypts its "data" string,
 * and puts the parsed JSON back in place of that string. It then maps the whole tree with the
 * adapter. Otherwise, or on any failure along that path, it parses the raw text.
 */
package com.zy.app.api.converter;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.zy.app.jni.AESEncrypt;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import timber.log.Timber;

public class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    private final boolean isEncrypt;

    public ResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, boolean isEncrypt) {
        this.gson = gson;
        this.adapter = adapter;
        this.isEncrypt = isEncrypt;
    }

    /**
     * Rejects trailing content: after the adapter reads one value, the reader must be at
     * END_DOCUMENT, or a JsonIOException is thrown.
     */
    private T parseResult(String response) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(new StringReader(response));
        T value = adapter.read(jsonReader);
        if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
            throw new JsonIOException("JSON document was not fully consumed.");
        }
        jsonReader.close();
        return value;
    }

    @Override
    public T convert(@NonNull ResponseBody value) throws IOException {
        // The body is read fully into a string before the try block, so the catch can still parse
        // it after the stream has been consumed and closed.
        String response = value.string();
        // Try-with-resources closes the response body on every path, returns included.
        try (ResponseBody valueBody = value) {
            if (isEncrypt) {
                JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
                // An encrypted call whose reply lacks "data" falls through and is parsed as plain
                // JSON.
                if (jsonObject.has("data")) {
                    // Replace the encrypted "data" string with its decrypted JSON
                    String dataContent = jsonObject.get("data").getAsString();
                    byte[] decodeBytes = Base64.decode(dataContent, Base64.NO_WRAP);
                    byte[] bytes = AESEncrypt.decode(decodeBytes);
                    // Decodes the decrypted bytes with the platform's default charset.
                    String decode = new String(bytes);
                    Timber.d("Api httpLOG : %s", decode);
                    jsonObject.add("data", JsonParser.parseString(decode));
                    return adapter.fromJsonTree(jsonObject);
                }
            }
            return parseResult(response);
        } catch (Exception e) {
            e.printStackTrace();
            return parseResult(response);
        }
    }
}
