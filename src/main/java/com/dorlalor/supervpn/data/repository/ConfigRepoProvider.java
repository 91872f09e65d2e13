/*
 * Hands out a new ConfigRepo on every provideRepository call through the single shared INSTANCE.
 */
package com.dorlalor.supervpn.data.repository;

public final class ConfigRepoProvider {
    public static final ConfigRepoProvider INSTANCE = new ConfigRepoProvider();

    private ConfigRepoProvider() {
    }

    public final ConfigRepo provideRepository() {
        return new ConfigRepo();
    }
}
