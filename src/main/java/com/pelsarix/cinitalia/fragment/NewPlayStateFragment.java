/*
 * Drives a compact playback bar for the shared PlayEngine: a title line, a subtitle line, a
 * play/pause control, and a tap area that opens the play page. When its view is created, the
 * fragment registers its Handler and itself as a state listener on the engine. Engine state
 * messages and listener callbacks go through updateStateView, which refreshes the texts for the
 * current play type, sets a status, and then picks the control icon. For live radio (play type 1),
 * refreshCurrentProgram looks up the scheduled program and starts a one-second Timer whose ticks,
 * posted back to the Handler, track the program's elapsed time. The timer is cancelled in onPause
 * and onDestroyView, and MSG_REFRESH_TITLE is posted after refreshDelay on resume and after user
 * taps.
 */
package com.pelsarix.cinitalia.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.soltetro.protocol.AlbumChaptersListData;
import cn.soltetro.protocol.AodData;
import cn.soltetro.protocol.AodListData;
import cn.soltetro.protocol.BaseListData;
import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.protocol.ProgramData;
import cn.soltetro.protocol.RadioData;
import cn.soltetro.protocol.RadioDetailsPageData;
import cn.soltetro.protocol.RadioProgramSchedulePage;
import cn.soltetro.protocol.RecordListData;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.LogUtils;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.zalvaza.bean.AlbumMessageData;
import com.zalvaza.bean.RecordItemBean;
import com.zalvaza.engine.PlayEngine;
import com.zalvaza.fragment.MyImageBtn;

import java.io.File;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 播放状态栏UI
 */
@SuppressLint("HandlerLeak")
public class NewPlayStateFragment extends Fragment implements PlayEngine.StateListener {
	/**
	 * Shared instance returned by getInstance; onDestroy clears it only while it still points at
	 * this object.
	 */
	private static NewPlayStateFragment instance = null;
	private static final int PERCENT_SCALE = 100;

	private RelativeLayout stateLayout;
	private TextView titleView;
	private TextView subtitleView;
	private MyImageBtn controlImage;
	private RelativeLayout controlLayout;

	/**
	 * Delay in milliseconds used for every MSG_REFRESH_TITLE post in this fragment.
	 */
	private int refreshDelay = 150; // 状态刷新延时
	private View rootView;
	private Handler handler;

	/**
	 * Engine title seen at the last change; updateTitles rewrites the views only when the engine's
	 * title differs from this, and the accessibility descriptions and record titles reuse it.
	 */
	private String lastSubTitle = ""; // 上次的标题

	protected static final int MSG_PROGRESS_TICK = 2001;
	public static final int MSG_REFRESH_TITLE = 100003;
	private ProgramData currentProgram;
	private Timer progressTimer = null;

	/**
	 * Seconds since the live program's start; startProgramTimer sets it and each MSG_PROGRESS_TICK
	 * adds one.
	 */
	private int elapsedSeconds = 0; // 当前已经话费掉的秒数
	/**
	 * Seconds since midnight of the program start, as set by startProgramTimer or
	 * computeStartSeconds.
	 */
	private int startSeconds = 0; // 节目开始时间 秒数
	/**
	 * Set by startProgramTimer to startSeconds + durationSeconds, so it can pass 86400 for a
	 * program that crosses midnight.
	 */
	private int endSeconds = 0; // 节目的结束时间 秒数
	private int durationSeconds = 0; // 节目持续的时间 秒数

	/**
	 * Creates the instance on the first call; later calls return the same object until onDestroy
	 * clears it.
	 */
	public static NewPlayStateFragment getInstance() {
		if (instance == null) {
			instance = new NewPlayStateFragment();
			LogUtils.log("PlayStateFragment.getInstance() " + instance);
		}
		return instance;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The inflated view is kept across onCreateView calls, so inflation and initViews run once
		// per fragment object. A kept view may still sit in an old parent, and a View can have
		// only one parent, so it is detached before being returned.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.new_playstatebar, container, false);
			initViews();
		}

		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}

		stateLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 进入播放页
				Navigator.openPlayPage(getActivity(), (BaseListData) null, -1, null);
				// 立刻更新title 和 subtitle
				Message msg = new Message();
				msg.what = MSG_REFRESH_TITLE;
				// handler is assigned further down in this method, but a click can only arrive
				// after the view is returned, so it is set by then.
				handler.sendMessageDelayed(msg, refreshDelay);
			}
		});

		controlLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				PlayEngine playEngine = PlayEngine.getInstance();
				// Three-way toggle: a stopped engine is started with no list and index -1, a
				// paused one resumes, and any other state (playing, connecting, buffering and so
				// on) pauses.
				if (playEngine.isStopped()) {
					// 停止
					playEngine.play(null, -1, getActivity());
					setStateBusy();
					updateTitles("");
					// 立刻更新title 和 subtitle
					Message msg = new Message();
					msg.what = MSG_REFRESH_TITLE;
					handler.sendMessageDelayed(msg, refreshDelay);
				} else if (playEngine.isPaused()) {
					// 继续
					playEngine.resume();
					setStateBusy();
					updateTitles("");
					// 立刻更新title 和 subtitle
					Message msg = new Message();
					msg.what = MSG_REFRESH_TITLE;
					handler.sendMessageDelayed(msg, refreshDelay);
				} else {
					// 暂停
					playEngine.pause();
					// Draws the paused state at once instead of waiting for the engine's state
					// callback.
					updateStateView(PlayEngine.STATE_PAUSED);
				}
			}
		});

		// Created without a Looper argument, so it is bound to the thread running onCreateView;
		// the timer's background posts are therefore handled on the UI thread, where views may be
		// changed.
		handler = new Handler() {
			@Override
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {
				// 更新状态
				case PlayEngine.MSG_EVENT:
					// Only state events are handled; arg2 carries the new state code.
					if (msg.arg1 == PlayEngine.EVENT_STATE) {
						int state = msg.arg2;
						updateStateView(state);
					}
					break;
				case PlayEngine.MSG_PROGRESS:
					updateProgressFromPlayer();
					break;
				case PlayEngine.MSG_SOURCE:
					// 修改电台频道下节目源为服务器地址
					if (msg.arg1 == PlayEngine.SOURCE_FAILED) {
						// 提示用户电台源故障
						PlayEngine playEngine = PlayEngine.getInstance();
						// The engine flag is set after the first toast, so later SOURCE_FAILED
						// messages only log while it stays true.
						if (!playEngine.sourceErrorShown && SolteTroApplication.mContext != null) {
							GeneralBaseData d = playEngine.getPlayingData();
							String alert = "亲，由于" + d.name + "电台播放源出现故障，节目暂无法播放，请等待电台修复";
							Toast.makeText(getActivity(), alert, Toast.LENGTH_SHORT).show();
							playEngine.sourceErrorShown = true;
						}

						LogUtils.e("服务器地址播放源出现问题了！");
					}
					break;
				case 1105:
					// 专辑替换播放列表应该刷一下界面
					LogUtils.debug("sync PlayManager.Refresh_AlbumList playstatefragment");
					updateAlbumTitle();
					break;
				case PlayEngine.MSG_LIST_LOADED:
					// 节目改变刷新
					LogUtils.debug("sync playstatefragment PlayManager.MSG_WHAT_PROGRAM_CHANGED");
					refreshCurrentProgram();
					break;
				case MSG_REFRESH_TITLE:
					// 立刻更新title 和 subtitle
					refreshCurrentProgram();
					break;
				case 11106:
					updateLiveProgram();
					break;
				case -3: {
					// Stops the engine if it is not already stopped, redraws the bar from the
					// resulting state, and shows a long toast.
					PlayEngine playEngine = PlayEngine.getInstance();
					if (!playEngine.isStopped()) {
						playEngine.stop();
					}
					updateStateView(playEngine.getState());
					LogUtils.showToast(getActivity(), getString(R.string.RecordChannel_Empty), Toast.LENGTH_LONG);
					break;
				}
				case MSG_PROGRESS_TICK:
					// 节目播放进度改变
					elapsedSeconds++;
					System.out.println();
					if ((startSeconds + elapsedSeconds) >= endSeconds) {
						refreshCurrentProgram();
					}
					if (durationSeconds != 0) {
						int progress = elapsedSeconds * PERCENT_SCALE / durationSeconds;
					}
					// Every 60th tick redraws the whole state view, and that also runs
					// updateLiveProgram through refreshByPlayType.
					if (elapsedSeconds % 60 == 0) {
						// 每1分钟更新一次title
						PlayEngine playEngine1 = PlayEngine.getInstance();
						updateStateView(playEngine1.getState());
					}
					break;
				}
			}
		};
		PlayEngine playEngine = PlayEngine.getInstance();
		// Registered here on every onCreateView; onDestroyView removes both registrations through
		// SolteTroApplication.gPlayManager.
		playEngine.addHandler(handler, true);
		playEngine.addStateListener(this);
		// Shows the engine's current state immediately instead of waiting for the first callback.
		updateStateView(playEngine.getState());

		return rootView;
	}

	private void initViews() {
		stateLayout = (RelativeLayout) rootView.findViewById(R.id.stateLayout);

		titleView = (TextView) rootView.findViewById(R.id.title);
		subtitleView = (TextView) rootView.findViewById(R.id.subtitle);
		controlImage = (MyImageBtn) rootView.findViewById(R.id.stateControlImage);
		controlLayout = (RelativeLayout) rootView.findViewById(R.id.stateControlImagelayout);
		// The listener returns false, so the root view's normal touch handling and the click
		// listeners still run.
		passThroughTouch(rootView);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 立刻更新title 和 subtitle
		Message msg = new Message();
		msg.what = MSG_REFRESH_TITLE;
		// handler is already set because onCreateView runs before onActivityCreated.
		handler.sendMessageDelayed(msg, refreshDelay);
	}

	@Override
	public void onDestroyView() {
		System.out.println("lzf " + this.getClass().getSimpleName() + " onDestroyView is called.");
		// Unregisters only when gPlayManager is non-null. Cancelling the timer stops its
		// background thread from posting more ticks to this handler.
		if (SolteTroApplication.gPlayManager != null) {
			SolteTroApplication.gPlayManager.removeHandler(handler);
			SolteTroApplication.gPlayManager.removeStateListener(this);
		}
		if (progressTimer != null) {
			progressTimer.cancel();
			progressTimer = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		// Destroying an older fragment leaves a newer shared instance in place.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The timer does not run while paused; onResume posts MSG_REFRESH_TITLE, which for live
		// radio restarts it from the current clock time.
		if (progressTimer != null) {
			progressTimer.cancel();
			progressTimer = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		Message msg = new Message();
		msg.what = MSG_REFRESH_TITLE;
		handler.sendMessageDelayed(msg, refreshDelay);
	}

	/**
	 * Picks the play or pause icon and sets the accessibility descriptions. When not playing, the
	 * descriptions name what a tap would play. For play type 5 it also sets the subtitle to the
	 * radio's name.
	 */
	public void updatePlayState(boolean playing) {
		if (!playing) {
			controlImage.setImage(getActivity(), R.drawable.playbar_play);
			controlLayout.setContentDescription("播放" + titleView.getText().toString());
			setStateIdle();
		} else {
			controlImage.setImage(getActivity(), R.drawable.playbar_pause);
			controlLayout.setContentDescription("暂停当前节目");
		}

		PlayEngine playEngine = PlayEngine.getInstance();

		GeneralBaseData generalBaseData = playEngine.getPlayingData();

		if (playEngine.getPlayType() == 5) {
			// For play type 5 the engine's list must be a RadioDetailsPageData; any other type
			// throws ClassCastException at this cast.
			RadioDetailsPageData detailsPageData = (RadioDetailsPageData) playEngine.getPlayListData();
			if (detailsPageData.radio != null) {
				LogUtils.debug("sync playStateFragment subTitle1 " + ((RadioData) detailsPageData.radio).name);
				CommUtils.setLimitedText(subtitleView, ((RadioData) detailsPageData.radio).name, 0, 16);

				if (!playing) {
					stateLayout.setContentDescription("进入播放页播放" + ((RadioData) detailsPageData.radio).name);
				} else {
					stateLayout.setContentDescription("进入播放页");
				}
			}
		} else {
			// Playing AodData or RecordItemBean items that have a URL get formatTitle applied to
			// the stored title; any other data uses the raw stored title.
			if (generalBaseData != null && generalBaseData instanceof AodData && !CommUtils.isEmpty(generalBaseData.url)) {
				if (!playing) {
					stateLayout.setContentDescription("进入播放页播放" + CommUtils.formatTitle(lastSubTitle));
				} else {
					stateLayout.setContentDescription("进入播放页");
				}
			} else if (generalBaseData != null && generalBaseData instanceof RecordItemBean && !CommUtils.isEmpty(generalBaseData.url)) {
				if (!playing) {
					stateLayout.setContentDescription("进入播放页播放" + CommUtils.formatTitle(lastSubTitle));
				} else {
					stateLayout.setContentDescription("进入播放页");
				}
			} else {
				if (!playing) {
					stateLayout.setContentDescription("进入播放页播放" + lastSubTitle);
				} else {
					stateLayout.setContentDescription("进入播放页");
				}
			}

		}
	}

	private void setStateError() {
		hideErrorIndicator();
	}

	private void hideBusyIndicator() {
	}

	private void setStateBusy() {
		hideBusyIndicator();
	}

	private void hideErrorIndicator() {
	}

	private void setStateIdle() {
		hideBusyIndicator();
		hideErrorIndicator();
	}

	/**
	 * refreshByPlayType runs first so titles and subtitles match the engine's list data. The
	 * switch then maps the state code to a status string and an indicator call, and
	 * updatePlayState finally chooses the icon from isPlayingState.
	 */
	private void updateStateView(int state) {
		refreshByPlayType();
		switch (state) {
		case -7:
			setStateError();
			break;
		case PlayEngine.STATE_ERROR:
			setStateError();
			updateTitles("连接失败，重试中");
			break;
		case PlayEngine.STATE_CONNECTING:
			setStateBusy();
			updateTitles("连接中");
			break;
		case 2:
			setStateBusy();
			updateTitles("交互中");
			break;
		case PlayEngine.STATE_BUFFERING:
			setStateBusy();
			updateTitles("缓冲中");
			break;
		case PlayEngine.STATE_PLAYING:
			setStateIdle();
			updateTitles("播放中");
			break;
		case PlayEngine.STATE_SEEKING:
			setStateBusy();
			updateTitles("定位中");
			break;
		case PlayEngine.STATE_PAUSED:
			setStateIdle();
			updateTitles("已暂停");
			break;
		case -9:
			setStateIdle();
			updateTitles("已停止");
			break;
		case 6:
			setStateIdle();
			updateTitles("已停止");
			break;
		case 5:
			setStateBusy();
			updateTitles("停止中");
			break;
		case 11:
			// Leaves the texts as they are, but updatePlayState below still runs.
			break;
		case -3:
			setStateIdle();
			updateTitles("录音文件未找到");
			break;
		case -8:
			setStateIdle();
			updateTitles("播放文件未找到");
			break;
		case -5:
			setStateError();
			updateTitles("解码器出现错误");
			break;
		case -2:
			setStateError();
			updateTitles("不支持的媒体格式");
			break;
		case -6:
			setStateError();
			updateTitles("录音播放错误");
			break;
		default:
			// Unlisted state codes still reach updateTitles, so a changed engine title is picked
			// up.
			updateTitles("");
			break;
		}

		updatePlayState(PlayEngine.isPlayingState(state));
	}

	/**
	 * Does nothing while the engine title equals lastSubTitle; for example, a second call with the
	 * same title leaves the texts set by refreshByPlayType untouched. On a change it writes the
	 * title to the subtitle for type 5, the playing item's name to the subtitle for type 1,
	 * nothing for type 4, and a title for the other types. getTitle must not return null here.
	 */
	private void updateTitles(String state) {
		PlayEngine engine = PlayEngine.getInstance();
		String mTitle = engine.getTitle();
		if (!mTitle.equals(lastSubTitle)) {
			lastSubTitle = mTitle;
			int avaWidth = CommUtils.dip2px(getActivity(), 45.0f * 2);
			int avaWidthDp = CommUtils.getScreenWidth() - avaWidth;

			PlayEngine playEngine = PlayEngine.getInstance();
			GeneralBaseData generalBaseData = playEngine.getPlayingData();

			if (playEngine.getPlayType() == 5) {
				LogUtils.debug("sync playStateFragment subTitle2 " + lastSubTitle);
				CommUtils.setLimitedText(subtitleView, lastSubTitle, 0, 16);
			} else if (playEngine.getPlayType() == 1) {
				LogUtils.debug("sync playStateFragment subTitle3 " + lastSubTitle);
				CommUtils.setLimitedText(subtitleView, PlayEngine.getInstance().getPlayingData().name, 0, 16);
			} else if (playEngine.getPlayType() != 4) {
				if (generalBaseData != null && generalBaseData instanceof AodData && !CommUtils.isEmpty(generalBaseData.url)) {
					LogUtils.debug("sync playStateFragment title1 " + lastSubTitle);
					CommUtils.setLimitedText(titleView, CommUtils.formatTitle(lastSubTitle), 0, 16);
				} else if (generalBaseData != null && generalBaseData instanceof RecordItemBean && !CommUtils.isEmpty(generalBaseData.url)) {
					LogUtils.debug("sync playStateFragment title2 " + lastSubTitle);
					CommUtils.setLimitedText(titleView, CommUtils.formatTitle(lastSubTitle), 0, 16);
				} else {
					// This branch reads name from the playing data, so the engine must have data
					// loaded here.
					LogUtils.debug("sync playStateFragment title3 " + PlayEngine.getInstance().getPlayingData().name);
					CommUtils.setLimitedText(titleView, PlayEngine.getInstance().getPlayingData().name, 0, 16);
				}
			}
		}
	}

	private void passThroughTouch(View view) {
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
	}

	/**
	 * 按播放类型刷新标题
	 */
	private void refreshByPlayType() {
		// Play types without a case here leave the title and subtitle unchanged.
		int currentPlayType = PlayEngine.getInstance().getPlayType();
		switch (currentPlayType) {
		case 5:
			updateRadioProgram();
			break;
		case 1: // 直播需要节目单
			updateLiveProgram();
			break;
		case 4: // 录音
			updateRecordTitle();
			break;
		case 3:
			updateAodTitle();
			break;
		case 2: // 专辑
			updateAlbumTitle();
			break;
		}
	}

	/**
	 * 更新电台详情页播放的节目标题
	 */
	private void updateRadioProgram() {
		LogUtils.debug("sync playstatefragment initProgramData ");
		BaseListData listData = PlayEngine.getInstance().getPlayListData();
		// The title becomes the current item's name; a page with no radio shows a fixed replay
		// label instead.
		if (listData instanceof RadioDetailsPageData) {
			RadioDetailsPageData detailsPageData = (RadioDetailsPageData) listData;
			if (detailsPageData.radio != null) {
				String subTitle = ((RadioData) detailsPageData.radio).logo;
				GeneralBaseData generalBaseData = detailsPageData.getCurPlayData();
				if (generalBaseData != null) {
					String title = generalBaseData.name;

					LogUtils.debug("sync playStateFragment title4 " + title);
					titleView.setText(title);
				}

			} else {
				titleView.setText("电台回播");
			}
		}
	}

	/**
	 * 更新直播 节目单
	 */
	private void updateLiveProgram() {
		PlayEngine playEngine = PlayEngine.getInstance();

		// For live radio, an invalid radio id shows the stored title as the subtitle and a fixed
		// live label as the title. Otherwise, a schedule page for the same radio supplies the
		// current program's name, or program_no if the name is empty. Failing that, the radio's
		// first listed program is used.
		if (playEngine.getPlayType() == 1) {
			RadioData radioData = (RadioData) playEngine.getPlayingData();
			if (!CommUtils.isValidId(radioData.id)) {
				LogUtils.debug("sync playStateFragment subTitle4 " + lastSubTitle);
				subtitleView.setText(lastSubTitle);
				CommUtils.setLimitedText(titleView, "直播中", 0, 16);
			} else {
				RadioProgramSchedulePage radioProgramSchedulePage = playEngine.getSchedulePage(0);
				if (radioProgramSchedulePage != null) {
					ProgramData program = radioProgramSchedulePage.getCurProgram();
					// The schedule page is used only when it belongs to the same radio as the
					// playing data and has a current program.
					if (((RadioData) radioProgramSchedulePage.getRadioData()).id.equals(radioData.id) && program != null) {

						if (!TextUtils.isEmpty(program.name)) {
							LogUtils.debug("sync playStateFragment title5 " + program.name);
							titleView.setText(program.name);
						} else {
							titleView.setText(R.string.program_no);
						}
					} else {
						if (radioData.programList != null && radioData.programList.size() > 0) {
							if (!TextUtils.isEmpty(radioData.programList.get(0).name)) {
								LogUtils.debug("sync playStateFragment title6 " + radioData.programList.get(0).name);
								titleView.setText(radioData.programList.get(0).name);
							} else {
								titleView.setText("直播中");
							}
						} else {
							titleView.setText("直播中");
						}
					}
				} else if (radioData.programList != null && radioData.programList.size() > 0) {
					if (!TextUtils.isEmpty(radioData.programList.get(0).name)) {
						LogUtils.debug("sync playStateFragment title7 " + radioData.programList.get(0).name);
						titleView.setText(radioData.programList.get(0).name);
					} else {
						titleView.setText(R.string.program_no);
					}
				} else {
					titleView.setText(R.string.program_no);
				}
			}
		}
	}

	/**
	 * 更新专辑触发修改显示的播放专辑数据
	 */
	private void updateAlbumTitle() {
		LogUtils.debug("sync playstatefragment initAlbumData ");
		BaseListData listData = PlayEngine.getInstance().getPlayListData();
		// Only album chapter lists change the subtitle, which is set to the album name; album must
		// be non-null.
		if (listData instanceof AlbumChaptersListData) {
			AlbumChaptersListData albumChaptersListData = (AlbumChaptersListData) listData;

			LogUtils.debug("sync playStateFragment subTitle5 " + albumChaptersListData.album.name);
			subtitleView.setText(albumChaptersListData.album.name);
		}

	}

	/**
	 * 更新点播节目的显示数据
	 */
	private void updateAodTitle() {
		// Any exception, such as playing data that is not AodData or a null url, is caught and
		// ignored, leaving the subtitle unchanged.
		try {
			PlayEngine playEngine = PlayEngine.getInstance();
			AodData curAod = (AodData) playEngine.getPlayingData();
			if (!curAod.isLocalFile()) {  //获取当前节目内容返回的AodListData
				BaseListData listData = playEngine.getPlayListData();
				if (listData instanceof AodListData) {
					AodListData aodList = (AodListData) listData;

					LogUtils.debug("sync playStateFragment subTitle7 " + aodList.djName);
					subtitleView.setText(aodList.djName);
				}

			} else {
				String path = curAod.url;
				AlbumMessageData aMessageData = AlbumMessageData.getMessage(path.substring(0, path.lastIndexOf(File.separator) + 1));
				// Local files take their parent folder as the subtitle. For example,
				// "/sdcard/music/a.mp3" splits into "", "sdcard", "music", "a.mp3", so index 2
				// gives "music". Paths with two parts or fewer leave the subtitle as is.
				String[] cs = path.split(File.separator);

				if (cs.length > 2) {
					int index = cs.length - 2;

					LogUtils.debug("sync playStateFragment subTitle6 " + cs[index]);
					subtitleView.setText(cs[index]);
				}
			}

		} catch (Exception e) {

		}
	}

	public String formatRecordTime(String time) {
		String formatStr = "";
		String[] datas = time.split("_");
		if (datas != null && datas.length > 1) {
			time = datas[1];
			// String.split takes a regex, so the dot is wrapped in a character class to match only
			// a literal dot.
			String[] contents = time.split("[.]");
			if (contents != null && contents.length >= 4) {
				formatStr = contents[0] + ":" + contents[1] + ":" + contents[2];
			}
		}
		return formatStr;
	}

	/**
	 * 更新录音的 显示数据
	 */
	private void updateRecordTitle() {
		// For play type 4 the list must be a RecordListData, or the cast throws.
		RecordListData recordListData = (RecordListData) PlayEngine.getInstance().getPlayListData();
		RecordItemBean recordItemBean = recordListData.getCurRecordItemBean();
		if (recordItemBean != null) {
			// An empty playbackPath gives the title "录音 " plus the formatted time and uses
			// chineseName as the subtitle. Otherwise the parent folder of playbackPath becomes the
			// subtitle.
			if (recordItemBean.playbackPath.equals("")) {
				String target = "录音 " + formatRecordTime(recordItemBean.showName);
				CommUtils.setLimitedText(titleView, target, 0, 16);

				LogUtils.debug("sync playStateFragment subTitle8 " + recordItemBean.chineseName);
				subtitleView.setText(recordItemBean.chineseName);
			} else {
				String curPath = recordItemBean.playbackPath.toString();

				AlbumMessageData aMessageData = AlbumMessageData.getMessage(curPath.substring(0, curPath.lastIndexOf(File.separator) + 1));
				if (aMessageData != null) {

				}
				String[] cs = recordItemBean.playbackPath.split(File.separator);
				if (cs.length > 2) {
					int index = cs.length - 2;

					LogUtils.debug("sync playStateFragment subTitle9 " + cs[index]);
					subtitleView.setText(cs[index]);
				}

				LogUtils.debug("sync playStateFragment title8 " + lastSubTitle);
				// lastSubTitle here holds the value stored by the previous updateTitles call,
				// because updateStateView refreshes by play type before calling updateTitles.
				CommUtils.setLimitedText(titleView, lastSubTitle, 0, 16);
			}
		}
	}

	private void resetDisplay() {
	}

	@Override
	public void onStateChanged() {
		PlayEngine playEngine = PlayEngine.getInstance();
		updateStateView(playEngine.getState());
	}

	@Override
	public void onProgressChanged() {
		PlayEngine playEngine = PlayEngine.getInstance();
		updateStateView(playEngine.getState());
	}

	/**
	 * Reads hours and minutes from "HH:mm", for example "08:30" gives 30600. It returns 0 without
	 * a colon and 0 without a current program; startSeconds is updated only when a program exists.
	 */
	private int computeStartSeconds() {
		int start = 0;
		if (currentProgram != null) {
			LogUtils.debug("当前节目的时间 programData.start_time " + currentProgram.start_time);
			String[] contents = currentProgram.start_time.split(":");
			int h = 0;
			int m = 0;
			if (contents.length >= 2) {
				h = CommUtils.parseInt(contents[0]);
				m = CommUtils.parseInt(contents[1]);
			}
			start = h * 3600 + m * 60;
			startSeconds = start;
		}
		return start;
	}

	/**
	 * Same parsing as computeStartSeconds, with no day added when the end time is earlier than the
	 * start.
	 */
	private int computeEndSeconds() {
		int end = 0;
		if (currentProgram != null) {
			String[] contents = currentProgram.end_time.split(":");
			int h = 0;
			int m = 0;
			if (contents.length >= 2) {
				h = CommUtils.parseInt(contents[0]);
				m = CommUtils.parseInt(contents[1]);
			}
			end = h * 3600 + m * 60;
			endSeconds = end;
		}
		return end;
	}

	private void updateProgressFromPlayer() {
		PlayEngine playEngine = PlayEngine.getInstance();
		// Live radio is ignored here because its progress comes from the program timer. Type 5
		// cancels that timer and, when a ProgramData is playing, recomputes its times. Other types
		// read the engine's duration and position.
		if (playEngine.getPlayType() != 1) {
			if (playEngine.getPlayType() == 5) {
				if (progressTimer != null) {
					progressTimer.cancel();
					progressTimer = null;
				}

				if (PlayEngine.getInstance().getPlayingData() instanceof ProgramData) {
					currentProgram = (ProgramData) PlayEngine.getInstance().getPlayingData();
					int tempStartSeconds = computeStartSeconds();
					int tempEndSeconds = computeEndSeconds();
					// Example: 08:30 to 09:00 gives 32400 - 30600 = 1800 seconds.
					durationSeconds = tempEndSeconds - tempStartSeconds;
					LogUtils.debug("回播开始时间 " + tempStartSeconds + " 结束时间 ：" + tempEndSeconds);
				}

				int millisPlayed = playEngine.getPosition();
				if (durationSeconds != 0) {
					int progress = millisPlayed * PERCENT_SCALE / durationSeconds;

				}
			} else {
				int duration = playEngine.getDuration();
				int position = playEngine.getPosition();
				if (duration != 0) {
					int progress = position * PERCENT_SCALE / duration;
				}
			}
		}
	}

	/**
	 * currentProgram must be non-null; refreshCurrentProgram checks this before calling. The
	 * elapsed time is measured against the device's local clock, and any earlier timer is
	 * cancelled first so only one ticks.
	 */
	private void startProgramTimer() {
		int nowHour = 0;
		int nowMin = 0;
		int nowSecond = 0;
		// Runs on the Timer's background thread, so it only posts a message and leaves view work
		// to handleMessage.
		TimerTask timerTask = new TimerTask() {

			@Override
			public void run() {
				Message msg = new Message();
				msg.what = MSG_PROGRESS_TICK;
				if (handler != null) {
					handler.sendMessage(msg);
				}
			}
		};

		if (progressTimer != null) {
			progressTimer.cancel();
			progressTimer = null;
		}
		Calendar cal = Calendar.getInstance();// 当前日期
		nowHour = cal.get(Calendar.HOUR_OF_DAY);// 获取小时
		nowMin = cal.get(Calendar.MINUTE);// 获取分钟
		nowSecond = cal.get(Calendar.SECOND);// 秒
		int nowSeconds = nowHour * 3600 + nowMin * 60 + nowSecond;

		String[] contents = currentProgram.start_time.split(":");
		if (contents.length >= 2) {
			int startHour = CommUtils.parseInt(contents[0]);
			int startMin = CommUtils.parseInt(contents[1]);
			int endHour = 0;
			int endMin = 0;
			contents = currentProgram.end_time.split(":");
			if (contents.length >= 2) {
				endHour = CommUtils.parseInt(contents[0]);
				endMin = CommUtils.parseInt(contents[1]);
			}

			// Only hours and minutes of the "HH:mm" times are used. A program ending after
			// midnight gets one day added, for example 23:00 to 01:00 gives 7200.
			durationSeconds = endHour * 3600 + endMin * 60 - startHour * 3600 - startMin * 60;
			elapsedSeconds = nowSeconds - startHour * 3600 - startMin * 60;
			if (durationSeconds < 0) {
				durationSeconds += 24 * 3600;
				// Example: 23:00 to 01:00 at 00:30 gives nowSeconds 1800 and elapsedSeconds
				// -81000. Since 1800 is less than 3600, a day is added and elapsedSeconds becomes
				// 5400.
				if (elapsedSeconds < 0 && nowSeconds < endHour * 3600 + endMin * 60) {
					elapsedSeconds += 24 * 3600;
				}
			}
			// No timer starts when the program has not begun by the clock, for example an
			// elapsedSeconds of -900 at 09:45 for a 10:00 start.
			if (elapsedSeconds >= 0) {
				startSeconds = startHour * 3600 + startMin * 60;
				endSeconds = startSeconds + durationSeconds;
				if (durationSeconds != 0) {
					int progress = elapsedSeconds * PERCENT_SCALE / durationSeconds;
				}
				progressTimer = new Timer();
				// First tick after one second, then one every second. A new TimerTask is built on
				// each call because a TimerTask can be scheduled only once.
				progressTimer.schedule(timerTask, 1000, 1000);
			}
		}
	}

	/**
	 * Reads the current program from schedule page 0 on every call, and clears it when there is no
	 * page. Only live radio (type 1) with a program starts or restarts the timer; for other types
	 * the timer is left as it is.
	 */
	protected void refreshCurrentProgram() {
		PlayEngine playEngine = PlayEngine.getInstance();
		RadioProgramSchedulePage radioProgramSchedulePage = playEngine.getSchedulePage(0);
		currentProgram = radioProgramSchedulePage != null ? radioProgramSchedulePage.getCurProgram() : null;
		if (PlayEngine.getInstance().getPlayType() == 1) {
			if (currentProgram != null) {
				startProgramTimer();
			}
		}
	}

}
