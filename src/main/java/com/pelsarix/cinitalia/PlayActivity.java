/*
 * Drives the full-screen playback page for the shared PlayEngine singleton: it shows the title,
 * cover, progress and bottom controls, and passes user taps back to the engine. Two main-thread
 * handlers carry work in. playHandler receives engine events, one-second timer ticks and decoded
 * cover bitmaps, and downloadHandler receives DownloadManager status for the current item.
 * onCreate only stores the launch intent; the first window focus schedules handleIntent, which
 * registers both handlers, starts playback and then queues MSG_PLAY_AFTER_SETUP to refresh the
 * screen. Most decisions branch on engine.getPlayType(), and for type 1 a java.util.Timer advances
 * a local clock through the current scheduled program.
 */
package com.pelsarix.cinitalia;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.soltetro.protocol.AlbumChaptersListData;
import cn.soltetro.protocol.AodData;
import cn.soltetro.protocol.BaseListData;
import cn.soltetro.protocol.ChaptersData;
import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.protocol.ProgramData;
import cn.soltetro.protocol.RadioData;
import cn.soltetro.protocol.RadioDetailsPageData;
import cn.soltetro.protocol.RadioListData;
import cn.soltetro.protocol.RadioProgramSchedulePage;
import cn.soltetro.protocol.RecordListData;
import cn.soltetro.thirdparty.ShareContent;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.ListUtils;
import cn.soltetro.utils.LogUtils;
import cn.soltetro.utils.DebugLog;
import cn.soltetro.utils.image.ImageUtils;
import cn.soltetro.widget.OvalImageView;

import com.baidu.mobstat.StatService;
import com.pelsarix.cinitalia.dialog.DialogHelper;
import com.pelsarix.cinitalia.dialog.ShareDialog2;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.pelsarix.cinitalia.widget.MusicProgressBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zalvaza.bean.AlbumMessageData;
import com.zalvaza.bean.RecordItemBean;
import com.zalvaza.download.DownloadData;
import com.zalvaza.download.DownloadManager;
import com.zalvaza.engine.PlayEngine;

import java.io.File;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class PlayActivity extends BaseAppCmpatActivity implements View.OnTouchListener {

    public static final int MSG_BASE = 100;
    /**
     * Extra message codes for playHandler. MSG_PLAY_AFTER_SETUP is queued by sendDelayedPlay after
     * playback starts, and MSG_REFRESH_CONTROLS reruns refreshControls.
     */
    public static final int MSG_IMAGE_DOWNLOADED = 100001;
    public static final int MSG_IMAGE_DOWNLOAD_FAILED = 100002;
    public static final int MSG_PLAY_AFTER_SETUP = 100003;
    public static final int MSG_REFRESH_CONTROLS = 100004;
    /**
     * MSG_PROGRESS_TICK is sent once a second from progressTimer's thread. The two cover codes
     * carry bitmaps from the image loader callback to the main thread.
     */
    protected static final int MSG_PROGRESS_TICK = 0x7d1;
    protected static final int MSG_SET_COVER = 0x7d2;
    protected static final int MSG_SET_BLURRED_COVER = 0x7d3;
    /**
     * Static, so it is shared by every instance and keeps its value after the activity is gone;
     * handleErrorCode sets it on code 17 and clears it on code 18.
     */
    public static boolean isNetworkBusy = false;
    private TextView recordTitleText, recordDurationText, recordTimeText, recordSizeText;
    /**
     * Extras read by startPlayback: PLAY_DATA_KEY must hold a serializable BaseListData, and
     * PLAY_INDEX_KEY holds the start index, which Bundle.getInt reads as 0 when it is absent.
     */
    public static String PLAY_DATA_KEY = "PlayData";
    public static String PLAY_INDEX_KEY = "PlayIndex";
    private MusicProgressBar progressBar;
    private View cnameLayout;
    private View recordTextLayout;
    private View downListLayout;
    private View downloadLayout;
    private View albumLayout;
    private View radioLayout;
    private View recordLayout;
    private View commentLayout;
    private View shareLayout;
    private ShareDialog2 shareDialog;
    private ImageView mainBackImage;
    private ProgramData currentProgram;
    /**
     * Set by readIntent and consumed on the first window focus, so the launch intent is handled
     * only once even though focus changes many times.
     */
    private boolean needHandleIntent;
    private Intent launchIntent;
    private ImageView backIcon, listIcon, downloadIcon, albumIcon,
            radioIcon, recordIcon, commentIcon, shareIcon, liveIcon,
            playPauseIcon;
    private OvalImageView coverImage;
    private TextView nameText, cnameText, durationCurText, durationTotalText;
    /**
     * URL of the last cover requested, so loadCoverImage skips a repeat request; it is cleared in
     * onDestroy.
     */
    private String lastCoverUrl = "";
    private Bitmap defaultBitmap = null;
    /**
     * -1 means nothing drawn yet, so the next updateProgress for types 2, 3 and 4 always sets the
     * bar; MSG_RESET restores both sentinels.
     */
    private double lastProgressPercent = -1;
    private int lastDuration = -1;
    /**
     * Fraction from 0 to 1 where the user last released the bar. The display shows at least this
     * position until the engine catches up, and 0 means no seek is pending.
     */
    private double pendingSeekPercent = 0;
    /**
     * 1 while the user drags the bar and 0 otherwise; while it is 1, progress and time updates
     * from the engine or timer are suppressed so they do not fight the drag.
     */
    private int isSeeking = 0;
    private String currentProgramName = "";
    private Timer progressTimer = null;
    /**
     * Clock for the type 1 program: elapsed seconds since the program started, plus start, end and
     * length in seconds since midnight. The end can exceed 86400 when a program crosses midnight.
     */
    private int elapsedSeconds = 0;
    private int programStartSeconds = 0;
    private int programEndSeconds = 0;
    private int programDurationSeconds = 0;
    /**
     * Delay in ms between starting playback and handling MSG_PLAY_AFTER_SETUP.
     */
    private int seekDelayMs = 150;
    /**
     * Private codes that the startDownload worker thread posts to downloadHandler to report the
     * status DownloadManager returned.
     */
    private final int MSG_START_DOWNLOAD = 2340;
    private final int MSG_ALREADY_DOWNLOADED = 2342;
    private final int MSG_NO_SDCARD = 2343;
    private final int MSG_NO_SPACE = 2345;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * worker threads can post UI changes to it. DownloadManager status only changes the icon when
     * its id equals the engine's current item id, because downloads of other items report through
     * the same handler.
     */
    private Handler downloadHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Messages can arrive after finish(); returning early avoids touching views of a
            // closing page.
            if (isFinishing()) {
                return;
            }
            PlayEngine engine = PlayEngine.getInstance();
            GeneralBaseData data = engine.getCurrentData();
            // The current engine item must be non-null here, since its id is read for each status
            // message.
            switch (msg.what) {
                case DownloadManager.MSG_DONE:
                    DownloadData d = (DownloadData) msg.obj;
                    if (!TextUtils.isEmpty(d.id)
                            && d.id.equals(data.id)) {
                        downloadIcon
                                .setImageResource(R.drawable.playpage_bottom_downloaded_icon);
                    }
                    break;
                case DownloadManager.MSG_PROGRESS:
                    d = (DownloadData) msg.obj;
                    if (!TextUtils.isEmpty(d.id)
                            && d.id.equals(data.id)) {
                        downloadIcon
                                .setImageResource(R.drawable.playpage_bottom_downloading_icon);
                    }
                    break;
                case DownloadManager.MSG_STOPPED:
                    d = (DownloadData) msg.obj;
                    if (!TextUtils.isEmpty(d.id)
                            && d.id.equals(data.id)) {
                        downloadIcon.setImageResource(R.drawable.playpage_bottom_download_icon);
                    }
                    break;
                // Results of startDownload: a start toast, an already-downloaded toast, or storage
                // warnings; the first two also set the icon at once, before any status comes from
                // DownloadManager.
                case MSG_START_DOWNLOAD:
                    DialogHelper.showPopToast(getApplicationContext(),
                            R.string.pop_toast_title_start_download,
                            R.drawable.poptoast_start_download_icon,
                            R.color.pop_toast_cyan).show();
                    downloadIcon
                            .setImageResource(R.drawable.playpage_bottom_downloading_icon);
                    break;
                case MSG_ALREADY_DOWNLOADED:
                    CommUtils.showToast(PlayActivity.this, "您已下载过此专辑");
                    downloadIcon
                            .setImageResource(R.drawable.playpage_bottom_downloaded_icon);
                    break;
                case MSG_NO_SDCARD:
                    CommUtils.showToast(PlayActivity.this, "请插入SD卡");
                    break;
                case MSG_NO_SPACE:
                    CommUtils.showToast(PlayActivity.this, "存储空间不足");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Receives engine callbacks (registered in startPlayback), timer ticks, cover bitmaps and
     * MSG_PLAY_AFTER_SETUP. It is also handed to the share dialog.
     */
    private Handler playHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 104: {
                }
                break;
                case 105: {
                }
                break;
                case 231:
                    LogUtils.logError("Comment 获取评论失败");
                    break;
                // Engine event: arg1 is the event kind and arg2 its code. A state event refreshes
                // titles and passes arg2 to handleErrorCode, which also reloads the cover and
                // controls, so every state change redraws them.
                case PlayEngine.MSG_EVENT: {
                    int eventKind = msg.arg1;
                    int eventCode = msg.arg2;
                    if (eventKind == PlayEngine.EVENT_PROGRESS) {
                        updateProgress();
                    } else if (eventKind == 3) {
                        updateProgress();
                    } else if (eventKind == PlayEngine.EVENT_STATE) {
                        BaseListData listData = PlayEngine.getInstance().getListData();
                        if (listData instanceof AlbumChaptersListData) {
                            AlbumChaptersListData al = (AlbumChaptersListData) listData;
                            updateTitle();
                            setAlbumTitle(al.album.name);
                        }
                        // For type 5 and for record lists, titles are not redrawn on state events;
                        // the album branch above has already redrawn them.
                        if (PlayEngine.getInstance().getPlayType() != 5 && !(listData instanceof RecordListData)) {
                            updateTitle();
                        }

                        handleErrorCode(eventCode);
                    } else if (eventKind == PlayEngine.EVENT_RECORD) {
                        // Each recording result shows its own pop toast, then refreshControls
                        // makes the record icon match engine.isRecording().
                        if (eventCode == PlayEngine.RECORD_DONE) {
                            DialogHelper.showPopToast(PlayActivity.this.getApplicationContext(),
                                    R.string.pop_toast_title_finish_record,
                                    R.drawable.poptoast_sucess_icon,
                                    R.color.pop_toast_red).show();
                        } else if (eventCode == PlayEngine.RECORD_FAILED) {
                            DialogHelper.showPopToast(PlayActivity.this.getApplicationContext(),
                                    R.string.pop_toast_title_fail_record,
                                    R.drawable.poptoast_fail_icon,
                                    R.color.pop_toast_yellow).show();
                        } else if (eventCode == PlayEngine.RECORD_TOO_SHORT) {
                            DialogHelper.showPopToast(PlayActivity.this.getApplicationContext(),
                                    R.string.pop_toast_title_fail_record_short,
                                    R.drawable.poptoast_fail_icon,
                                    R.color.pop_toast_yellow).show();
                        }
                        refreshControls();
                    } else if (eventKind == 12) {
                        // The network rate in arg2 is shown only when LogUtils.isDebug is set.
                        if (LogUtils.isDebug) {
                            CommUtils.showToast(PlayActivity.this, "网速：" + msg.arg2 + " K/S");
                        }
                    }
                }
                break;
                case PlayEngine.MSG_PROGRESS:
                    updateProgress();
                    break;
                // The play list finished loading. The loading flag is cleared, names are taken
                // from the page's radio when present or else from the current item, and for type 1
                // the current program is read from schedule page 0 and its clock is started.
                case PlayEngine.MSG_LIST_LOADED: {
                    PlayEngine engine = PlayEngine.getInstance();
                    engine.setListLoading(false);
                    BaseListData listData = PlayEngine.getInstance().getListData();
                    if (listData instanceof AlbumChaptersListData) {
                        AlbumChaptersListData al = (AlbumChaptersListData) listData;
                        setAlbumTitle(al.album.name);
                    }
                    if (nameText != null) {
                        if (listData instanceof RadioDetailsPageData) {
                            RadioDetailsPageData pageData = (RadioDetailsPageData) listData;
                            if (pageData.radio != null) {
                                nameText.setText(formatName(pageData.radio.name));
                                setTitle(formatName(pageData.radio.name));
                            } else {
                                String name = PlayEngine.getInstance().getCurrentData().name;
                                nameText.setText(formatName(name));
                                setTitle(formatName(name));
                            }
                        } else {
                            String name = PlayEngine.getInstance().getCurrentData().name;
                            nameText.setText(formatName(name));
                            setTitle(formatName(name));
                        }
                    }
                    if (engine.getPlayType() == 1) {
                        currentProgram = engine.getSchedulePage(0).getCurProgram();
                        refreshCurrentProgram();
                        if (PlayEngine.getInstance().isRecording()) {
                        }
                    } else if (engine.getPlayType() == 5) {
                    }
                    updateTitle();
                }
                break;
                // Engine reset: the sentinels make the next progress update redraw the bar.
                case PlayEngine.MSG_RESET: {
                    lastDuration = -1;
                    lastProgressPercent = -1;
                    PlayEngine.getInstance().getPlayType();
                    updateTitle();
                }
                break;
                // One-second tick of the type 1 program clock. If the play type has changed, the
                // timer is cancelled and the tick does nothing. Example: a program from 10:00 to
                // 11:00 has start 36000, end 39600 and length 3600; after 900 elapsed seconds, p =
                // 900*100/3600 = 25 and the label reads 10:15:00.
                case MSG_PROGRESS_TICK: {
                    if (PlayEngine.getInstance().getPlayType() != 1) {
                        if (progressTimer != null) {
                            progressTimer.cancel();
                            progressTimer = null;
                        }
                        break;
                    }
                    elapsedSeconds++;
                    // the live program is over, load the next one
                    if (programStartSeconds + elapsedSeconds >= programEndSeconds) {
                        pendingSeekPercent = 0;
                        // refreshCurrentProgram picks the program now airing and restarts the
                        // clock, which cancels this timer and resets elapsedSeconds.
                        refreshCurrentProgram();
                    }
                    int p;
                    if (programDurationSeconds != 0) {
                        p = elapsedSeconds * 100 / programDurationSeconds;
                    } else {
                        p = 0;
                    }
                    // Holds the bar at the released position until the clock passes it. With a
                    // pending value of 0.5 and a computed p of 30, the bar shows 50; once p
                    // exceeds 50, the computed value shows.
                    if (p <= pendingSeekPercent * 100 && pendingSeekPercent != 0.0) {
                        p = (int) (pendingSeekPercent * 100);
                    }
                    if (isSeeking == 0) {
                        progressBar.setProgress(p);
                    }
                    setTimeTextIfNotSeeking(durationCurText, elapsedSeconds + programStartSeconds);
                }
                break;
                case MSG_SET_COVER:
                    Bitmap cover = (Bitmap) msg.obj;
                    if (cover != null) {
                        coverImage.setImageBitmap(cover);
                    }
                    break;
                case MSG_SET_BLURRED_COVER:
                    Bitmap blurredCover = (Bitmap) msg.obj;
                    if (blurredCover != null) {
                        mainBackImage.setImageBitmap(blurredCover);
                    }
                    break;
                case MSG_IMAGE_DOWNLOADED:
                    CommUtils.showToast(PlayActivity.this,
                            "图片下载完成，下载路径为:" + SolteTroApplication.gFileFolderDownImage);
                    break;
                case MSG_IMAGE_DOWNLOAD_FAILED:
                    CommUtils.showToast(PlayActivity.this, "图片下载失败");
                    break;
                // Runs seekDelayMs after playback was requested. It reports the engine's last
                // error, which also loads the cover and refreshes controls, then redraws titles
                // and applies per-type setup.
                case MSG_PLAY_AFTER_SETUP: {
                    PlayEngine engine = PlayEngine.getInstance();
                    int errcode = engine.getLastErrorCode();
                    handleErrorCode(errcode);
                    updateTitle();
                    refreshForPlayType();
                }
                break;
                case MSG_REFRESH_CONTROLS: {
                    refreshControls();
                }
                break;
                default:
                    break;
            }
        }

    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Playback is not started here; readIntent only stores the intent, and the work waits for
        // the first window focus.
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.push_bottom_in, R.anim.no_anim);
        setContentView(R.layout.activity_play);
        readIntent();
        bindViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        handleIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && needHandleIntent) {
            handleIntent(launchIntent);
            needHandleIntent = false;
        }
    }

    @Override
    public boolean isFullSrceen() {
        return true;
    }

    /**
     * Unregistering stops the engine and download manager from delivering to a destroyed page, and
     * cancelling the timer stops its ticks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DownloadManager.getInstance().removeHandler(downloadHandler);
        PlayEngine.getInstance().removeHandler(playHandler);
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        lastCoverUrl = "";
        // Both image views are cleared before defaultBitmap is recycled, so neither draws a
        // recycled bitmap.
        mainBackImage.setImageBitmap(null);
        coverImage.setImageBitmap(null);
        if (defaultBitmap != null) {
            defaultBitmap.recycle();
        }
    }


    private void readIntent() {
        launchIntent = getIntent();
        needHandleIntent = true;
    }

    /**
     * Must run after setContentView. With a max of 100, every progress value set elsewhere is a
     * percent.
     */
    private void bindViews() {
        recordTitleText = (TextView) findViewById(R.id.play_record_text_title);
        recordDurationText = (TextView) findViewById(R.id.play_record_text_dur);
        recordTimeText = (TextView) findViewById(R.id.play_record_text_time);
        recordSizeText = (TextView) findViewById(R.id.play_record_text_size);
        cnameLayout = findViewById(R.id.play_cname_layout);
        recordTextLayout = findViewById(R.id.play_record_text_layout);
        downListLayout = findViewById(R.id.play_down_list_layout);
        downloadLayout = findViewById(R.id.play_down_download_layout);
        albumLayout = findViewById(R.id.play_down_aublum_layout);
        radioLayout = findViewById(R.id.play_down_radio_layout);
        recordLayout = findViewById(R.id.play_down_record_layout);
        commentLayout = findViewById(R.id.play_down_comment_layout);
        shareLayout = findViewById(R.id.play_down_share_layout);
        mainBackImage = (ImageView) findViewById(R.id.play_main_back);
        backIcon = (ImageView) findViewById(R.id.play_back_icon);
        listIcon = (ImageView) findViewById(R.id.play_down_list_icon);
        downloadIcon = (ImageView) findViewById(R.id.play_down_download_icon);
        albumIcon = (ImageView) findViewById(R.id.play_down_aublum_icon);
        radioIcon = (ImageView) findViewById(R.id.play_down_radio_icon);
        recordIcon = (ImageView) findViewById(R.id.play_down_record_icon);
        commentIcon = (ImageView) findViewById(R.id.play_down_comment_icon);
        shareIcon = (ImageView) findViewById(R.id.play_down_share_icon);
        liveIcon = (ImageView) findViewById(R.id.play_live_icon);
        playPauseIcon = (ImageView) findViewById(R.id.play_control_play_pause);
        coverImage = (OvalImageView) findViewById(R.id.play_control_backimg);
        progressBar = (MusicProgressBar) findViewById(R.id.play_control_bar);
        progressBar.setMax(100);
        // While dragging, the time label follows the thumb. Types 1 and 5 show the clock time,
        // start + fraction * program length; types 2 and 3 show the fraction of the engine
        // duration. Example: 25% of a 3600 s program starting at 36000 shows 36900, which is
        // 10:15:00.
        progressBar.setChangeListener(new MusicProgressBar.ProgressChangeListener() {
            @Override
            public void onProgressChanged(int max, int progress) {
                isSeeking = 1;
                int m = progressBar.getMax();

                double d = (double) progressBar.getProgress() / (double) m;
                int playType = PlayEngine.getInstance().getPlayType();
                if (playType == 1 || playType == 5) {
                    double sec = d * programDurationSeconds;
                    setTimeText(durationCurText, (int) sec + programStartSeconds);
                } else if (playType == 3 || playType == 2) {
                    int duration = PlayEngine.getInstance().getDuration();
                    setTimeText(durationCurText, (int) (d * duration));
                }
            }

            @Override
            public void onProgressReleased(int maxProgress, int progress) {
                int m = progressBar.getMax();
                double d = (double) progressBar.getProgress() / (double) m;
                isSeeking = 0;
                if (PlayEngine.getInstance().getPlayType() == 1) {
                    double sec = programDurationSeconds * d;
                    Calendar now = Calendar.getInstance();
                    int hour = now.get(Calendar.HOUR_OF_DAY);
                    int minute = now.get(Calendar.MINUTE);
                    int second = now.get(Calendar.SECOND);
                    // The current time in seconds since midnight; the seek target is compared with
                    // it.
                    int seconds = second + (hour * 3600 + minute * 60);
                    // a live stream cannot be sought past the current time
                    if (programStartSeconds + sec >= seconds) {
                        return;
                    } else {
                        // The program clock stops here. pendingSeekPercent and elapsedSeconds hold
                        // the released point so the display starts from it.
                        if (progressTimer != null) {
                            progressTimer.cancel();
                            progressTimer = null;
                        }
                        pendingSeekPercent = d;
                        elapsedSeconds = (int) sec;

                        RadioProgramSchedulePage page = PlayEngine.getInstance().getSchedulePage(0);
                        if (page.mData.size() > 0) {
                            RadioDetailsPageData data = page.mData.get(0);
                            if (data.mList.size() > 0) {
                                // The engine receives the target as a fraction of the time from
                                // program start to now, not of the whole program. Example: start
                                // 36000, now 38400, release at 50% of 3600 s gives sec = 1800, del
                                // = 2400 and p = 0.75.
                                int index = CommUtils.getListIndex(page.getProgramList());
                                int del = seconds - programStartSeconds;
                                double p = sec / (double) (del);
                                PlayEngine.getInstance().seekPlayList(data, index, PlayActivity.this, p);
                            }
                        }
                    }
                } else if (PlayEngine.getInstance().getPlayType() == 5) {
                    // Type 5: a program airing now with backDate "0" is handled like the live
                    // case. A target at or past now replays the radio by wrapping the page's radio
                    // in a one-item RadioListData; an earlier target seeks by the same
                    // start-to-now fraction. Any other program seeks by the plain fraction.
                    // Exceptions from time parsing or casts are caught and printed.
                    ProgramData pd = (ProgramData) PlayEngine.getInstance().getCurrentData();
                    try {
                        if (CommUtils.isInTimeRange(pd.start_time, pd.end_time) && "0".equals(pd.backDate)) {
                            double sec = programDurationSeconds * d;
                            Calendar now = Calendar.getInstance();
                            int hour = now.get(Calendar.HOUR_OF_DAY);
                            int minute = now.get(Calendar.MINUTE);
                            int second = now.get(Calendar.SECOND);
                            int seconds = second + (hour * 3600 + minute * 60);
                            if (programStartSeconds + sec >= seconds) {
                                RadioDetailsPageData currRadioDetailsPageData =
                                        (RadioDetailsPageData) PlayEngine.getInstance().getListData();
                                RadioListData radioList = new RadioListData();
                                radioList.mList.add(currRadioDetailsPageData.radio);
                                PlayEngine.getInstance().playList(radioList, 0, PlayActivity.this);
                            } else {
                                pendingSeekPercent = d;
                                int del = seconds - programStartSeconds;
                                double p = sec / (double) (del);
                                if (!PlayEngine.getInstance().isPaused()) {
                                }
                                PlayEngine.getInstance().seekTo(p);
                            }
                        } else {
                            pendingSeekPercent = d;
                            if (!PlayEngine.getInstance().isPaused()) {
                            }
                            PlayEngine.getInstance().seekTo(d);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Other types seek straight to the released fraction of the item.
                    pendingSeekPercent = d;
                    if (!PlayEngine.getInstance().isPaused()) {
                    }
                    PlayEngine.getInstance().seekTo(d);
                }


            }
        });


        backIcon.setOnClickListener(this);
        playPauseIcon.setOnClickListener(this);
        recordIcon.setOnClickListener(this);
        radioIcon.setOnClickListener(this);
        commentIcon.setOnClickListener(this);
        albumIcon.setOnClickListener(this);
        listIcon.setOnClickListener(this);
        downloadIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        nameText = (TextView) findViewById(R.id.play_name_txt);
        cnameText = (TextView) findViewById(R.id.play_cname_txt);
        durationCurText = (TextView) findViewById(R.id.play_duration_cur);
        durationTotalText = (TextView) findViewById(R.id.play_duration_toal);
        // Draws from the engine's current state right away, before the launch intent is handled.
        updateProgress();
        refreshControls();

        loadDefaultBackground();

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Central click handler for the bottom bar and header. The engine state is read fresh on each
     * click.
     */
    @Override
    public void onClick(View v) {
        PlayEngine engine = PlayEngine.getInstance();
        int playType = engine.getPlayType();
        switch (v.getId()) {
            case R.id.play_back_icon:
                Navigator.back(this);
                break;
            case R.id.play_control_play_pause:
                if (engine.getPlayType() == 1) {
                    StatService.onEvent(getApplicationContext(), "radio_ply_clk_play",
                            "电台播放页点击播放/暂停按钮", 1);
                } else if (engine.getPlayType() == 2) {
                    StatService.onEvent(getApplicationContext(), "audio_ply_clk_play",
                            "专辑播放页点击播放/暂停按钮", 1);
                }
                // With the bar at 100, the item has reached its end, so a tap seeks back to the
                // start instead of toggling.
                if (progressBar.getProgress() == 100) {
                    PlayEngine.getInstance().seekTo(0.0);

                } else {
                    togglePlayPause();
                    refreshControls();
                }
                break;
            case R.id.play_down_download_icon: {
                startDownload();
            }
            break;
            case R.id.play_down_list_icon: {
                // The play list opens only for types 1 and 5, and only if
                // CommUtils.isPlaylistAllowed accepts the radio id. For type 5 with no radio on
                // the page, canOpenPlayList stays true.
                if (playType == 1 || playType == 5) {
                    boolean canOpenPlayList = true;
                    if (playType == 1) {
                        GeneralBaseData obj = engine.getCurrentData();
                        canOpenPlayList = CommUtils.isPlaylistAllowed(obj.id);
                        if (!canOpenPlayList) {
                            Toast.makeText(this, "自定义电台不支持节目单功能", Toast.LENGTH_SHORT).show();
                        }
                    } else if (playType == 5) {
                        RadioDetailsPageData pageData = (RadioDetailsPageData) engine.getListData();
                        if (pageData.radio != null) {
                            RadioData radioData = (RadioData) pageData.radio;
                            canOpenPlayList = CommUtils.isPlaylistAllowed(radioData.id);
                            if (!canOpenPlayList) {
                                Toast.makeText(this, "自定义电台不支持节目单功能", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    if (canOpenPlayList) {
                        Navigator.openPlaylist(PlayActivity.this);
                    }
                }
            }
            break;
            case R.id.play_down_radio_icon: {
                Navigator.openRadio(this, PlayEngine.getInstance().getCurrentData());
            }
            break;
            case R.id.play_down_record_icon: {
                // Recording exists only for type 1. It requires the engine to be playing (neither
                // paused nor stopped) and CommUtils.isSdCardReady(); then the tap toggles
                // recording and swaps the icon and its content description.
                if (engine.getPlayType() == 1) {
                    StatService.onEvent(getApplicationContext(), "radio_ply_clk_rec",
                            "电台播放页点击录音", 1);
                    if (!engine.isPaused() && !engine.isStopped()) {
                        if (!CommUtils.isSdCardReady()) {
                            CommUtils.showToast(this, R.string.no_sdcard_or_size);
                        } else {
                            if (engine.isRecording()) {
                                engine.stopRecording();
                                CommUtils.setIcon(this, recordIcon, R.drawable.playpage_bottom_record_icon);
                                recordIcon.setContentDescription("开始录音");
                            } else {
                                engine.startRecording();
                                DialogHelper.showPopToast(getApplicationContext(),
                                        R.string.pop_toast_title_start_record,
                                        R.drawable.poptoast_start_record_icon,
                                        R.color.pop_toast_cyan).show();
                                CommUtils.setIcon(this, recordIcon, R.drawable.playpage_bottom_recording_icon);
                                recordIcon.setContentDescription("结束录音");
                            }
                        }
                    } else {
                        CommUtils.showToast(getApplicationContext(), "请先播放电台");
                    }
                }
            }
            break;
            case R.id.play_down_comment_icon: {
                GeneralBaseData data = PlayEngine.getInstance().getCurrentData();
                Navigator.openComments(this, data.id);
            }
            break;
            case R.id.play_down_share_icon: {
                // Refusals are checked in order: a local playback path, type 4 items, local type 3
                // files, then no network. Only after all of them does the share dialog toggle.
                String path = engine.getPlaybackUrl();
                if (CommUtils.isLocalFile(path)) {
                    Toast.makeText(getApplicationContext(), "本地音频不可分享", Toast.LENGTH_SHORT).show();
                    break;
                }
                int type = engine.getPlayType();
                if (type == 1) {
                    StatService.onEvent(getApplicationContext(), "radio_ply_clk_share",
                            "电台播放页点击分享", 1);
                } else if (type == 2) {
                    StatService.onEvent(getApplicationContext(), "audio_ply_clk_share",
                            "专辑播放页点击分享", 1);
                } else if (type == 4) {
                    int id = R.string.Warn_record_cannot_share;
                    if (engine.isBackPlayFile()) {
                        id = R.string.Warn_backplayfile_cannot_share;

                    }
                    CommUtils.showToast(getApplicationContext(), id);
                    break;
                } else if (type == 3) {
                    AodData odData = (AodData) engine.getCurrentData();
                    if (odData.isLocalFile()) {
                        CommUtils.showToast(getApplicationContext(), getResources().getString(R.string.Warn_dfile_cannot_share));
                        break;
                    }
                }
                if (!CommUtils.isNetworkOk(getApplicationContext())) {
                    LogUtils.showToast(getApplicationContext(), getString(R.string.Warn_isp), 1);
                    break;
                }
                // The dialog is created on first use and reused; a tap while it is showing closes
                // it.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog2(this);
                }
                if (shareDialog.isShowing()) {
                    shareDialog.cancel();
                } else {
                    ShareContent shareContent = new ShareContent();
                    engine.getPlayType();
                    GeneralBaseData data = engine.getCurrentData();
                    shareContent.setData(data);
                    shareDialog.setShareContent(shareContent, playHandler);
                    shareDialog.show();
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through Navigator.back, the same as the back icon, and is
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Navigator.back(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     * Waits 200 ms on playHandler before starting playback, and skips the work if the page is
     * finishing by then.
     */
    public void handleIntent(Intent intent) {
        playHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                sendDelayedPlay(intent);
                startPlayback(intent);
            }
        }, 200);

    }

    @SuppressLint("HandlerLeak")
    private void sendDelayedPlay(Intent intent) {
        Message msg = new Message();
        msg.what = MSG_PLAY_AFTER_SETUP;
        playHandler.sendMessageDelayed(msg, seekDelayMs);
    }

    /**
     * Starts the type 1 program clock from currentProgram's "HH:mm" times and must be called with
     * currentProgram non-null. It draws the bar and label once, then schedules ticks after 1 s and
     * every 1 s.
     */
    private void startProgressTimer() {

        // The task runs on the Timer's own thread, so it only posts a message and the UI work runs
        // on the main thread.
        TimerTask timerTask = new TimerTask() {

            @Override
            public void run() {
                Message message = new Message();
                message.what = MSG_PROGRESS_TICK;
                if (playHandler != null) {
                    playHandler.sendMessage(message);
                }
            }
        };

        // At most one timer runs at a time; a restart always cancels the old one first.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        Calendar c = Calendar.getInstance();
        int h = c.get(Calendar.HOUR_OF_DAY);
        int m = c.get(Calendar.MINUTE);
        int s = c.get(Calendar.SECOND);
        int seconds = h * 3600 + m * 60 + s;
        String start = currentProgram.start_time;
        String[] sv = start.split(":");
        int startSeconds = 0;
        if (sv.length >= 2) {
            int hour = CommUtils.parseNumber(sv[0]);
            int minute = CommUtils.parseNumber(sv[1]);
            startSeconds = hour * 3600 + minute * 60;
            String end = currentProgram.end_time;
            String[] ev = end.split(":");
            int endHour = 0, endMinute = 0;

            if (ev.length >= 2) {
                endHour = CommUtils.parseNumber(ev[0]);
                endMinute = CommUtils.parseNumber(ev[1]);
            }
            int endSeconds = endHour * 3600 + endMinute * 60;
            // A program crossing midnight gets 24 h added to its end. Example: 23:00 to 01:00
            // gives start 82800, end 3600 + 86400 = 90000 and a length of 7200.
            if (endSeconds < startSeconds) {
                endSeconds += 24 * 3600;
            }
            int del = endSeconds - startSeconds;
            programDurationSeconds = del;
            int sec = seconds - startSeconds;
            elapsedSeconds = sec;
            // If the current time of day is earlier than the start, it returns with no timer.
            // elapsedSeconds and the length are already updated, but the start and end fields are
            // not.
            if (sec < 0) {
                return;
            }
            programStartSeconds = startSeconds;
            programEndSeconds = endSeconds;
            int p = 0;
            if (del != 0) {
                p = sec * 100 / del;
            }
            if (p <= pendingSeekPercent * 100 && pendingSeekPercent != 0.0) {
                p = (int) (pendingSeekPercent * 100);
            }
            if (isSeeking == 0) {
                progressBar.setProgress(p);
            }
            setTimeTextIfNotSeeking(durationCurText, sec + startSeconds);
            progressTimer = new Timer();
            progressTimer.schedule(timerTask, 1000, 1000);
        }
    }

    /**
     * Reloads the current program from schedule page 0 and redraws the title. For type 1 with a
     * program, it sets the start label and the end label (with ":00" added) and restarts the
     * clock.
     */
    private void refreshCurrentProgram() {
        RadioProgramSchedulePage page = PlayEngine.getInstance().getSchedulePage(0);
        if (page != null && page.mData != null && page.mData.size() > 0) {
            currentProgram = page.getCurProgram();
            if (currentProgram != null) {
                currentProgramName = currentProgram.name;
            } else {
                currentProgramName = "";
            }
            updateTitle();
        }
        if (PlayEngine.getInstance().getPlayType() == 1 && currentProgram != null) {
            durationCurText.setText(currentProgram.start_time);
            durationTotalText.setText(appendSeconds(currentProgram.end_time));
            startProgressTimer();
        }
    }

    /**
     * Registers both handlers, then plays the list from the extras at the given index. An extra of
     * another type shows an unsupported toast and falls through to resume a paused engine or
     * replay the engine's current list. With no extras, only the registration happens.
     */
    private void startPlayback(Intent intent) {
        DownloadManager.getInstance().addHandler(downloadHandler);
        PlayEngine engine = PlayEngine.getInstance();
        engine.addHandler(playHandler, true);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Object obj = bundle.getSerializable(PLAY_DATA_KEY);
            engine.addHandler(playHandler, true);
            if (obj != null) {
                if (obj instanceof BaseListData) {
                    BaseListData bd = (BaseListData) obj;
                    int index = bundle.getInt(PLAY_INDEX_KEY);
                    engine.playList(bd, index, getApplicationContext());
                    return;
                }
                CommUtils.showToast(getApplicationContext(), "不支持播放：" + obj.getClass().getSimpleName());
            }
            if (engine.isPaused()) {
                engine.resume();
            } else {
                engine.playList(null, -1, getApplicationContext());
            }
        }
    }

    /**
     * Paused resumes, playing pauses, and stopped replays the engine's current list (null, -1).
     * Any recording is stopped before pausing, and its icon reset, since recording is only allowed
     * while playing.
     */
    private void togglePlayPause() {
        PlayEngine engine = PlayEngine.getInstance();
        if (engine.isPaused()) {
            LogUtils.logDebug("PlayActivity 继续播放");
            engine.resume();
        } else if (!engine.isStopped()) {
            LogUtils.logDebug("PlayActivity 暂停播放");
            if (engine.isRecording()) {
                engine.stopRecording();
                CommUtils.setIcon(PlayActivity.this, recordIcon, R.drawable.playpage_bottom_record_icon);
                recordIcon.setContentDescription("开始录音");
            }
            engine.pause();
        } else if (engine.isStopped()) {
            LogUtils.logDebug("PlayActivity 处于停止状态，开始播放");
            engine.playList(null, -1, PlayActivity.this);
        }
    }

    /**
     * updateTitleArea runs first and updateLayoutsForType second. Because the second hides
     * recordLayout before deciding, its visibility is the one that remains.
     */
    private void refreshControls() {
        updateTitleArea();
        updateLayoutsForType();
    }

    /**
     * Every optional layout is hidden and share is shown, then each play type shows its own set.
     * The download icon is refreshed at the end for all types.
     */
    private void updateLayoutsForType() {
        PlayEngine engine = PlayEngine.getInstance();
        recordLayout.setVisibility(View.GONE);
        radioLayout.setVisibility(View.GONE);
        commentLayout.setVisibility(View.GONE);
        albumLayout.setVisibility(View.GONE);
        downListLayout.setVisibility(View.GONE);
        downloadLayout.setVisibility(View.GONE);
        shareIcon.setVisibility(View.VISIBLE);
        if (engine.getPlayType() == 1) {
            if (engine.isRecording()) {
                CommUtils.setIcon(PlayActivity.this, recordIcon, R.drawable.playpage_bottom_recording_icon);
                recordIcon.setContentDescription("结束录音");
            } else {
                CommUtils.setIcon(PlayActivity.this, recordIcon, R.drawable.playpage_bottom_record_icon);
                recordIcon.setContentDescription("开始录音");
            }
            progressBar.setIsThumb(false);
            recordLayout.setVisibility(View.VISIBLE);
            radioLayout.setVisibility(View.VISIBLE);
            // The album shortcut appears for type 1 only when the program now airing on schedule
            // page 0 carries an album with a non-empty id; that album object itself becomes the
            // click listener.
            if (engine.getCurrentData() instanceof RadioData) {
                RadioProgramSchedulePage page = engine.getSchedulePage(0);
                if (page != null && ListUtils.isNotEmpty(page.mData)) {
                    RadioDetailsPageData radioPageDetail = page.mData.get(0);
                    ProgramData data = radioPageDetail.getCurProgram();
                    if (data != null && data.albumData != null && !TextUtils.isEmpty(data.albumData.id)) {
                        albumLayout.setVisibility(View.VISIBLE);
                        albumIcon.setOnClickListener(data.albumData);
                    }
                }
            }
            downListLayout.setVisibility(View.VISIBLE);
        } else if (engine.getPlayType() == 5) {
            downListLayout.setVisibility(View.VISIBLE);
        } else if (engine.getPlayType() == 2) {
            commentLayout.setVisibility(View.VISIBLE);
            downloadLayout.setVisibility(View.VISIBLE);
            albumLayout.setVisibility(View.VISIBLE);
            // Type 2 assumes the current item is ChaptersData, and its album handles the album
            // icon click.
            ChaptersData data = (ChaptersData) engine.getCurrentData();
            albumIcon.setOnClickListener(data.album);
        } else if (engine.getPlayType() == 4) {
            recordLayout.setVisibility(View.GONE);
            radioLayout.setVisibility(View.GONE);
            commentLayout.setVisibility(View.GONE);
            albumLayout.setVisibility(View.GONE);
            downListLayout.setVisibility(View.GONE);
            downloadLayout.setVisibility(View.GONE);
            shareIcon.setVisibility(View.GONE);
        } else if (engine.getPlayType() == 3) {
            recordLayout.setVisibility(View.GONE);
            radioLayout.setVisibility(View.GONE);
            commentLayout.setVisibility(View.GONE);
            albumLayout.setVisibility(View.GONE);
            downListLayout.setVisibility(View.GONE);
            downloadLayout.setVisibility(View.GONE);
            shareIcon.setVisibility(View.GONE);
        }
        updateDownloadIcon();
    }


    /**
     * Resets the name and record areas, shows the live icon for type 1, and fills the record
     * details for type 4.
     */
    private void updateTitleArea() {
        PlayEngine engine = PlayEngine.getInstance();
        GeneralBaseData data = engine.getCurrentData();
        DebugLog.print("playActivity", "", "pm.getPlayType()="
                + engine.getPlayType());
        cnameLayout.setVisibility(View.VISIBLE);
        liveIcon.setVisibility(View.GONE);
        recordLayout.setVisibility(View.GONE);
        recordTextLayout.setVisibility(View.GONE);
        if (engine.getPlayType() == 1) {
            liveIcon.setVisibility(View.VISIBLE);

        } else if (engine.getPlayType() == 4) {
            if (data instanceof RecordItemBean) {
                RecordItemBean bean = (RecordItemBean) data;
                // Record details are built as "label：value": the time from formatRecordTime, the
                // duration in seconds, and the size with a "K" suffix.
                CharSequence timeName = getResources().getText(R.string.play_record_time_fw);
                String foramtName = formatRecordTime(bean.showName);
                String time = timeName + "：" + foramtName;
                CharSequence durationName = getResources().getText(R.string.play_record_dur_fw);
                String dur = durationName + "：" + bean.durationSeconds;
                CharSequence sizeName = getResources().getText(R.string.play_record_size_fw);
                String size = sizeName + "：" + bean.getFileSize() + "K";
                recordTimeText.setText(time);
                recordDurationText.setText(dur);
                recordSizeText.setText(size);
            }
            cnameLayout.setVisibility(View.GONE);
            recordLayout.setVisibility(View.VISIBLE);
            recordTextLayout.setVisibility(View.VISIBLE);
        }
        // The play icon shows when stopped, or when paused and not loading; a paused engine that
        // is still loading keeps the pause icon.
        if (engine.isStopped() || (engine.isPaused() && !engine.isLoading())) {
            CommUtils.setIcon(PlayActivity.this, playPauseIcon, R.drawable.playpage_play_icon);
            playPauseIcon.setContentDescription("播放");
        } else {
            CommUtils.setIcon(PlayActivity.this, playPauseIcon, R.drawable.playpage_pause_icon);
            playPauseIcon.setContentDescription("暂停");
        }
    }

    /**
     * Type 1 is left to the program clock. Type 5 uses the engine position against the program
     * length. Other types use position over duration, with values passed directly as seconds to
     * the time labels.
     */
    private void updateProgress() {
        double p = 0;
        PlayEngine engine = PlayEngine.getInstance();
        if (engine.getPlayType() == 1) {
        } else if (engine.getPlayType() == 5) {
            // Type 5 is positioned by the engine, so any running program clock is stopped.
            if (progressTimer != null) {
                progressTimer.cancel();
                progressTimer = null;
            }
            if (PlayEngine.getInstance().getCurrentData() instanceof ProgramData) {
                progressBar.setEnabled(true);
                currentProgram = (ProgramData) PlayEngine.getInstance().getCurrentData();
                int start = getProgramStartSeconds();
                int duration = getProgramEndSeconds() - start;
                programDurationSeconds = duration;
                // The program's scheduled length is replaced by the engine duration when the
                // engine reports a non-zero value that differs.
                if (engine.getDuration() != 0 && programDurationSeconds != engine.getDuration()) {
                    programDurationSeconds = engine.getDuration();
                }
            } else {
                progressBar.setEnabled(true);
            }
            int radioPlayPosition = engine.getCurrentPosition();
            double percent = 0.0;
            if (programDurationSeconds != 0) {
                percent = (double) radioPlayPosition / programDurationSeconds * 100;
            }
            // The first update after a release shows the released percent and then clears it, so
            // later updates follow the engine again.
            if (percent != pendingSeekPercent * 100 && pendingSeekPercent != 0) {
                percent = pendingSeekPercent * 100;
                pendingSeekPercent = 0;
            }
            // Rounds up, except that values below 1 round down. Example: 30 s of 3600 is 0.83%,
            // which shows 0; 90 s is 2.5%, which shows 3.
            int pp = (int) Math.ceil(percent);
            if (percent < 1) {
                pp = (int) Math.floor(percent);
            }
            p = pp;
            if (isSeeking == 0) {
                progressBar.setProgress((int) p);
            }
            // The current time label is updated only while the position is within the program
            // length.
            if (programStartSeconds + radioPlayPosition <= programStartSeconds + programDurationSeconds) {
                setTimeTextIfNotSeeking(durationCurText, programStartSeconds + radioPlayPosition);
            }
            setTimeTextIfNotSeeking(durationTotalText, programStartSeconds + programDurationSeconds);
        } else {
            int duration = engine.getDuration();
            int position = engine.getCurrentPosition();
            if (duration != 0) {
                p = (double) position / (double) duration * 100;
            }
            // The bar is set only when the percent has changed, but both time labels are set on
            // every update.
            if (lastProgressPercent != p) {
                lastProgressPercent = p;
                if (isSeeking == 0) {
                    progressBar.setProgress((int) p);
                }
            }
            setTimeTextIfNotSeeking(durationCurText, position);
            lastDuration = duration;
            setTimeTextIfNotSeeking(durationTotalText, duration);

        }
    }

    /**
     * Converts currentProgram.end_time from "HH:mm" to seconds since midnight and stores it in
     * programEndSeconds. It has no midnight wrap; fewer than two parts give 0, and a null program
     * returns 0 without touching the field.
     */
    private int getProgramEndSeconds() {
        int ed = 0;
        if (currentProgram != null) {
            String end = currentProgram.end_time;
            String[] sv = end.split(":");
            int hour = 0;
            int minute = 0;
            if (sv.length >= 2) {
                hour = CommUtils.parseNumber(sv[0]);
                minute = CommUtils.parseNumber(sv[1]);
            }
            ed = hour * 3600 + minute * 60;
            programEndSeconds = ed;
        }
        return ed;
    }

    /**
     * Same conversion for start_time, stored in programStartSeconds. Example: "10:30" gives 37800.
     */
    private int getProgramStartSeconds() {
        int ed = 0;
        if (currentProgram != null) {
            LogUtils.logInfo("当前节目的时间 programData.start_time " + currentProgram.start_time);
            String start = currentProgram.start_time;
            String[] sv = start.split(":");
            int hour = 0;
            int minute = 0;
            if (sv.length >= 2) {
                hour = CommUtils.parseNumber(sv[0]);
                minute = CommUtils.parseNumber(sv[1]);
            }
            ed = hour * 3600 + minute * 60;
            programStartSeconds = ed;
        }
        return ed;
    }

    /**
     * The cover and controls are reloaded first for every code, including codes with no case.
     * Codes -8 and -3 retry unless the engine is stopped.
     */
    private void handleErrorCode(int errorCode) {
        loadCoverImage();
        refreshControls();
        PlayEngine engine = PlayEngine.getInstance();
        switch (errorCode) {
            case -8:
                if (!engine.isStopped()) {
                    engine.retry();
                }
                break;
            case -3:
                if (!engine.isStopped()) {
                    engine.retry();
                }
                break;
            case 11:
                CommUtils.showToast(this, "网络不稳定");
                break;
            case 17:
                isNetworkBusy = true;
                break;
            case 18:
                isNetworkBusy = false;
                break;

            default:
                break;
        }
    }

    /**
     * Formats seconds as H:M:S, with each part passed through CommUtils.pad2. Example: 36900 gives
     * hours 10, minutes 15, seconds 0, shown as 10:15:00. Values of 86400 or more give hours of 24
     * or more.
     */
    private void setTimeText(TextView tv, int seconds) {
        int hours = seconds / 3600;
        int minute = (seconds - hours * 3600) / 60;
        StringBuilder sb = new StringBuilder();
        sb.append(CommUtils.pad2(String.valueOf(hours)))
                .append(":")
                .append(CommUtils.pad2(String.valueOf(minute)))
                .append(":")
                .append(CommUtils.pad2(String.valueOf(seconds - hours * 3600
                        - minute * 60)));
        tv.setText(sb.toString());
    }

    /**
     * Same format as setTimeText, but nothing changes while the user is dragging the bar.
     */
    private void setTimeTextIfNotSeeking(TextView tv, int seconds) {
        if (isSeeking != 1) {
            int hours = seconds / 3600;
            int minute = (seconds - hours * 3600) / 60;
            StringBuilder sb = new StringBuilder();
            sb.append(CommUtils.pad2(String.valueOf(hours)))
                    .append(":")
                    .append(CommUtils.pad2(String.valueOf(minute)))
                    .append(":")
                    .append(CommUtils.pad2(String.valueOf(seconds - hours
                            * 3600 - minute * 60)));
            tv.setText(sb.toString());
            tv.invalidate();
        }
    }

    private String formatName(String name) {
        return CommUtils.toDisplayName(name);
    }

    /**
     * Redraws the name and sub-name for the current play type and first makes both time labels
     * visible again.
     */
    private void updateTitle() {
        PlayEngine engine = PlayEngine.getInstance();
        String name = PlayEngine.getInstance().getCurrentData().name;
        int playType = engine.getPlayType();
        BaseListData data = engine.getListData();
        durationTotalText.setVisibility(View.VISIBLE);
        durationCurText.setVisibility(View.VISIBLE);
        switch (playType) {
            case 1:
                if (nameText != null) {
                    setTitle(formatName(name));
                    nameText.setText(formatName(name));
                    GeneralBaseData obj = engine.getCurrentData();
                    // With no program name, or a current item id longer than 6 characters, the
                    // fixed live label replaces the program name. That label then resets the bar
                    // to 0 and hides both time labels.
                    if (TextUtils.isEmpty(currentProgramName) || obj.id.length() > 6) {
                        currentProgramName = "直播中";
                    }
                    if (currentProgramName.equals("直播中")) {
                        if (progressBar != null) {
                            progressBar.setProgress(0);
                        }
                        durationTotalText.setVisibility(View.INVISIBLE);
                        durationCurText.setVisibility(View.INVISIBLE);

                    } else {
                        if (progressBar != null) {
                        }
                        durationTotalText.setVisibility(View.VISIBLE);
                        durationCurText.setVisibility(View.VISIBLE);
                    }
                    cnameText.setText(currentProgramName);
                }
                break;
            case 2:
                if (data instanceof AlbumChaptersListData) {
                    AlbumChaptersListData al = (AlbumChaptersListData) data;
                    if (nameText != null) {
                        nameText.setText(al.album.name);
                    }
                    setAlbumTitle(al.album.name);
                    if (cnameText != null) {
                        cnameText.setVisibility(View.VISIBLE);
                        cnameText.setText(formatName(name));
                    }

                }
                break;
            // For local type 3 files, the name is the parent folder: "/sdcard/App/Show/ep1.mp3"
            // splits into five parts and index 3 gives "Show". Exceptions, such as a failed cast,
            // are swallowed.
            case 3:
                try {
                    AodData aoddata = (AodData) engine.getCurrentData();
                    String path = aoddata.url;
                    if (aoddata.isLocalFile()) {
                        LogUtils.logDebug("initAodListData path " + path);
                        String[] pv = path.split(File.separator);
                        if (pv.length > 2) {
                            int index = pv.length - 2;
                            if (nameText != null) {
                                nameText.setText(pv[index]);
                            }
                        }
                        if (cnameText != null) {
                            cnameText.setVisibility(View.VISIBLE);
                            cnameText.setText(formatName(name));
                        }

                    }
                } catch (Exception e) {
                }
                break;
            case 4:
                RecordListData al = (RecordListData) PlayEngine.getInstance().getListData();
                RecordItemBean itemBean = al.getCurRecordItemBean();

                if (itemBean != null) {
                    // A record with an empty playbackPath is titled from its showName time;
                    // otherwise the parent folder of the path is used, as for type 3.
                    if (itemBean.playbackPath.equals("")) {
                        String chineseName = "录音 " + formatRecordTime(itemBean.showName);
                        if (cnameText != null) {
                            cnameText.setVisibility(View.VISIBLE);
                            cnameText.setText(chineseName);
                        }
                        if (nameText != null) {
                            nameText.setText(itemBean.chineseName);
                        }
                        break;
                    }
                    String path = itemBean.playbackPath;
                    String[] pv = path.split(File.separator);
                    if (pv.length > 2) {
                        int index = pv.length - 2;
                        nameText.setText(pv[index]);
                    }
                    if (cnameText != null) {
                        cnameText.setVisibility(View.VISIBLE);
                        cnameText.setText(formatName(name));
                    }
                }

                break;
            case 5:
                // Type 5 names the page's radio when present, or else the current item; the
                // sub-name is always the current item name.
                if (data instanceof RadioDetailsPageData) {
                    RadioDetailsPageData labelRadioData = (RadioDetailsPageData) data;
                    if (labelRadioData.radio != null) {
                        nameText.setText(formatName(labelRadioData.radio.name));
                        setTitle(formatName(labelRadioData.radio.name));
                    } else {
                        GeneralBaseData obj = PlayEngine.getInstance()
                                .getCurrentData();
                        nameText.setText(formatName(obj.name));
                        setTitle(formatName(obj.name));
                    }
                }
                if (cnameText != null) {
                    GeneralBaseData obj = PlayEngine.getInstance().getCurrentData();
                    String programmName = obj.name;
                    cnameText.setVisibility(View.VISIBLE);
                    cnameText.setText(programmName);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Takes the text after the first "_", splits it on ".", and needs at least four parts; the
     * first three form H:M:S. Example: "x_14.05.09.amr" gives "14:05:09". Any other shape returns
     * "".
     */
    public String formatRecordTime(String showTime) {
        String timeStr = "";
        String[] sv = showTime.split("_");
        if (sv != null && sv.length > 1) {
            String fileName = sv[1];
            String[] splits = fileName.split("[.]");
            if (splits != null && splits.length >= 4) {
                String hour = splits[0], minute = splits[1], second = splits[2];
                timeStr = hour + ":" + minute + ":" + second;
            }
        }
        return timeStr;
    }

    /**
     * The body is empty, so calls from this class change no window title.
     */
    @Override
    public void setTitle(String title) {
    }

    /**
     * The body is empty, so calls to it have no visible effect.
     */
    public void setAlbumTitle(String name) {
    }

    /**
     * Requests the cover only for a non-empty URL different from the last one. lastCoverUrl is set
     * before loading, so repeated calls during a load, or after a failure, do not request the same
     * URL again.
     */
    private void loadCoverImage() {
        String picUrl = getCoverUrl();
        if (!TextUtils.isEmpty(picUrl) && !picUrl.equals(lastCoverUrl)) {
            lastCoverUrl = picUrl;
            ImageLoader.getInstance().loadImage(picUrl, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (loadedImage != null) {
                        try {
                            Message msg = new Message();
                            msg.what = MSG_SET_COVER;
                            msg.obj = loadedImage;
                            // The sharp cover is posted before blurring, so an OutOfMemoryError
                            // from blurring, which is swallowed, still leaves the cover shown.
                            playHandler.sendMessage(msg);
                            Bitmap blurImage = ImageUtils.blur(loadedImage, 4, 8);
                            msg = new Message();
                            msg.what = MSG_SET_BLURRED_COVER;
                            msg.obj = blurImage;
                            playHandler.sendMessage(msg);
                        } catch (OutOfMemoryError e) {
                        }
                    }
                }
            });
        }
    }

    /**
     * Decodes the default background on a new thread and posts the result to the main thread via
     * playHandler. A failed decode clears the background.
     */
    public void loadDefaultBackground() {
        if (defaultBitmap == null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (defaultBitmap == null) {
                            defaultBitmap = getDefaultBitmap();
                        }
                    } catch (OutOfMemoryError e) {
                    }
                    playHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (defaultBitmap != null) {
                                mainBackImage.setImageBitmap(defaultBitmap);
                            } else {
                                mainBackImage.setImageBitmap(null);
                            }
                        }
                    });
                }
            }).start();
        }

    }

    /**
     * Decodes the drawable once and returns the cached bitmap afterward.
     */
    public Bitmap getDefaultBitmap() {
        if (defaultBitmap == null) {
            defaultBitmap = CommUtils.loadBitmap(this, R.drawable.playpage_back_default);
        }
        return defaultBitmap;
    }

    /**
     * Picks the cover URL by play type, falling back in order. Type 1: the radio logo, then the
     * schedule page radio's logo when its id matches. Type 2: the chapter logo, then the album
     * play_pic, then the album logo. Types 3 and 4 use the item logo, and type 5 uses the page
     * radio's logo. "" means no image.
     */
    private String getCoverUrl() {
        String picUrl = "";
        PlayEngine engine = PlayEngine.getInstance();
        switch (engine.getPlayType()) {
            case 1: {
                RadioData rd = (RadioData) engine.getCurrentData();
                if (!TextUtils.isEmpty(rd.logo)) {
                    picUrl = rd.logo;
                } else {
                    RadioProgramSchedulePage page = engine.getSchedulePage(0);
                    if (page != null) {
                        if (((RadioData) (page.getRadioData())).id.equals(rd.id)) {
                            if (!TextUtils.isEmpty(((RadioData) (page.getRadioData())).logo)) {
                                picUrl = ((RadioData) (page.getRadioData())).logo;
                            }
                        }
                    }
                }
            }
            break;
            case 2: {
                BaseListData data = engine.getListData();
                GeneralBaseData obj = PlayEngine.getInstance().getCurrentData();
                if (obj instanceof ChaptersData) {
                    picUrl = ((ChaptersData) obj).logo;
                }
                if (TextUtils.isEmpty(picUrl)) {
                    if (data instanceof AlbumChaptersListData) {
                        AlbumChaptersListData al = (AlbumChaptersListData) data;
                        picUrl = al.album.play_pic;
                        if (TextUtils.isEmpty(picUrl)) {
                            picUrl = al.album.logo;
                        }
                    }
                }
            }
            break;
            case 4: {
                RecordListData al = (RecordListData) PlayEngine.getInstance().getListData();
                RecordItemBean itemBean = al.getCurRecordItemBean();
                String upCategory = null;
                if (itemBean != null) {
                    if (itemBean.playbackPath.equals("")) {
                        upCategory = itemBean.fileName;
                    } else {
                        String localPath = itemBean.playbackPath;
                        String folder = localPath.substring(0, localPath.lastIndexOf(File.separator) + 1);
                        AlbumMessageData messageData = AlbumMessageData.getMessage(folder);
                        if (messageData != null) {
                            upCategory = messageData.logo;
                        }
                    }
                    picUrl = itemBean.logo;
                }
            }
            break;
            case 3:
                AodData ad = (AodData) engine.getCurrentData();
                picUrl = ad.logo;
                break;
            case 5:
                BaseListData listData = engine.getListData();
                if (listData instanceof RadioDetailsPageData) {
                    RadioDetailsPageData rpd = (RadioDetailsPageData) engine.getListData();
                    if (rpd.radio != null) {
                        picUrl = rpd.radio.logo;
                    } else {
                        picUrl = "";
                    }
                }
                break;
            default:
                break;
        }
        // a chapter's own logo wins over the album pictures
        if (PlayEngine.getInstance().getPlayType() == 2) {
            GeneralBaseData obj = PlayEngine.getInstance().getCurrentData();
            if (obj instanceof ChaptersData) {
                String currChaptersLogoUrl = ((ChaptersData) obj).logo;
                if (!TextUtils.isEmpty(currChaptersLogoUrl)) {
                    picUrl = currChaptersLogoUrl;
                }
            }
        }
        return picUrl;
    }

    /**
     * Per-type setup after playback starts: type 4 stops the program clock, type 5 shows the item
     * name, type 1 starts the program clock, and types 2 and 3 warn when no SD card is ready.
     */
    private void refreshForPlayType() {
        PlayEngine engine = PlayEngine.getInstance();
        int type = engine.getPlayType();
        switch (type) {
            case 4:
                if (progressTimer != null) {
                    progressTimer.cancel();
                    progressTimer = null;
                }
                break;
            case 5:
                showLiveName();
                break;
            case 1:
                refreshCurrentProgram();
                break;
            case 2:
                if (!CommUtils.isSdCardReady()) {
                    CommUtils.showToast(this, "专辑播放需要安装SDcard才能播放!");
                }
                break;
            case 3:
                if (!CommUtils.isSdCardReady()) {
                    CommUtils.showToast(this, "点播播放需要安装SDcard才能播放!");
                }
                break;
            default:
                break;
        }

    }

    /**
     * Uses the current item's name as the sub-name and keeps it in currentProgramName.
     */
    private void showLiveName() {
        currentProgramName = PlayEngine.getInstance().getCurrentData().name;
        cnameText.setText(currentProgramName);
    }

    /**
     * The space check runs on the main thread. The download call and status query run on a worker
     * thread, and their result goes to downloadHandler. Only ChaptersData items are downloaded.
     */
    private void startDownload() {
        boolean isHasSpace = DownloadManager.hasEnoughSpace();
        if (!isHasSpace) {
            Toast.makeText(SolteTroApplication.mContext, "下载空间不足！", Toast.LENGTH_SHORT).show();
            return;
        }
        DownloadManager.getInstance();
        Thread t = new Thread() {

            @Override
            public void run() {
                super.run();
                GeneralBaseData data = PlayEngine.getInstance().getCurrentData();
                if (data instanceof ChaptersData) {
                    ChaptersData cd = (ChaptersData) data;
                    DownloadManager.getInstance().download(cd, PlayActivity.this);
                    int status = DownloadManager.getInstance().getDownloadStatus(cd);
                    // Status 1 reports a start, 2 already downloaded, -10 no SD card and -11 no
                    // space; any other status posts nothing.
                    if (status == 1) {
                        downloadHandler.sendEmptyMessage(MSG_START_DOWNLOAD);
                    } else if (status == 2) {
                        downloadHandler.sendEmptyMessage(MSG_ALREADY_DOWNLOADED);
                    } else if (status == -10) {
                        downloadHandler.sendEmptyMessage(MSG_NO_SDCARD);
                    } else if (status == -11) {
                        downloadHandler.sendEmptyMessage(MSG_NO_SPACE);
                    }
                }
            }
        };
        t.start();
    }

    /**
     * Statuses 0, 1 and 2 select the idle, downloading or done icon; other statuses leave the icon
     * unchanged.
     */
    private void updateDownloadIcon() {
        GeneralBaseData data = PlayEngine.getInstance().getCurrentData();

        switch (DownloadManager.getInstance().getDownloadStatus(data)) {
            case 0:
                downloadIcon
                        .setImageResource(R.drawable.playpage_bottom_download_icon);
                break;
            case 1:
                downloadIcon
                        .setImageResource(R.drawable.playpage_bottom_downloading_icon);
                break;
            case 2:
                downloadIcon
                        .setImageResource(R.drawable.playpage_bottom_downloaded_icon);
                break;
            default:
                break;
        }

    }


    /**
     * Adds ":00" to a two-part "HH:mm" time so the end label matches the H:M:S format of
     * setTimeText. Example: "11:00" becomes "11:00:00"; other shapes are returned unchanged.
     */
    private String appendSeconds(String time) {
        String[] timeArray = time.split(":");
        String result = "";
        if (timeArray != null && timeArray.length == 2) {
            result = time + ":00";
        } else {
            result = time;
        }
        return result;
    }
}
