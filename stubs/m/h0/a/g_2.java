package m.h0.a;

import g.a.d_2;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import m.e_2;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/** Stand-in for Retrofit's RxJava2CallAdapterFactory (not the real SDK): adapts a g.a.d_2<T> method as a real Single<T>. */
public final class g_2 extends e_2.a {
    private final RxJava2CallAdapterFactory rx;

    public g_2(Scheduler scheduler, boolean isAsync) {
        rx = isAsync ? RxJava2CallAdapterFactory.createAsync()
                : scheduler != null ? RxJava2CallAdapterFactory.createWithScheduler(scheduler)
                : RxJava2CallAdapterFactory.create();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != d_2.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("d_2 return type must be parameterized as d_2<Foo> or d_2<? extends Foo>");
        }
        Type[] args = ((ParameterizedType) returnType).getActualTypeArguments();
        ParameterizedType single = new ParameterizedType() {
            public Type[] getActualTypeArguments() {
                return args.clone();
            }

            public Type getRawType() {
                return Single.class;
            }

            public Type getOwnerType() {
                return null;
            }
        };
        @SuppressWarnings("unchecked")
        CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) rx.get(single, annotations, retrofit);
        return new CallAdapter<Object, d_2<Object>>() {
            public Type responseType() {
                return adapter.responseType();
            }

            @SuppressWarnings("unchecked")
            public d_2<Object> adapt(Call<Object> call) {
                return new d_2<>((Single<Object>) adapter.adapt(call));
            }
        };
    }
}
