package com.pelrarel.www.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Wrapper over one named SharedPreferences file. Strings, Integer, Long, Float and Boolean are
 * stored as themselves; any other object is stored as Gson JSON. getData reads with the type of
 * its default value, so a key must always be read with a default of the type it was stored with.
 */
public class SharedPreferencesUtils {

    private final SharedPreferences mSp;

    private SharedPreferencesUtils(Context context, String name) {
        mSp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtils getInstance(Context context, String name) {
        return new SharedPreferencesUtils(context, name);
    }

    /**
     * A null value removes the key, so a later getData returns the default.
     */
    public void putData(String key, Object value) {
        SharedPreferences.Editor editor = mSp.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, new Gson().toJson(value));
        }
        editor.apply();
    }

    public Object getData(String key, Object defaultValue) {
        if (defaultValue instanceof String) {
            return mSp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return mSp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return mSp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return mSp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return mSp.getBoolean(key, (Boolean) defaultValue);
        }
        String json = mSp.getString(key, null);
        return json == null ? defaultValue : new Gson().fromJson(json, defaultValue.getClass());
    }
}
