/*
 * Loads the list of countries from the config API client, sending the locale held in DataManager,
 * and returns it as a Single.
 */
package com.dorlalor.supervpn.data.repository

import com.dorlalor.supervpn.data.api.Factory
import com.dorlalor.supervpn.data.data_base.DataManager
import com.dorlalor.supervpn.data.model.Country
import io.reactivex.Single
import java.util.ArrayList

class CountriesRepo {
    fun getCountries(): Single<ArrayList<Country>> {
        return Factory.INSTANCE.createConfigFactory().getCountries(DataManager.getLocale())
    }
}
