package com.zalvaza.engine;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.pelsarix.cinitalia.lib.SolteTroApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.soltetro.protocol.BaseListData;
import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.protocol.RadioData;
import cn.soltetro.protocol.RadioDetailsPageData;
import cn.soltetro.protocol.RadioProgramSchedulePage;
import cn.soltetro.utils.LogUtils;

/**
 * The audio engine of P1: plays a list (live radio, album chapters, downloaded audio, recordings,
 * radio programmes) through Android's MediaPlayer, records a live radio stream to a file, keeps
 * what it played in the play history (HistoryManager), and tells its handlers and listeners.
 * <p>
 * Handler messages: 1000 (arg1 = event kind: 0 progress, 1 state change with arg2 = state,
 * 5 recording result with arg2 = 19 done / 20 failed / 22 too short), 1001 progress tick,
 * 1200 list loaded, 1201 playback reset, 6 with arg1 21 = the radio's source failed.
 * States: 0 stopped, 1 connecting, 3 buffering, 4 playing, 8 paused, 10 seeking, -1 failed.
 */
public class PlayEngine {
    public static final int MSG_EVENT = 1000;
    public static final int MSG_PROGRESS = 1001;
    public static final int MSG_LIST_LOADED = 1200;
    public static final int MSG_RESET = 1201;
    public static final int MSG_SOURCE = 6;
    public static final int EVENT_PROGRESS = 0;
    public static final int EVENT_STATE = 1;
    public static final int EVENT_RECORD = 5;
    public static final int SOURCE_FAILED = 21;
    public static final int RECORD_DONE = 19;
    public static final int RECORD_FAILED = 20;
    public static final int RECORD_TOO_SHORT = 22;

    public static final int STATE_ERROR = -1;
    public static final int STATE_STOPPED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_BUFFERING = 3;
    public static final int STATE_PLAYING = 4;
    public static final int STATE_PAUSED = 8;
    public static final int STATE_SEEKING = 10;
    /** Error codes (getLastErrorCode): 11 network unstable, 17 busy, 18 recovered. */
    public static final int ERROR_NONE = 0;
    public static final int ERROR_NETWORK = 11;

    /** Listener with every callback the screens use; each has a no-op default. */
    public interface Listener {
        default void onStateChanged() {
        }

        default void onDataChanged() {
        }

        default void onProgressChanged() {
        }

        default void onPlayStateChanged() {
        }

        default void onPlayDataChanged() {
        }

        default void onPlayListChanged() {
        }

        default void onPlaylistChanged() {
        }

        default void onPlayerChanged() {
        }
    }

    public interface PlayListener extends Listener {
    }

    public interface PlayerListener extends Listener {
    }

    public interface StateListener extends Listener {
    }

    public interface EngineListener extends Listener {
    }

    private static PlayEngine instance;

    public boolean sourceErrorShown = false;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Handler> handlers = new CopyOnWriteArrayList<Handler>();
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<Listener>();
    private final RadioProgramSchedulePage[] schedulePages = new RadioProgramSchedulePage[2];

    private Context context;
    private MediaPlayer player;
    private BaseListData listData;
    private int state = STATE_STOPPED;
    private int lastErrorCode = ERROR_NONE;
    private boolean listLoading = false;
    private String currentUrl = "";

    private volatile boolean recording = false;
    private volatile Thread recordThread;
    private File recordFile;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (state == STATE_PLAYING) {
                sendToHandlers(MSG_PROGRESS, 0, 0);
                for (Listener l : listeners) {
                    l.onProgressChanged();
                }
                mainHandler.postDelayed(this, 1000);
            }
        }
    };

    public static synchronized PlayEngine getInstance() {
        if (instance == null) {
            instance = new PlayEngine();
        }
        return instance;
    }

    public static boolean isPlayingState(int state) {
        return state == STATE_PLAYING || state == STATE_BUFFERING || state == STATE_CONNECTING || state == STATE_SEEKING;
    }

    private Context context() {
        return context != null ? context : SolteTroApplication.getContext();
    }

    // ------------------------------------------------------------ handlers and listeners

    public void addHandler(Handler handler) {
        addHandler(handler, false);
    }

    /** With sendState, the handler is told the current state at once. */
    public void addHandler(Handler handler, boolean sendState) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
        if (handler != null && sendState) {
            handler.obtainMessage(MSG_EVENT, EVENT_STATE, state).sendToTarget();
        }
    }

    public void removeHandler(Handler handler) {
        handlers.remove(handler);
    }

    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void addStateListener(Listener listener) {
        addListener(listener);
    }

    public void removeStateListener(Listener listener) {
        removeListener(listener);
    }

    private void sendToHandlers(int what, int arg1, int arg2) {
        for (Handler h : handlers) {
            h.obtainMessage(what, arg1, arg2).sendToTarget();
        }
    }

    private void setState(int newState) {
        state = newState;
        sendToHandlers(MSG_EVENT, EVENT_STATE, newState);
        for (Listener l : listeners) {
            l.onStateChanged();
            l.onPlayStateChanged();
            l.onPlayerChanged();
        }
        mainHandler.removeCallbacks(progressTick);
        if (newState == STATE_PLAYING) {
            mainHandler.post(progressTick);
        }
    }

    private void notifyDataChanged() {
        for (Listener l : listeners) {
            l.onDataChanged();
            l.onPlayDataChanged();
            l.onPlayListChanged();
            l.onPlaylistChanged();
        }
        sendToHandlers(MSG_LIST_LOADED, 0, 0);
    }

    // ------------------------------------------------------------ playing

    /**
     * Plays item index of list. A null list (or index -1) plays the current list again, from its
     * current item.
     */
    public void playList(BaseListData list, int index, Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext();
        }
        if (list != null) {
            listData = list;
            listData.playIndex = index < 0 ? 0 : index;
            sourceErrorShown = false;
            loadSchedule();
            notifyDataChanged();
        }
        if (listData == null) {
            return;
        }
        GeneralBaseData item = listData.getCurPlayData();
        if (item == null) {
            item = listData;
        }
        startPlayer(urlOf(item), 0);
    }

    public void play(BaseListData list, int index, Context ctx) {
        playList(list, index, ctx);
    }

    /** Plays item index of list from the fraction position (0..1) of its length. */
    public void seekPlayList(BaseListData list, int index, Context ctx, double position) {
        playList(list, index, ctx);
        pendingSeek = position;
    }

    private double pendingSeek = -1;

    private String urlOf(GeneralBaseData item) {
        if (!TextUtils.isEmpty(item.url)) {
            return item.url;
        }
        if (!TextUtils.isEmpty(item.audio_url)) {
            return item.audio_url;
        }
        return item.details_url;
    }

    private void startPlayer(String url, int startMs) {
        releasePlayer();
        currentUrl = url == null ? "" : url;
        if (TextUtils.isEmpty(currentUrl)) {
            lastErrorCode = SOURCE_FAILED;
            setState(STATE_ERROR);
            sendToHandlers(MSG_SOURCE, SOURCE_FAILED, 0);
            return;
        }
        setState(STATE_CONNECTING);
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
            if (currentUrl.startsWith("/")) {
                mp.setDataSource(currentUrl);
            } else {
                mp.setDataSource(context(), android.net.Uri.parse(currentUrl));
            }
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer p) {
                    if (p != player) {
                        return;
                    }
                    p.start();
                    if (pendingSeek > 0 && p.getDuration() > 0) {
                        p.seekTo((int) (pendingSeek * p.getDuration()));
                    }
                    pendingSeek = -1;
                    lastErrorCode = ERROR_NONE;
                    if (listData != null) {
                        HistoryManager.getInstance(context()).add(listData.getCurPlayData());
                    }
                    setState(STATE_PLAYING);
                }
            });
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer p) {
                    if (p == player) {
                        playNext();
                    }
                }
            });
            mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer p, int what, int extra) {
                    if (p == player) {
                        lastErrorCode = ERROR_NETWORK;
                        setState(STATE_ERROR);
                        sendToHandlers(MSG_SOURCE, SOURCE_FAILED, 0);
                    }
                    return true;
                }
            });
            setState(STATE_BUFFERING);
            mp.prepareAsync();
        } catch (Exception e) {
            LogUtils.exception(e);
            lastErrorCode = SOURCE_FAILED;
            setState(STATE_ERROR);
            sendToHandlers(MSG_SOURCE, SOURCE_FAILED, 0);
        }
    }

    /** On the end of an item: the next one of the list, or stop at the list's end. */
    private void playNext() {
        if (listData != null && listData.playIndex + 1 < listData.mList.size()) {
            listData.playIndex++;
            notifyDataChanged();
            startPlayer(urlOf(listData.getCurPlayData()), 0);
        } else {
            stop();
        }
    }

    private void releasePlayer() {
        if (player != null) {
            MediaPlayer old = player;
            player = null;
            try {
                old.reset();
                old.release();
            } catch (Exception e) {
                LogUtils.exception(e);
            }
        }
    }

    public void pause() {
        if (player != null && state == STATE_PLAYING) {
            player.pause();
            setState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (player != null && state == STATE_PAUSED) {
            player.start();
            setState(STATE_PLAYING);
        } else if (state == STATE_STOPPED || state == STATE_ERROR) {
            retry();
        }
    }

    public void stop() {
        if (recording) {
            stopRecording();
        }
        releasePlayer();
        setState(STATE_STOPPED);
        sendToHandlers(MSG_RESET, 0, 0);
    }

    /** Plays the current item again from its start. */
    public void retry() {
        if (listData != null) {
            playList(null, -1, context);
        }
    }

    /** Seeks to the fraction (0..1) of the item's length. */
    public void seekTo(double fraction) {
        if (player != null && (state == STATE_PLAYING || state == STATE_PAUSED)) {
            int duration = player.getDuration();
            if (duration > 0) {
                int target = (int) (Math.max(0, Math.min(1, fraction)) * duration);
                player.seekTo(target);
                sendToHandlers(MSG_PROGRESS, 0, 0);
            }
        } else {
            pendingSeek = fraction;
        }
    }

    // ------------------------------------------------------------ state

    public int getState() {
        return state;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPaused() {
        return state == STATE_PAUSED;
    }

    public boolean isStopped() {
        return state == STATE_STOPPED || state == STATE_ERROR;
    }

    public boolean isBuffering() {
        return state == STATE_BUFFERING;
    }

    public boolean isLoading() {
        return state == STATE_CONNECTING || state == STATE_BUFFERING || listLoading;
    }

    public void setListLoading(boolean loading) {
        listLoading = loading;
    }

    public int getLastErrorCode() {
        return lastErrorCode;
    }

    /** The play type of the list (BaseListData numbering); 0 when nothing is loaded. */
    public int getPlayType() {
        return listData == null ? 0 : listData.type;
    }

    public int getPlayMode() {
        return getPlayType();
    }

    public int getPlayerType() {
        return getPlayType();
    }

    public BaseListData getListData() {
        return listData;
    }

    public BaseListData getPlayListData() {
        return listData;
    }

    /** The item playing (the list itself when it has no items). */
    public GeneralBaseData getCurrentData() {
        if (listData == null) {
            return null;
        }
        GeneralBaseData item = listData.getCurPlayData();
        return item != null ? item : listData;
    }

    public GeneralBaseData getPlayingData() {
        return getCurrentData();
    }

    public String getTitle() {
        GeneralBaseData item = getCurrentData();
        return item == null ? "" : item.name;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public String getPlayingPath() {
        return currentUrl;
    }

    public String getPlaybackUrl() {
        return currentUrl;
    }

    /** The name of the file playing (local files and recordings). */
    public String getPlayingFileName() {
        if (TextUtils.isEmpty(currentUrl)) {
            return "";
        }
        return new File(currentUrl).getName();
    }

    /** True when the item playing is a file on this device. */
    public boolean isBackPlayFile() {
        return currentUrl.startsWith("/") || currentUrl.startsWith("file:");
    }

    /** Position in seconds. */
    public int getCurrentPosition() {
        if (player != null && (state == STATE_PLAYING || state == STATE_PAUSED)) {
            return player.getCurrentPosition() / 1000;
        }
        return 0;
    }

    public int getPosition() {
        return getCurrentPosition();
    }

    /** Length in seconds (0 for a live stream). */
    public int getDuration() {
        if (player != null && (state == STATE_PLAYING || state == STATE_PAUSED)) {
            int d = player.getDuration();
            return d > 0 ? d / 1000 : 0;
        }
        return 0;
    }

    // ------------------------------------------------------------ schedule

    /** The schedule of the radio playing: day 0 today, 1 tomorrow. */
    public RadioProgramSchedulePage getSchedulePage(int day) {
        int i = day == 1 ? 1 : 0;
        if (schedulePages[i] == null) {
            schedulePages[i] = new RadioProgramSchedulePage(i, scheduleHandler);
        }
        return schedulePages[i];
    }

    private final Handler scheduleHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RadioProgramSchedulePage.MSG_WHAT_OK
                    || msg.what == RadioProgramSchedulePage.MSG_WHAT_DATA_NOT_CHANGE) {
                sendToHandlers(MSG_LIST_LOADED, 0, 0);
            }
        }
    };

    /** The schedule pages hold the radio at once; its programmes follow from the service. */
    private void loadSchedule() {
        GeneralBaseData radio = null;
        if (listData instanceof RadioDetailsPageData && ((RadioDetailsPageData) listData).radio != null) {
            radio = ((RadioDetailsPageData) listData).radio;
        } else if (getCurrentData() instanceof RadioData) {
            radio = getCurrentData();
        }
        if (radio != null && !TextUtils.isEmpty(radio.id)) {
            for (int day = 0; day < 2; day++) {
                getSchedulePage(day).holdRadio(radio);
                getSchedulePage(day).refresh(radio.id);
            }
        }
    }

    // ------------------------------------------------------------ recording

    public boolean isRecording() {
        return recording;
    }

    /** Records the live stream playing (play type 1) into the recordings folder. */
    public void startRecording() {
        if (recording || getPlayType() != BaseListData.PLAY_TYPE_RADIO || TextUtils.isEmpty(currentUrl)) {
            return;
        }
        final String url = currentUrl;
        File folder = new File(SolteTroApplication.gFileFolderAudio);
        folder.mkdirs();
        // "<radio>_<HH.mm.ss>.mp3": the recordings list reads the name and the start time from it
        String title = getTitle().replaceAll("[\\\\/:*?\"<>|_]", " ");
        recordFile = new File(folder, title + "_" + new java.text.SimpleDateFormat("HH.mm.ss", java.util.Locale.US).format(new java.util.Date()) + ".mp3");
        recording = true;
        final File target = recordFile;
        final long started = System.currentTimeMillis();
        recordThread = new Thread("record") {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                boolean ok = false;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = conn.getInputStream();
                         FileOutputStream out = new FileOutputStream(target)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while (recording && recordThread == this && (n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                        }
                    }
                    ok = true;
                } catch (Exception e) {
                    LogUtils.exception(e);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                final boolean success = ok;
                final Thread self = this;
                final boolean tooShort = target.length() < 16 * 1024;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (recordThread == self) {
                            recording = false;
                        }
                        int result = !success ? RECORD_FAILED : (tooShort ? RECORD_TOO_SHORT : RECORD_DONE);
                        if (result != RECORD_DONE) {
                            target.delete();
                        } else {
                            // its length, beside it in "<recording>.info"
                            long sec = Math.max(1, (System.currentTimeMillis() - started) / 1000);
                            java.util.Properties info = new java.util.Properties();
                            info.setProperty("duration", String.format(java.util.Locale.US, "%02d:%02d:%02d", sec / 3600, sec / 60 % 60, sec % 60));
                            try (java.io.FileOutputStream out = new java.io.FileOutputStream(target.getPath() + ".info")) {
                                info.store(out, null);
                            } catch (Exception e) {
                                LogUtils.exception(e);
                            }
                            if (getCurrentData() != null) {
                                new LogoCache().addLogo(target.getAbsolutePath(), getCurrentData().logo);
                            }
                        }
                        sendToHandlers(MSG_EVENT, EVENT_RECORD, result);
                    }
                });
            }
        };
        recordThread.start();
    }

    public void stopRecording() {
        recording = false;
    }
}
