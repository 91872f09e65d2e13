package m;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/** Stand-in for Retrofit's CompletableFuture call adapter (not the real SDK): a marker, the real Retrofit adds its own. */
public final class g_2 extends e_2.a {
    public static final e_2.a a = new g_2();

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return null;
    }
}
