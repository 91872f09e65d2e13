/*
 * An immutable value type that Gson fills from the backend's country list through the
 * SerializedName keys. The picker, the home screen and the tests read it only through the getters,
 * and isPro is the flag the connect path uses to tell paid countries from free ones.
 */
package com.dorlalor.supervpn.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A server country from the backend list; stored as JSON in the contry table.
 */
public final class Country {

    @SerializedName("id_country")
    private final long idCountry;

    @SerializedName("name")
    private final String name;

    @SerializedName("logo")
    private final String logo;

    @SerializedName("is_pro")
    private final boolean isPro;

    /**
     * The argument order follows the JSON keys, and tests build countries directly with it, e.g.
     * new Country(3, "Canada", "logo", false).
     */
    public Country(long idCountry, String name, String logo, boolean isPro) {
        this.idCountry = idCountry;
        this.name = name;
        this.logo = logo;
        this.isPro = isPro;
    }

    public final long getIdCountry() {
        return this.idCountry;
    }

    public final String getName() {
        return this.name;
    }

    public final String getLogo() {
        return this.logo;
    }

    public final boolean isPro() {
        return this.isPro;
    }

    @Override
    public String toString() {
        return "Country(idCountry=" + idCountry + ", name=" + name + ", logo=" + logo + ", isPro=" + isPro + ")";
    }
}
