package com.dorlalor.supervpn.data.api;

import com.dorlalor.supervpn.data.model.BannerResponse;
import com.dorlalor.supervpn.data.model.Config;
import com.dorlalor.supervpn.data.model.Country;
import com.dorlalor.supervpn.data.model.Oauth;

import java.util.ArrayList;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The backend calls. Paths are relative to BASE_URL; the banner comes from BASE_URL2.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST(FactoryKt.CREATE_TOKEN)
    Single<Oauth> createToken(@Field(FactoryKt.LANG) String lang);

    @FormUrlEncoded
    @POST(FactoryKt.GET_COUNTRIES)
    Single<ArrayList<Country>> getCountries(@Field(FactoryKt.LANG) String lang);

    /** A null user id or token is left out of the request. */
    @FormUrlEncoded
    @POST(FactoryKt.GET_CONFIG)
    Single<Config> getConfig(@Field(FactoryKt.ID_USER) Long idUser, @Field(FactoryKt.TOKEN) String token,
                          @Field(FactoryKt.ID_COUNTRY) long idCountry, @Field(FactoryKt.LANG) String lang);

    @GET(FactoryKt.BASE_URL2)
    Single<BannerResponse> getBanner();
}
