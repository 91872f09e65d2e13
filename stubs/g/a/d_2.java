package g.a;

import io.reactivex.Scheduler;
import io.reactivex.Single;

/** Stand-in for RxJava 2's Single (not the real SDK): wraps a real io.reactivex.Single. */
public final class d_2<T> {
    public final Single<T> real;

    public d_2(Single<T> single) {
        real = single;
    }

    public d_2<T> a(Scheduler scheduler) {
        return new d_2<>(real.observeOn(scheduler));
    }

    public d_2<T> e(Scheduler scheduler) {
        return new d_2<>(real.subscribeOn(scheduler));
    }

    public g.a.j.b b(g.a.l.b onSuccess, g.a.l.b onError) {
        return new g.a.j.b(real.subscribe(onSuccess::a, onError::a));
    }
}
