package m;

import i.d0;
import i.z;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** Stand-in for Retrofit (not the real SDK): builds a real Retrofit; the marker defaults are left to it. */
public final class c0 {
    public final Retrofit real;
    public final boolean f;

    public c0(d0 client, z baseUrl, List<?> converterFactories, List<?> callAdapterFactories,
            Executor callbackExecutor, boolean validateEagerly) {
        Retrofit.Builder b = new Retrofit.Builder().client(client.real).baseUrl(baseUrl.real)
                .validateEagerly(validateEagerly);
        for (Object o : converterFactories) {
            if (!(o instanceof c || o instanceof t)) b.addConverterFactory((Converter.Factory) o);
        }
        for (Object o : callAdapterFactories) {
            if (!(o instanceof g_2 || o instanceof i_2)) b.addCallAdapterFactory((CallAdapter.Factory) o);
        }
        if (callbackExecutor != null) b.callbackExecutor(callbackExecutor);
        real = b.build();
        f = validateEagerly;
    }

    /** Checks that one service method has a call adapter and a response converter. */
    public void b(Method method) {
        CallAdapter<?, ?> adapter = real.callAdapter(method.getGenericReturnType(), method.getAnnotations());
        real.responseBodyConverter(adapter.responseType(), method.getAnnotations());
    }
}
