package app.ui.listeners;

/**
 * Casts the value to Throwable and otherwise ignores it; a single shared instance.
 */
public final class ErrorConsumer<T> implements g.a.l.b {
   public static final ErrorConsumer instance;

   @Override
   public void a(Object value) {
      Throwable error = (Throwable) value;
   }

   static {
      ErrorConsumer consumer = new ErrorConsumer();
      instance = consumer;
   }
}
