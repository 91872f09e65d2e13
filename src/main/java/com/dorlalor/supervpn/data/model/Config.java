/*
 * Carries one VPN server configuration parsed by Gson: a country id, the config text, a connect
 * value and the server IP. Instances are immutable. equals, hashCode and toString each cover all
 * four fields, so any one differing field makes two configs unequal.
 */
package com.dorlalor.supervpn.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class Config {

    /**
     * Gson reads this from "id_country"; the other three keys match their field names.
     */
    @SerializedName("id_country")
    private final long idCountry;

    @SerializedName("config")
    private final String config;

    @SerializedName("connect")
    private final long connect;

    @SerializedName("ip")
    private final String ip;

    /**
     * The constructor
     *
     * @param idCountry the country id
     * @param config the vpn config
     * @param connect the connect value
     * @param ip the server ip
     */
    public Config(long idCountry, String config, long connect, String ip) {
        this.idCountry = idCountry;
        this.config = config;
        this.connect = connect;
        this.ip = ip;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Config)) {
                return false;
            }
            Config config = (Config) obj;
            // The long fields compare by value and the strings through Objects.equals, so null
            // strings on both sides count as equal.
            if (this.idCountry != config.idCountry || !Objects.equals(this.config, config.config) || this.connect != config.connect || !Objects.equals(this.ip, config.ip)) {
                return false;
            }
        }
        return true;
    }

    public final String getConfig() {
        return this.config;
    }

    public final long getConnect() {
        return this.connect;
    }

    public final long getIdCountry() {
        return this.idCountry;
    }

    public final String getIp() {
        return this.ip;
    }

    @Override
    public int hashCode() {
        // The two long fields go through Long.hashCode. Keep the field order
        // matching equals so equal configs hash equal. A null string adds 0.
        int idHash = Long.hashCode(this.idCountry) * 31;
        String config = this.config;
        int ipHash = 0;
        int afterConfig = (idHash + (config != null ? config.hashCode() : 0)) * 31;
        long connect = this.connect;
        int afterConnect = (afterConfig + Long.hashCode(connect)) * 31;
        String ip = this.ip;
        if (ip != null) {
            ipHash = ip.hashCode();
        }
        // Worked case: idCountry 1 with null strings and connect 0 gives 31, then 961, then 29791,
        // plus 0 for the null ip, so the hash is 29791.
        return afterConnect + ipHash;
    }

    @Override
    public String toString() {
        // Output reads like Config(idCountry=1, config=..., connect=0, ip=null). The whole config
        // text is included, so a long config gives a long string.
        StringBuilder builder = new StringBuilder("Config(idCountry=");
        builder.append(this.idCountry);
        builder.append(", config=");
        builder.append(this.config);
        builder.append(", connect=");
        builder.append(this.connect);
        builder.append(", ip=");
        builder.append(this.ip);
        builder.append(")");
        return builder.toString();
    }
}
