/*
 * Wraps one private SharedPreferences file, opened by name in the constructor, with string and int
 * getters that fall back to a default and setters that each write a single value.
 */
package de.aldera.boozeup;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Helper class to make working with shared preferences faster
 */
public class SharedPrefHelper {
    private SharedPreferences sharedPrefs;
    private Context context;

    public SharedPrefHelper(String prefsName, Context context) {
        this.context = context;
        sharedPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue){
        return sharedPrefs.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return  sharedPrefs.getInt(key,defaultValue);
    }

    /**
     * commit writes synchronously on the calling thread, and each call opens its own editor, so
     * setting several keys costs one write each.
     */
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }


}
