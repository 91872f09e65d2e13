package m;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Stand-in for Retrofit's service proxy handler (not the real SDK): hands each call on to the real Retrofit service. */
public final class b0 implements InvocationHandler {
    private final Object service;

    public b0(c0 retrofit, Class<?> service) {
        this.service = retrofit.real.create(service);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(service, args);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
    }
}
