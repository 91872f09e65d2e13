/*
 * An RxJava consumer that hands each banner response's message to DataManager, which keeps it in
 * memory for the life of the process; it holds no state, so one shared instance serves every
 * caller.
 */
package app.ui.listeners;

import com.dorlalor.supervpn.data.data_base.DataManager;
import com.dorlalor.supervpn.data.model.BannerResponse;

import io.reactivex.functions.Consumer;

/**
 * Stores each received BannerResponse message as the banner.
 */
public final class BannerSaver implements Consumer<BannerResponse> {
   public static final BannerSaver instance = new BannerSaver();

   @Override
   public void accept(BannerResponse response) {
      DataManager.INSTANCE.setBanner(response.getMessage());
   }
}
