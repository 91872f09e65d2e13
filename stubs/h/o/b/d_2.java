package h.o.b;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for Kotlin's Intrinsics (not the real class): null checks handed on to kotlin.jvm.internal.Intrinsics. */
public final class d_2 {
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void f(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void b(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
