/*
 * Hands out a new BannerRepo on every provideRepository call through the single shared INSTANCE.
 */
package com.dorlalor.supervpn.data.repository;

public final class BannerRepoProvider {
    public static final BannerRepoProvider INSTANCE = new BannerRepoProvider();

    private BannerRepoProvider() {
    }

    public final BannerRepo provideRepository() {
        return new BannerRepo();
    }
}
