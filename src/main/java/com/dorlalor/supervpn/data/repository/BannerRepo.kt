/*
 * Fetches the banner data from the config API client as an RxJava Single.
 */
package com.dorlalor.supervpn.data.repository

import com.dorlalor.supervpn.data.api.Factory
import com.dorlalor.supervpn.data.model.BannerResponse
import io.reactivex.Single

class BannerRepo {
    fun getBanner(): Single<BannerResponse> {
        return Factory.INSTANCE.createConfigFactory().getBanner()
    }
}
