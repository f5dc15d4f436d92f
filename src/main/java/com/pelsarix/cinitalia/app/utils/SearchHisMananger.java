package com.pelsarix.cinitalia.app.utils;

import android.text.TextUtils;

import com.bravotra.common.Tool;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history: the last keywords, newest first, without repeats, kept in the common
 * preferences.
 */
public class SearchHisMananger {
    private static final String KEY = "search_history";
    private static final int MAX = 10;
    private static final SearchHisMananger INSTANCE = new SearchHisMananger();

    private SearchHisMananger() {
    }

    public static SearchHisMananger getInstance() {
        return INSTANCE;
    }

    public List<String> getHis() {
        String json = Tool.sp().getString(KEY);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void addHis(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List<String> list = getHis();
        list.remove(keyword);
        list.add(0, keyword);
        while (list.size() > MAX) {
            list.remove(list.size() - 1);
        }
        save(list);
    }

    public void deleteHis(String keyword) {
        List<String> list = getHis();
        list.remove(keyword);
        save(list);
    }

    public void clearHis() {
        save(new ArrayList<>());
    }

    private void save(List<String> list) {
        Tool.sp().setString(KEY, new Gson().toJson(list));
    }
}
