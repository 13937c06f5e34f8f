// Stand-in for com.blankj.utilcode.util.SPUtils (AndroidUtilCode; the real 1.30.x needs AndroidX).
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

/** SharedPreferences of one name ("spUtils" by default); writes apply() as the library does. */
public final class SPUtils {

    private final String name;
    private final int mode;

    private SPUtils(String name, int mode) {
        this.name = name;
        this.mode = mode;
    }

    public static SPUtils getInstance() {
        return getInstance("spUtils");
    }

    public static SPUtils getInstance(String spName) {
        // Unlike the library's SPUtils, which caches one instance per name, each call here builds
        // a new one, though all instances of a name share the same preferences.
        return new SPUtils(spName == null || spName.trim().isEmpty() ? "spUtils" : spName, Context.MODE_PRIVATE);
    }

    private SharedPreferences sp() {
        // read each time: the Application (and its preferences) may change between Robolectric tests
        return Utils.getApp().getSharedPreferences(name, mode);
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return sp().getLong(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    public boolean contains(String key) {
        return sp().contains(key);
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }

    public void clear() {
        sp().edit().clear().apply();
    }
}
