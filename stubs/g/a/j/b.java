package g.a.j;

import io.reactivex.disposables.Disposable;

/** Stand-in for RxJava 2's Disposable (not the real SDK): wraps a real one. */
public final class b {
    private final Disposable real;

    public b(Disposable disposable) {
        real = disposable;
    }

    public void f() {
        real.dispose();
    }
}
