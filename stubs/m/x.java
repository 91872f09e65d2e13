package m;

import java.util.concurrent.Executor;

/** Stand-in for Retrofit's Platform (not the real SDK): the JVM platform, Java 8 types present, no callback executor. */
public final class x {
    public static final x c = new x();
    public final boolean a = true;

    public Executor a() {
        return null;
    }
}
