package com.dorlalor.supervpn.data.data_base

import android.content.Context
import android.content.SharedPreferences
import com.dorlalor.supervpn.data.model.Banner
import com.dorlalor.supervpn.data.model.Config
import com.dorlalor.supervpn.data.model.Country
import com.dorlalor.supervpn.data.model.Oauth
import com.dorlalor.supervpn.ui.MyApplication
import java.util.ArrayList
import java.util.Locale

/**
 * The app's stored state: oauth, config and country in DbHelper's one-row tables, the country list
 * and the banner for the life of the process, and the IP, subscription and first-run mark in the
 * SHARED_PREF_MANAGER preferences.
 */
object DataManager {
    private var countries: ArrayList<Country>? = null
    private var banner: Banner? = null

    private fun prefs(): SharedPreferences =
        MyApplication.getInstance().getSharedPreferences(DialogKt.SHARED_PREF_MANAGER, Context.MODE_PRIVATE)

    fun getOauth(): Oauth? = DbHelper.INSTANCE.getOauth()

    fun setOauth(oauth: Oauth?) = DbHelper.INSTANCE.setOauth(oauth)

    fun getConfig(): Config? = DbHelper.INSTANCE.getConfig()

    fun setConfig(config: Config?) = DbHelper.INSTANCE.setConfig(config)

    fun getCountry(): Country? = DbHelper.INSTANCE.getCountry()

    fun setCountry(country: Country?) = DbHelper.INSTANCE.setCountry(country)

    fun getCountries(): ArrayList<Country>? = countries

    fun setCountries(list: ArrayList<Country>?) {
        countries = list
    }

    fun getBanner(): Banner? = banner

    fun setBanner(value: Banner?) {
        banner = value
    }

    /** The server address of the running profile; empty before the first connect. */
    fun getIp(): String = prefs().getString(DialogKt.SHARED_PREF_IP, "") ?: ""

    fun setIp(ip: String?) = prefs().edit().putString(DialogKt.SHARED_PREF_IP, ip).apply()

    /** No purchase flow exists, so nothing ever stores a subscription. */
    fun getSubscription(): String? = prefs().getString(DialogKt.SHARED_PREF_SUBSCRIPTION, null)

    fun setFirstRun() = prefs().edit().putBoolean(DialogKt.SHARED_PREF_FIRST_RUN, false).apply()

    fun getLocale(): String = Locale.getDefault().language
}
