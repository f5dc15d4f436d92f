/*
 * Reads and writes typed values in a private SharedPreferences file opened from the context
 * returned by Tool.app(). The file name defaults to "common_app", and name() switches it on the
 * shared singleton, so the change affects every later call by any caller until it is set again.
 * Each setter commits synchronously and blocks until the value is written.
 */
package com.bravotra.common.tools;

import android.app.Activity;
import android.content.SharedPreferences;

import com.bravotra.common.Tool;

/**
 * 参数化存储
 */

public final class SPTool {
    private static volatile SPTool instance;
    /**
     * Preferences file name used by every getter and setter.
     */
    private String SP = "common_app";

    private static final java.lang.Object lock = new java.lang.Object();

    public static SPTool instance() {
        if (instance == null) {
            synchronized (lock) {
                {
                    if (instance == null) {
                        instance = new SPTool();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Returns this so calls can chain, e.g. instance().name("x").getInt("k") reads k from file x.
     */
    public SPTool name(String name) {
        SP = name;
        return this;
    }

    /**
     * A missing key reads as false.
     */
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defVal) {
        return Tool.app().getSharedPreferences(SP, Activity.MODE_PRIVATE).getBoolean(key, defVal);
    }

    public void setBoolean(String key, boolean value) {
        SharedPreferences.Editor sharedata = Tool.app().getSharedPreferences(SP, Activity.MODE_PRIVATE).edit();
        sharedata.putBoolean(key, value);
        sharedata.commit();
    }

    public int getInt(String key) {
        // A missing key reads as 0, and getString returns "" for a missing key.
        return Tool.app().getSharedPreferences(SP, Activity.MODE_PRIVATE).getInt(key, 0);
    }

    public int getInt(String key, int defVal) {
        return Tool.app().getSharedPreferences(SP, Activity.MODE_PRIVATE).getInt(key, defVal);
    }

    public void setInt(String key, int value) {
        SharedPreferences.Editor sharedata = Tool.app().getSharedPreferences(SP, Activity.MODE_PRIVATE).edit();
        sharedata.putInt(key, value);
        sharedata.commit();
    }

    public String getString(String key) {
        return Tool.app().getSharedPreferences(SP, Activity.MODE_PRIVATE).getString(key, "");
    }

    /**
     * Tells a stored 0, false or "" apart from a key that was never written.
     */
    public boolean contains(String key) {
        return Tool.app().getSharedPreferences(SP, Activity.MODE_PRIVATE).contains(key);
    }

    public void setString(String key, String value) {
        SharedPreferences.Editor sharedata = Tool.app().getSharedPreferences(SP, Activity.MODE_PRIVATE).edit();
        sharedata.putString(key, value);
        sharedata.commit();
    }

    private long getLong(String key) {
        return Tool.app().getSharedPreferences(SP, Activity.MODE_PRIVATE).getLong(key, 0);
    }

    private void setLong(String key, Long value) {
        SharedPreferences.Editor sharedata = Tool.app().getSharedPreferences(SP, Activity.MODE_PRIVATE).edit();
        sharedata.putLong(key, value);
        sharedata.commit();
    }


}
