package com.dorlalor.supervpn.data.api;

/**
 * Ссылки к серверу. Константы.
 */
public final class FactoryKt {
    public static final String PURCHASE_TOKEN = "purchaseToken";
    public static final String GET_CONFIG = "getConfig";
    public static final String CREATE_TOKEN = "createToken";
    public static final String IS_PRO = "is_pro";
    public static final String GET_COUNTRIES = "getCountries";
    public static final String ID_APP = "id_app";
    public static final String TOKEN = "token";
    public static final String ID_COUNTRY = "id_country";
    public static final String ANDROID = "android";
    public static final String DEVICE = "device";
    /**
     * createConfigFactory rejects this value unless it ends with "/".
     */
    public static final String BASE_URL = "https://backend.example/api/";
    public static final String LANG = "lang";
    public static final String ID_USER = "id_user";


    /**
     * A full endpoint path rather than a base, so the trailing-slash rule does not apply.
     */
    public static final String BASE_URL2 = "https://notify.example/api/getMessage";

    /**
     * The setting (a system property, unset by default) that points both URLs above at another
     * server, such as http://127.0.0.1:8080: scheme, host and port change, paths stay.
     */
    public static final String BACKEND_PROPERTY = "supervpn.backend";

}
