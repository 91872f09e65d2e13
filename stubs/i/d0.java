package i;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** Stand-in for OkHttpClient (not the real SDK): wraps a real client built from d0.a. */
public final class d0 {
    public final OkHttpClient real;

    public d0(a builder) {
        OkHttpClient.Builder b = new OkHttpClient.Builder()
                .connectTimeout(builder.r, TimeUnit.MILLISECONDS)
                .readTimeout(builder.s, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.t_2, TimeUnit.MILLISECONDS);
        b.interceptors().addAll(builder.c_3);
        real = b.build();
    }

    /** The builder: connect (r), read (s) and write (t_2) timeouts in ms, and the interceptors. */
    public static final class a {
        public int r = 10_000;
        public int s = 10_000;
        public int t_2 = 10_000;
        public final List<Interceptor> c_3 = new ArrayList<>();
    }
}
