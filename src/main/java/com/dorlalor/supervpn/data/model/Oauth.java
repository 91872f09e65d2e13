package com.dorlalor.supervpn.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * The user id and token the backend issues; stored in the oauth table.
 */
public final class Oauth {

    @SerializedName("id_user")
    private final long idUser;

    @SerializedName("token")
    private final String token;

    public Oauth(long idUser, String token) {
        this.idUser = idUser;
        this.token = token;
    }

    public final long getIdUser() {
        return this.idUser;
    }

    public final String getToken() {
        return this.token;
    }
}
