/*
 * Hands out a new CountriesRepo on every provideRepository call through the single shared
 * INSTANCE.
 */
package com.dorlalor.supervpn.data.repository;

public final class CountriesRepoProvider {
    public static final CountriesRepoProvider INSTANCE = new CountriesRepoProvider();

    private CountriesRepoProvider() {
    }

    public final CountriesRepo provideRepository() {
        return new CountriesRepo();
    }
}
