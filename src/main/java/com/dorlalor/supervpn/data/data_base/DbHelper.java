/*
 * Keeps the login token, current server config and chosen country in a local SQLite database
 * opened through one shared helper. Each setter deletes every row of its table and then writes at
 * most one row, so each table holds a single current value. Each getter walks all rows and returns
 * the last one it could read, or null. Setters are synchronized on the singleton; getters are not.
 * Raising DbHelperKt.DATABASE_VERSION drops all three tables and so clears everything stored.
 */
package com.dorlalor.supervpn.data.data_base;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorlalor.supervpn.data.model.Config;
import com.dorlalor.supervpn.data.model.Country;
import com.dorlalor.supervpn.data.model.Oauth;
import com.dorlalor.supervpn.ui.MyApplication;

import com.google.gson.Gson;

import java.util.Objects;

public final class DbHelper extends SQLiteOpenHelper {

    /**
     * Built when the class is first used, so MyApplication.getInstance() must already return a
     * context by then.
     */
    public static final DbHelper INSTANCE = new DbHelper();

    private DbHelper() {
        super(MyApplication.getInstance(), DbHelperKt.DATABASE_NAME, null, DbHelperKt.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        tableCreateStatements(db);
    }

    private final void tableCreateStatements(SQLiteDatabase db) {
        // IF NOT EXISTS lets onUpgrade call this right after its drops; an SQL error here is
        // printed and not rethrown.
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS oauth(id INTEGER PRIMARY KEY, token TEXT);");
            db.execSQL("CREATE TABLE IF NOT EXISTS config (id INTEGER PRIMARY KEY, json TEXT, ip TEXT, connect INTEGER);");
            db.execSQL("CREATE TABLE IF NOT EXISTS contry (id INTEGER PRIMARY KEY, json TEXT);");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On a version increase every stored row is lost: the tables are dropped and rebuilt empty,
     * not migrated.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS oauth");
        db.execSQL("DROP TABLE IF EXISTS config");
        db.execSQL("DROP TABLE IF EXISTS contry");
        onCreate(db);
    }

    public final void removeTable(String name) {
        // Deletes rows but keeps the table; callers here pass the table-name constants from
        // DbHelperKt.
        getWritableDatabase().execSQL("DELETE FROM " + name, new Object[0]);
    }

    public final Oauth getOauth() {
        Cursor cursor = null;
        Oauth result = null;
        try {
            // A read error such as a missing table ends the loop and returns what earlier rows
            // gave, which is null when the only row fails.
            cursor = getWritableDatabase().rawQuery("SELECT * FROM oauth", new String[0]);
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndex(DbHelperKt.DATABASE_COLUMN_ID));
                String string = cursor.getString(cursor.getColumnIndex(DbHelperKt.DATABASE_COLUMN_TOKEN));
                // A null column throws here and is caught below, so that row is not read.
                Objects.requireNonNull(string);
                result = new Oauth(id, string);
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) cursor.close();
        }

        return result;
    }

    public final synchronized void setOauth(Oauth oauth) {
        // Clearing first makes the replace below the table's only row; passing null just leaves
        // the table empty.
        removeTable(DbHelperKt.DATABASE_TABLE_OAUTH);
        if (oauth != null) {
            ContentValues contentValues = new ContentValues();
            // The user id becomes the row's primary key.
            contentValues.put(DbHelperKt.DATABASE_COLUMN_ID, Long.valueOf(oauth.getIdUser()));
            contentValues.put(DbHelperKt.DATABASE_COLUMN_TOKEN, oauth.getToken());

            getWritableDatabase().replace(DbHelperKt.DATABASE_TABLE_OAUTH, null, contentValues);
        }
    }

    public final Config getConfig() {
        Cursor cursor = null;
        Config result = null;
        try {
            cursor = getWritableDatabase().rawQuery("SELECT * FROM config", new String[0]);
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndex(DbHelperKt.DATABASE_COLUMN_ID));
                String json = cursor.getString(cursor.getColumnIndex(DbHelperKt.DATABASE_COLUMN_JSON));
                // A null json or ip throws and is swallowed below, so such a row yields null.
                Objects.requireNonNull(json);
                long connect = cursor.getLong(cursor.getColumnIndex(DbHelperKt.DATABASE_COLUMN_CONNECT));
                String ip = cursor.getString(cursor.getColumnIndex(DbHelperKt.DATABASE_COLUMN_IP));
                Objects.requireNonNull(ip);
                result = new Config(id, json, connect, ip);
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) cursor.close();
        }

        return result;
    }

    public final synchronized void setConfig(Config config) {
        removeTable(DbHelperKt.DATABASE_TABLE_CONFIG);
        if (config != null) {
            ContentValues contentValues = new ContentValues();
            // The country id is stored as the config row's key.
            contentValues.put(DbHelperKt.DATABASE_COLUMN_ID, Long.valueOf(config.getIdCountry()));
            contentValues.put(DbHelperKt.DATABASE_COLUMN_JSON, config.getConfig());
            contentValues.put(DbHelperKt.DATABASE_COLUMN_CONNECT, Long.valueOf(config.getConnect()));
            contentValues.put(DbHelperKt.DATABASE_COLUMN_IP, config.getIp());

            getWritableDatabase().replace(DbHelperKt.DATABASE_TABLE_CONFIG, null, contentValues);
        }
    }

    public final Country getCountry() {
        Cursor cursor = null;
        Country result = null;
        try {
            cursor = getWritableDatabase().rawQuery("SELECT * FROM contry", new String[0]);
            while (cursor.moveToNext()) {
                String json = cursor.getString(cursor.getColumnIndex(DbHelperKt.DATABASE_COLUMN_JSON));
                // The country is kept whole as Gson JSON; a null column gives null, and malformed
                // JSON throws and is swallowed.
                result = new Gson().fromJson(json, Country.class);
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) cursor.close();
        }

        return result;
    }

    public final synchronized void setCountry(Country country) {
        // Same clear-then-replace pattern as setOauth, keyed by country id.
        removeTable(DbHelperKt.DATABASE_TABLE_COUNTRY);
        if (country != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(DbHelperKt.DATABASE_COLUMN_ID, Long.valueOf(country.getIdCountry()));
            contentValues.put(DbHelperKt.DATABASE_COLUMN_JSON, new Gson().toJson(country, Country.class));

            getWritableDatabase().replace(DbHelperKt.DATABASE_TABLE_COUNTRY, null, contentValues);
        }
    }
}
