package com.pelsarix.cinitalia.history;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelsarix.cinitalia.lib.SolteTroApplication;

import org.json.JSONArray;

import java.util.ArrayList;

/** The search words the user used, newest first (at most 20), kept in the preferences. */
public class SearchHistory {
    private static final String PREF_NAME = "search_history";
    private static final String KEY = "words";
    private static final int MAX = 20;
    private static SearchHistory instance;
    private final ArrayList<String> words = new ArrayList<String>();

    private SearchHistory() {
        String saved = prefs().getString(KEY, "[]");
        try {
            JSONArray array = new JSONArray(saved);
            for (int i = 0; i < array.length(); i++) {
                words.add(array.getString(i));
            }
        } catch (Exception ignored) {
        }
    }

    public static synchronized SearchHistory getInstance() {
        if (instance == null) {
            instance = new SearchHistory();
        }
        return instance;
    }

    /** Drops the loaded list (it is read again on next use). */
    public static synchronized void release() {
        instance = null;
    }

    private SharedPreferences prefs() {
        return SolteTroApplication.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private void save() {
        prefs().edit().putString(KEY, new JSONArray(words).toString()).apply();
    }

    public synchronized void add(String word) {
        if (word == null || word.trim().length() == 0) {
            return;
        }
        words.remove(word);
        words.add(0, word);
        while (words.size() > MAX) {
            words.remove(words.size() - 1);
        }
        save();
    }

    public synchronized void remove(String word) {
        words.remove(word);
        save();
    }

    public synchronized void clear() {
        words.clear();
        save();
    }

    public synchronized ArrayList<String> getHistory() {
        return new ArrayList<String>(words);
    }
}
