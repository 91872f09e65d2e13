/*
 * Names shared by DbHelper's queries and its CREATE TABLE statements, which spell out the same
 * names, so a change here must match the SQL there.
 */
package com.dorlalor.supervpn.data.data_base;

public final class DbHelperKt {
    public static final String DATABASE_NAME = "vpn.db";
    /**
     * Raising this makes DbHelper drop and recreate all tables.
     */
    public static final int DATABASE_VERSION = 4;
    // id
    public static final String DATABASE_COLUMN_ID = "id";
    public static final String DATABASE_TABLE_OAUTH = "oauth";
    // json
    public static final String DATABASE_COLUMN_JSON = "json";
    // text
    public static final String DATABASE_COLUMN_TOKEN = "token";
    public static final String DATABASE_TABLE_CONFIG = "config";
    public static final String DATABASE_COLUMN_IP = "ip";
    public static final String DATABASE_COLUMN_CONNECT = "connect";
    public static final String DATABASE_TABLE_COUNTRY = "contry";
}
