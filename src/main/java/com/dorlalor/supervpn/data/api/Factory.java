/*
 * Builds the Retrofit ApiService used for backend calls. Each createConfigFactory call makes a
 * fresh OkHttpClient and Retrofit instance over FactoryKt.BASE_URL, with RxJava2 call adapting and
 * Gson and scalar converters.
 */
package com.dorlalor.supervpn.data.api;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class Factory {
    public static final Factory INSTANCE = new Factory();

    private Factory() {
    }

    /**
     * Application interceptors run in the order added, so the logging interceptor sees each
     * request before BackendRedirect does.
     */
    private final OkHttpClient getHttpClient() {
        // With level NONE the logging interceptor writes nothing.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        // All three timeouts get the same 60-second value.
        return new OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .addInterceptor(new BackendRedirect())
                .build();
    }

    /** Retrofit rejects a base URL whose last path segment is not empty, i.e. one without a trailing slash. */
    public final ApiService createConfigFactory() {
        // Retrofit asks converter factories in the order added, so Gson is offered each body type
        // before the scalars converter.
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(FactoryKt.BASE_URL)
                .client(getHttpClient())
                .build()
                .create(ApiService.class);
    }
}
