/*
 * Retrofit converter factory that serializes request bodies and parses response bodies with one
 * shared Gson instance. For each requested Java type it looks up Gson's TypeAdapter and wraps it
 * in a DQRequestBodyConverter or a DQResponseBodyConverter, so every converter from one factory
 * uses the same Gson settings. The no-argument create registers GsonDateAdapter for Date fields.
 */
package com.dq.base.api.converter;

import com.dq.base.utils.GsonDateAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Date;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class DQConverterFactory extends Converter.Factory {
    /**
     * Create an instance using a {@code Gson} that handles {@link Date} with {@link GsonDateAdapter}.
     */
    public static DQConverterFactory create() {
        // registerTypeAdapter covers only the exact Date class, not its subclasses.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, new GsonDateAdapter())
                .create();
        return create(gson);
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static DQConverterFactory create(Gson gson) {
        return new DQConverterFactory(gson);
    }

    private final Gson gson;

    private DQConverterFactory(Gson gson) {
        // Fails fast at construction, so no converter made by this factory holds a null Gson.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new DQRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new DQResponseBodyConverter<>(gson, adapter);
    }
}
