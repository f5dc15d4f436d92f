/*
 * Builds Gson-backed Retrofit converters that either encrypt a call's JSON or leave it plain. For
 * each request or response type it fetches a Gson TypeAdapter and pairs it with an encrypt flag
 * read from the service method's annotations. It then hands both to RequestBodyConverter or
 * ResponseBodyConverter, which do the actual work.
 */
package com.zy.app.api.converter;

import com.dq.base.utils.GsonDateAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.zy.app.api.Encrypt;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Date;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ConverterFactory extends Converter.Factory {

    /**
     * The default Gson registers GsonDateAdapter, so Date fields go through that adapter in both
     * directions.
     */
    public static ConverterFactory create() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, new GsonDateAdapter())
                .create();
        return create(gson);
    }

    public static ConverterFactory create(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        } else {
            return new ConverterFactory(gson);
        }
    }

    private final Gson gson;

    private ConverterFactory(Gson gson) {
        this.gson = gson;
    }

    private boolean isEncrypt(Annotation[] annotations) {
        boolean result = true;
        if (annotations.length > 0) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof Encrypt) {
                    Encrypt encrypt = (Encrypt) annotation;
                    result = encrypt.value();
                }
            }
        }
        return result;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations
            , Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new RequestBodyConverter<>(gson, adapter, isEncrypt(methodAnnotations));
    }

    /**
     * Retrofit passes the service method's annotations here, so a call's response flag matches its
     * request flag.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ResponseBodyConverter<>(gson, adapter, isEncrypt(annotations));
    }
}
