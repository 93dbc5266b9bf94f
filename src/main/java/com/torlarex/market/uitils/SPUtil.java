/*
 * Keeps the app's settings in one private preferences file named market, reached through a single
 * lazily created instance. saveData picks the typed put from the value's runtime class and getData
 * picks the typed get from the default's class, so a key must be read with a default of the class
 * it was saved in. Maps go through Gson as JSON text stored under one string key.
 */
package com.torlarex.market.uitils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torlarex.market.app.MyApp;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences wrapper. Values are stored by their runtime class and read back in the class of
 * the default value; maps are stored as JSON strings.
 */
public class SPUtil {
    /**
     * Built on the first getInstance call; every later call returns this same instance.
     */
    private static SPUtil instance;
    private final SharedPreferences sp;

    private SPUtil() {
        sp = MyApp.getContext().getSharedPreferences("market", Context.MODE_PRIVATE);
    }

    public static synchronized SPUtil getInstance() {
        if (instance == null) {
            instance = new SPUtil();
        }
        return instance;
    }

    /**
     * A null value removes the key instead of storing it. Any unmatched class, such as a Double or
     * a String, is stored as its toString text, so it must be read back with a String default.
     * apply updates the in-memory values at once and writes to disk later.
     */
    public void saveData(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * A key saved as another type makes SharedPreferences throw ClassCastException:
     * saveData("shop_id", 5L) then getData("shop_id", 0) fails. Any other default class reaches
     * getString, where the cast throws for a non-String default other than null.
     */
    public Object getData(String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, (String) defaultValue);
    }

    /**
     * A missing key parses the "{}" default to an empty map, and the null check turns a null parse
     * result into an empty map as well.
     */
    public Map<String, String> getMap(String key) {
        Map<String, String> map = new Gson().fromJson(sp.getString(key, "{}"), new TypeToken<HashMap<String, String>>() {
        }.getType());
        return map == null ? new HashMap<>() : map;
    }

    public void saveMap(String key, Map<String, String> map) {
        sp.edit().putString(key, new Gson().toJson(map)).apply();
    }
}
