package com.dorlalor.supervpn.data.repository

import com.dorlalor.supervpn.data.api.Factory
import com.dorlalor.supervpn.data.data_base.DataManager
import com.dorlalor.supervpn.data.model.Oauth
import g.a.d_2

class OauthRepo {
    fun createToken(): d_2<Oauth> {
        // Sends only the locale; no stored Oauth is read here.
        return Factory.INSTANCE.createConfigFactory().createToken(DataManager.getLocale())
    }
}
