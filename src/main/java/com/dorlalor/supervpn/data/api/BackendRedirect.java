package com.dorlalor.supervpn.data.api;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the requests for BASE_URL's and BASE_URL2's hosts to the server that
 * FactoryKt.BACKEND_PROPERTY names; with the property unset, requests go out unchanged.
 */
public final class BackendRedirect implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String backend = System.getProperty(FactoryKt.BACKEND_PROPERTY);
        HttpUrl target = backend == null ? null : HttpUrl.parse(backend);
        String host = request.url().host();
        if (target == null || !(host.equals(HttpUrl.get(FactoryKt.BASE_URL).host())
                || host.equals(HttpUrl.get(FactoryKt.BASE_URL2).host()))) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
