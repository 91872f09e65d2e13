package com.dorlalor.supervpn.data.repository

import com.dorlalor.supervpn.data.api.Factory
import com.dorlalor.supervpn.data.data_base.DataManager
import com.dorlalor.supervpn.data.model.Country
import g.a.d_2
import java.util.ArrayList

class CountriesRepo {
    fun getCountries(): d_2<ArrayList<Country>> {
        // Only the locale is sent, so this needs no stored Oauth.
        return Factory.INSTANCE.createConfigFactory().getCountries(DataManager.getLocale())
    }
}
