package i.o0;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

/** Stand-in for OkHttp's internal Util (not the real SDK): the timeout check, handed on to okhttp3.internal.Util. */
public final class c {
    public static int b(String name, long duration, TimeUnit unit) {
        return Util.checkDuration(name, duration, unit);
    }
}
