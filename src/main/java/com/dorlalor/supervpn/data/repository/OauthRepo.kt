/*
 * Asks the config API client for a new oauth token, sending only the locale held in DataManager.
 */
package com.dorlalor.supervpn.data.repository

import com.dorlalor.supervpn.data.api.Factory
import com.dorlalor.supervpn.data.data_base.DataManager
import com.dorlalor.supervpn.data.model.Oauth
import io.reactivex.Single

class OauthRepo {
    fun createToken(): Single<Oauth> {
        return Factory.INSTANCE.createConfigFactory().createToken(DataManager.getLocale())
    }
}
