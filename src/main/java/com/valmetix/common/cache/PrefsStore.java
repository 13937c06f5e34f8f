/*
 * Lazily created singleton over one private SharedPreferences file holding strings and booleans.
 * Reads fall back to an empty string or false when a key is absent. Every write goes through an
 * Editor finished with apply(), which updates the in-memory values at once and writes to disk in
 * the background.
 */
package com.valmetix.common.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.valmetix.common.BaseApplication;

import java.util.Map;
import java.util.Set;

public class PrefsStore {

    /**
     * volatile for the double-checked creation in getInstance.
     */
    private static volatile PrefsStore instance;

    private SharedPreferences prefs;

    private PrefsStore() {
        prefs = BaseApplication.instance.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
    }


    public static PrefsStore getInstance() {
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    instance = new PrefsStore();
                }
            }
        }

        return instance;
    }


    public String getString(String key) {
        return prefs.getString(key, "");
    }


    /**
     * All removals share one Editor, so they take effect together in a single apply().
     */
    public void removeKeys(String... keys) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }


    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }


    /**
     * A null or empty map is ignored, and an entry whose key or value is null or empty is skipped;
     * for example, {a=1, b=} stores only a. The stored pairs go out in one apply().
     */
    public void putAll(Map<String, String> prefsMap) {
        if (prefsMap != null && prefsMap.size() != 0) {
            SharedPreferences.Editor editor = prefs.edit();
            Set<Map.Entry<String, String>> entrySet = prefsMap.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    editor.putString(key, value);
                }
            }
            editor.apply();
        }
    }


    /**
     * Values come back in key order, and a null or empty key gets the empty default without a
     * lookup; for example, ("a", null) gives [value of a, empty]. Returns null, not an empty
     * array, when no keys are given.
     */
    public String[] getStrings(String... keys) {
        if (keys != null && keys.length != 0) {

            int length = keys.length;

            String[] values = new String[length];
            for (int i = 0; i < length; i++) {

                String value = "";
                if (!TextUtils.isEmpty(keys[i])) {
                    value = prefs.getString(keys[i], "");
                }
                values[i] = value;
            }

            return values;
        }
        return null;
    }


    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }


    public boolean getBoolean(String key) {

        return prefs.getBoolean(key, false);

    }


}
