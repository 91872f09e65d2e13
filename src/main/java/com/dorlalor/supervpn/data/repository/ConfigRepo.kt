/*
 * Asks for the config that matches an app version code, sending the stored user id, token and
 * locale. The id and token are null when getOauth() returns null.
 */
package com.dorlalor.supervpn.data.repository

import com.dorlalor.supervpn.data.api.Factory
import com.dorlalor.supervpn.data.data_base.DataManager
import com.dorlalor.supervpn.data.model.Config
import io.reactivex.Single

class ConfigRepo {
    fun getConfig(version_code: Long): Single<Config> {
        return Factory.INSTANCE.createConfigFactory().getConfig(DataManager.getOauth()?.idUser, DataManager.getOauth()?.token,version_code,DataManager.getLocale())
    }
}
