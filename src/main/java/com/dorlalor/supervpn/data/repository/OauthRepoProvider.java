/*
 * Hands out a new OauthRepo on each provideRepository call through the shared INSTANCE.
 */
package com.dorlalor.supervpn.data.repository;

public final class OauthRepoProvider {
    public static final OauthRepoProvider INSTANCE = new OauthRepoProvider();

    private OauthRepoProvider() {
    }

    public final OauthRepo provideRepository() {
        return new OauthRepo();
    }
}
