/*
 * Serializes an outgoing value to UTF-8 JSON with the supplied TypeAdapter. It then either sends
 * those bytes as they are or encrypts them with the native AESEncrypt and Base64-encodes the
 * result. ConverterFactory fixes the encrypt flag per service method.
 */
package com.zy.app.api.converter;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.zy.app.jni.AESEncrypt;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

import timber.log.Timber;

public class RequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private static final Charset UTF_8 = StandardCharsets.UTF_8;

    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private final boolean isEncrypt;

    public RequestBodyConverter(Gson gson, TypeAdapter<T> adapter, boolean isEncrypt) {
        this.gson = gson;
        this.adapter = adapter;
        this.isEncrypt = isEncrypt;
    }

    @Override
    public RequestBody convert(@NonNull T value) throws IOException {
        // Logs a separate Gson.toJson rendering of the value; the bytes actually sent come from
        // the adapter below, not from this string.
        Timber.d("Api httpLOG : %s", gson.toJson(value));
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);

        adapter.write(jsonWriter, value);
        // Closing the JsonWriter flushes the OutputStreamWriter into the Okio buffer; without
        // this, readByteArray could return a partial body.
        jsonWriter.close();

        byte[] body = buffer.readByteArray();
        if (isEncrypt) {
            // Encrypted body is sent as {"data": "<base64>"}
            byte[] bytes = AESEncrypt.encode(body);
            // NO_WRAP keeps the Base64 text on one line, so no newlines end up inside the JSON
            // string.
            String result = Base64.encodeToString(bytes, Base64.NO_WRAP);
            JsonObject data = new JsonObject();
            data.addProperty("data", result);
            return RequestBody.create(data.toString(), MEDIA_TYPE);
        } else {
            // Plain calls send the adapter's bytes unchanged, under the same JSON media type.
            return RequestBody.create(body, MEDIA_TYPE);
        }

    }
}
