package com.dorlalor.supervpn.data.repository

import com.dorlalor.supervpn.data.api.Factory
import com.dorlalor.supervpn.data.model.BannerResponse
import g.a.d_2

class BannerRepo {
    fun getBanner(): d_2<BannerResponse> {
        // Takes no locale or credentials, unlike the other repository calls.
        return Factory.INSTANCE.createConfigFactory().getBanner()
    }
}
