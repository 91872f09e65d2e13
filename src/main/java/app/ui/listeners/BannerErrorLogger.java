package app.ui.listeners;

import com.dorlalor.supervpn.data.data_base.DataManager;
import com.dorlalor.supervpn.data.model.BannerResponse;

import io.reactivex.functions.Consumer;

/**
 * Stores each received BannerResponse message as the banner.
 */
public final class BannerErrorLogger implements Consumer<BannerResponse> {
   public static final BannerErrorLogger instance = new BannerErrorLogger();

   @Override
   public void accept(BannerResponse response) {
      DataManager.INSTANCE.setBanner(response.getMessage());
   }
}
