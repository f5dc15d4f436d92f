package com.zalvaza.engine;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.utils.ObjectStore;

/**
 * The play history: what the player played, newest first, each item once (by its key), the
 * latest {@link #MAX_COUNT}. Kept in the file "play_history" of the app's files.
 */
public class HistoryManager {
    public static final int MAX_COUNT = 50;
    private static HistoryManager instance;

    private final File file;
    private final ArrayList<GeneralBaseData> historyList = new ArrayList<GeneralBaseData>();

    private HistoryManager(Context context) {
        file = new File(context.getFilesDir(), "play_history");
        Object saved = ObjectStore.readObject(file.getPath());
        if (saved instanceof ArrayList) {
            for (Object item : (ArrayList<?>) saved) {
                if (item instanceof GeneralBaseData) {
                    historyList.add((GeneralBaseData) item);
                }
            }
        }
    }

    public static synchronized HistoryManager getInstance(Context context) {
        if (instance == null) {
            instance = new HistoryManager(context.getApplicationContext());
        }
        return instance;
    }

    /** The items played, newest first. */
    public synchronized ArrayList<GeneralBaseData> getHistoryList() {
        return new ArrayList<GeneralBaseData>(historyList);
    }

    /** Puts item first in the history (moving it there when it was played before) and saves it. */
    public synchronized void add(GeneralBaseData item) {
        if (item == null) {
            return;
        }
        String key = item.getKey();
        for (int i = historyList.size() - 1; i >= 0; i--) {
            if (key != null && key.equals(historyList.get(i).getKey())) {
                historyList.remove(i);
            }
        }
        historyList.add(0, item);
        while (historyList.size() > MAX_COUNT) {
            historyList.remove(historyList.size() - 1);
        }
        ObjectStore.writeObject(new ArrayList<GeneralBaseData>(historyList), file.getPath());
    }
}
