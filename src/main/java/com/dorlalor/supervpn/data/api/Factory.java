package com.dorlalor.supervpn.data.api;

import e.d.d.i_2;

import h.o.b.d_2;

import i.d0;
import i.o0.c;
import i.p0.a;
import i.z;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import m.b0;
import m.c0;
import m.e_2;
import m.h0.a.g_2;
import m.i0.b.k_2;
import m.t;
import m.x;

public final class Factory {
    public static final Factory INSTANCE = new Factory();

    private Factory() {
    }

    private final d0 getHttpClient() {
        a logging = new a();
        // Level NONE keeps the interceptor in the chain without producing output.
        a.a_2 level = a.a_2.NONE;
        d_2.e(level, "level");
        logging.b_3 = level;
        d0.a builder = new d0.a();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        d_2.e(timeUnit, "unit");
        // All three builder fields get the same 60-second value.
        builder.r = c.b("timeout", 60L, timeUnit);
        d_2.e(timeUnit, "unit");
        builder.t_2 = c.b("timeout", 60L, timeUnit);
        d_2.e(timeUnit, "unit");
        builder.s = c.b("timeout", 60L, timeUnit);
        d_2.e(logging, "interceptor");
        builder.c_3.add(logging);
        builder.c_3.add(new BackendRedirect());
        d0 httpClient = new d0(builder);
        return httpClient;
    }

    public final ApiService createConfigFactory() {
        x platform = x.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        callAdapterFactories.add(new g_2(null, false));
        i_2 gson = new i_2();
        converterFactories.add(new m.i0.a.a(gson));
        converterFactories.add(new k_2());
        d_2.e(FactoryKt.BASE_URL, "$this$toHttpUrl");
        z.a urlBuilder = new z.a();
        urlBuilder.d(null, FactoryKt.BASE_URL);
        z baseUrl = urlBuilder.a();
        // The base URL has to end with a slash, i.e. its last path segment is empty
        List<String> pathSegments = baseUrl.g_4;
        // Without a trailing slash the last segment is non-empty, and the factory fails at
        // creation time.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        d0 httpClient = getHttpClient();
        Objects.requireNonNull(httpClient, "client == null");
        Executor callbackExecutor = platform.a();
        ArrayList allCallAdapters = new ArrayList<>(callAdapterFactories);
        m.i_2 defaultCallAdapter = new m.i_2(callbackExecutor);
        // Caller-supplied adapters come first, followed by the defaults. There are two defaults
        // when platform.a is set and one otherwise.
        allCallAdapters.addAll(platform.a ? Arrays.asList(new e_2.a[]{m.g_2.a, defaultCallAdapter})
                : Collections.singletonList(defaultCallAdapter));
        // Exact capacity: caller converters plus the leading m.c plus one more when platform.a is
        // set. With two caller converters and platform.a set, that is 4.
        ArrayList allConverters = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        allConverters.add(new m.c());
        allConverters.addAll(converterFactories);
        allConverters.addAll(platform.a ? Collections.singletonList(t.a) : Collections.emptyList());
        c0 retrofit = new c0(httpClient, baseUrl, Collections.unmodifiableList(allConverters),
                Collections.unmodifiableList(allCallAdapters), callbackExecutor, false);
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // The API interface and all its super-interfaces must not declare type parameters
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(ApiService.class);
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != ApiService.class) {
                    message.append(" which is an interface of ");
                    message.append(ApiService.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // Eagerly resolve every service method when validation is enabled
        if (retrofit.f) {
            x currentPlatform = x.c;
            for (Method method : ApiService.class.getDeclaredMethods()) {
                // Static methods are never resolved, and default methods are skipped only when
                // platform.a is set.
                if (!(currentPlatform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // Every call on the returned ApiService goes through the b0 handler built on this
        // instance.
        Object create = Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class},
                new b0(retrofit, ApiService.class));
        d_2.b(create, "retrofit.create(ApiService::class.java)");
        return (ApiService) create;
    }
}
