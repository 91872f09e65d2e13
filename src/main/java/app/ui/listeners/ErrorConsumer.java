package app.ui.listeners;

import io.reactivex.functions.Consumer;

/**
 * Ignores the error; a single shared instance.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
   public static final ErrorConsumer instance = new ErrorConsumer();

   @Override
   public void accept(Throwable error) {
   }
}
