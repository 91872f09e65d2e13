package app.ui.listeners;

import com.dorlalor.supervpn.data.data_base.DataManager;
import com.dorlalor.supervpn.data.model.BannerResponse;

/**
 * Stores each received BannerResponse message as the banner. A value of any other type throws
 * ClassCastException.
 */
public final class BannerErrorLogger<T> implements g.a.l.b {
   public static final BannerErrorLogger instance;

   @Override
   public void a(Object value) {
      BannerResponse response = (BannerResponse) value;
      DataManager.INSTANCE.setBanner(response.getMessage());
   }

   static {
      BannerErrorLogger logger = new BannerErrorLogger();
      instance = logger;
   }
}
