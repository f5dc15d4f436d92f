/*
 * A base activity that gives subclasses a shared title bar, status-bar styling, analytics
 * reporting and cleanup of protocol pages. After a layout is set, the status bar is either tinted
 * with getStatusColor or made transparent, depending on the overridable hooks isNeedFullControl
 * and isFullSrceen. onCreate builds the Handler that actionLoadOnClick posts to, so actions can
 * only be queued after onCreate has run. onCreate also runs init, except in Welcome on API 23 and
 * up. onDestroy cancels every registered page and hands the application context field back if this
 * activity still holds it.
 */
package com.pelsarix.cinitalia;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.soltetro.ui.ActivityFinisher;
import cn.soltetro.protocol.Action;
import cn.soltetro.protocol.BaseProtocolPage;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.DebugLog;
import cn.soltetro.utils.LogUtils;

import com.baidu.mobstat.StatService;
import com.pelsarix.cinitalia.dialog.MsgDialog;
import com.pelsarix.cinitalia.fragment.NewPlayStateFragment;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.pelsarix.cinitalia.locale.LocaleHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class BaseAppCmpatActivity extends AppCompatActivity implements View.OnClickListener {

	public NewPlayStateFragment playStateFragment;

	private static final int DIALOG_WAIT = 102;

	/** 异步处理返回消息 */
	private Handler fHandler = null;
	/**
	 * This is the only message code that handleMessage acts on; any other code reaches the default
	 * branch and is ignored.
	 */
	private static final int MSG_WHAT_ACTION_LOAD = 103;
	/** 消息中传送的数据参数 */
	private static final String MSG_PARAM_ACTION = "action";

	/**页面列表*/
	private ArrayList<BaseProtocolPage> mProtocolPageList = new ArrayList<BaseProtocolPage>();

	private ImageView iv_back;
	private TextView tv_title;
	private TextView tv_right;
	private TextView tv_left;
	private View tv_select;

	/**
	 * Created lazily by getMsgDialog, reused for the life of the activity, and dismissed in
	 * onDestroy.
	 */
	private MsgDialog msgDailog;

	/**
	 * Status-bar setup must run after super.setContentView, because both refresh methods read the
	 * first child of the content view, and that child exists only once the layout is inflated.
	 * Full screen is applied only when both hooks return true and the API level is 19 or higher.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		if(isNeedFullControl()){
			initStatusBar();
		}
		// 设置全屏幕
		if (isNeedFullControl() && isFullSrceen()
				&& android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			ActivityFinisher.setupFullScreen(this);
		}

	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}


	/**
	 * Each view is optional: an id the layout lacks leaves its field null, and the setters below
	 * check for null, so layouts without a title bar are safe. The right, left and select views
	 * start hidden. Only the back button gets a click listener, which is routed to onClick.
	 */
	public void initTitle() {
		View v = null;
		v = findViewById(R.id.iv_back);
		if (null != v) {
			iv_back = (ImageView)v;
			iv_back.setOnClickListener(this);
		}

		v = findViewById(R.id.tv_title);
		if (null != v) {
			tv_title = (TextView)v;
		}

		v =  findViewById(R.id.tv_right);
		if (null != v) {
			tv_right =(TextView) v;
			tv_right.setVisibility(View.GONE);
		}

		v = findViewById(R.id.tv_left);
		if (null != v) {
			tv_left =(TextView) v;
			tv_left.setVisibility(View.GONE);
		}

		v = findViewById(R.id.tv_select_layout);
		if (null != v) {
			tv_select = v;
			tv_select.setVisibility(View.GONE);
		}
	}

	public TextView getLeftView() {
		return tv_left;
	}

	public TextView getRightView() {
		return tv_right;
	}

	public ImageView getBackView() {
		return iv_back;
	}

	public View getSelectView() {
		return tv_select;
	}

	public TextView getTitleView() {
		return tv_title;
	}

	public void setTitle(int resID) {
		if (null != tv_title) {
			tv_title.setText(resID);
		}
	}

	public void setTitle(String resID) {
		if (null != tv_title) {
			tv_title.setText(resID);
		}
	}

	public void setRightBtnTitle(int resID) {
		if (null != tv_right) {
			tv_right.setText(resID);
		}
	}

	public void setRightVisble(int visble) {
		if (null != tv_right) {
			tv_right.setVisibility(visble);
		}
	}

	public void setBacktVisble(int visble) {
		if (null != iv_back) {
			iv_back.setVisibility(visble);
		}
	}

	public void showToast(int resID) {
		Toast.makeText(this, resID, Toast.LENGTH_SHORT).show();
	}

	/**
	 * This changes the locale on the shared Resources configuration, so only resources loaded
	 * after the call pick up the new language.
	 */
	public void initLanguage(){
		Resources resources = getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		Configuration config = resources.getConfiguration();
		config.locale = LocaleHelper.getLocale(this);
		resources.updateConfiguration(config, dm);
	}

	private void initStatusBar(){
		if(isFullSrceen()){
			refreshStatusFull();
		}else{
			refreshStatusColor();
		}
	}

	public void refreshStatusColor(){
		//修改状态栏颜色，4.4+生效
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			// On API 21 and up the window can color the status bar directly, and fitsSystemWindows
			// on the first child keeps content below the bar.
			final Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getStatusColor());
			ViewGroup mContentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
			View mChildView = mContentView.getChildAt(0);
			if (mChildView != null) {
				mChildView.setFitsSystemWindows(true);
			}
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// API 19–20 has no status-bar color, so the bar is made translucent and a colored View
			// of height_statusbar is put at index 0 of the content view, with the old first child
			// pushed down by the same height.
			Window win = getWindow();
			ViewGroup decorViewGroup = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
			win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			int statusBarHeight = getResources().getDimensionPixelSize(R.dimen.height_statusbar);
			View firstView = decorViewGroup.getChildAt(0);
			if (firstView != null){
				firstView.setFitsSystemWindows(false);
				FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) firstView.getLayoutParams();
				// This guard stops a second call from shifting again. With a bar height of 24 and
				// a topMargin of 0, the margin becomes 24. A later call sees 24, which is not
				// below 24, and skips. A child whose own height equals the bar height is treated
				// as the bar and not moved.
				if(lp != null && lp.topMargin < statusBarHeight && lp.height != statusBarHeight){
					lp.topMargin += statusBarHeight;
					firstView.setLayoutParams(lp);
				}
			}
			// If the first child already has exactly the bar height, it is recolored rather than
			// given another bar on top.
			View statusView = decorViewGroup.getChildAt(0);
			if(statusView != null && statusView.getLayoutParams() != null && statusView.getLayoutParams().height == statusBarHeight){
				statusView.setBackgroundColor(getStatusColor());
			} else {
				View statusBarView = new View(this);
				ViewGroup.LayoutParams lParams = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						statusBarHeight);
				statusBarView.setBackgroundColor(getStatusColor());
				decorViewGroup.addView(statusBarView, 0, lParams);
			}
		}
	}

	/**
	 * Reverses refreshStatusColor: on API 21 and up it sets a transparent color and turns off
	 * fitsSystemWindows. On API 19–20 it removes the inserted bar view and takes the bar height
	 * back out of the content's top margin.
	 */
	public void refreshStatusFull(){
		//透明状态栏，4.4+生效
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			final Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
			ViewGroup mContentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
			View mChildView = mContentView.getChildAt(0);
			if (mChildView != null) {
				mChildView.setFitsSystemWindows(false);
			}
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window win = getWindow();
			ViewGroup decorViewGroup = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
			View firstView = decorViewGroup.getChildAt(0);
			if (firstView != null){
				firstView.setFitsSystemWindows(false);
			}
			int statusBarHeight = getResources().getDimensionPixelSize(R.dimen.height_statusbar);
			win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			if(firstView != null && firstView.getLayoutParams() != null && firstView.getLayoutParams().height == statusBarHeight){
				decorViewGroup.removeView(firstView);
				firstView = decorViewGroup.getChildAt(0);
			}
			if (firstView != null){
				FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) firstView.getLayoutParams();
				// A margin of 24 with a bar height of 24 goes back to 0; a margin below the bar
				// height is left as it is, so the margin never goes negative.
				if(lp != null && lp.topMargin >= statusBarHeight){
					lp.topMargin -= statusBarHeight;
					firstView.setLayoutParams(lp);
				}
			}
		}
	}

	/**
	 * Subclasses override these two hooks. When isNeedFullControl returns false, setContentView
	 * leaves the status bar alone.
	 */
	public boolean isFullSrceen() {
		return false;
	}

	public boolean isNeedFullControl() {
		return true;
	}

	/**
	 * Both API paths of refreshStatusColor use this color.
	 */
	public int getStatusColor(){
		return getResources().getColor(R.color.baseColor);
	}

	/**
	 * contains uses equals, so adding the same page twice registers it only once. Registered pages
	 * are cancelled in onDestroy.
	 */
	public void addProtocolPage(BaseProtocolPage p) {
		if (mProtocolPageList.contains(p) == false) {
			mProtocolPageList.add(p);
		}
		LogUtils.debug(getClass().getCanonicalName() + " addProtocolPage mProtocolPageList size: " + mProtocolPageList.size()+" "+p);
	}

	public MsgDialog getMsgDialog() {
		if (msgDailog == null) {
			msgDailog = new MsgDialog(this);
		}
		return msgDailog;
	}

	public void dismissMsgDialog() {
		if (msgDailog != null) {
			msgDailog.dismiss();
		}
	}

	/**
	 * A null list is ignored, but an empty list still posts a message. The actions run later, when
	 * the Handler processes the message, not during this call. fHandler is assigned in onCreate,
	 * so this must not be called before onCreate.
	 */
	public void actionLoadOnClick(ArrayList<Action> action) {
		if (null != action) {
			Message msg = new Message();
			msg.what = MSG_WHAT_ACTION_LOAD;
			Bundle data = new Bundle();
			msg.setData(data);
			data.putSerializable(MSG_PARAM_ACTION, action);
			fHandler.sendMessage(msg);
			LogUtils.debug("BaseFragmentActivity.actionLoadOnClick size: " + action.size());
		}
	}

	/**
	 * After Navigator.back the key event is still passed to super, so the default key handling
	 * also runs.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			Navigator.back(this);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtils.info("onCreate " + getClass().getName());
		DebugLog.write("baseactivity","","onCreate " + getClass().getName());
		MobclickAgent.setDebugMode(true);

		// new Handler() binds to the looper of the thread running onCreate. Messages that arrive
		// after the activity starts finishing are dropped. Otherwise each Action in the list gets
		// onLoad with the window's decor view, in list order.
		fHandler = new Handler() {
			public void handleMessage(Message msg) {
				if (isFinishing() == false) {
					Bundle data = null;
					switch (msg.what) {
						case MSG_WHAT_ACTION_LOAD:
							data = msg.getData();
							if (data != null) {
								ArrayList<Action> aList = (ArrayList<Action>) data
										.getSerializable(MSG_PARAM_ACTION);
								if (aList != null) {
									for (int i = 0; i < aList.size(); i++) {
										aList.get(i).onLoad(getWindow().getDecorView());
									}
								}
							}
							break;
						default:
							break;
					}
					super.handleMessage(msg);
				}
			}
		};

		// On API 23 and up, Welcome skips init here; every other activity runs init on creation.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this instanceof Welcome) {
		}
		else{
			init();
		}
	}

	/**
	 * Runs on every non-Welcome activity creation, so these setup calls repeat for each such
	 * activity, in this fixed order.
	 */
	public void init(){
		// The application context field points at this activity until it is destroyed.
		SolteTroApplication.mContext = this;
		CommUtils.prepare();
		CommUtils.initWithContext(this);
		CommUtils.initComponents();
		SolteTroApplication.setIntChannelIDCode(this);

		CommUtils.completeInit();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The field is reset only if it still points here, so a newer activity that has since
		// taken the field keeps it.
		if (SolteTroApplication.mContext == this) {
			SolteTroApplication.mContext = getApplicationContext();
		}
		dismissMsgDialog();
		// Each page is cancelled and its handlers and activities are removed before the list is
		// cleared, so no page keeps a link to this activity.
		if (mProtocolPageList != null) {
			for (int i = 0; i < mProtocolPageList.size(); i++) {
				LogUtils.debug(getClass().getCanonicalName() + " onDestroy mProtocolPageList " + i +" "+mProtocolPageList.get(i));
				mProtocolPageList.get(i).cancel();
				mProtocolPageList.get(i).delAllHandler();
				mProtocolPageList.get(i).delAllActivity();
			}
			mProtocolPageList.clear();
		}
		
	}

	@Override
	public void onClick(View view) {
		// Only the back button is handled; clicks on other views that use this listener do
		// nothing.
		switch (view.getId()) {
			case R.id.iv_back:
				Navigator.back(BaseAppCmpatActivity.this);
				break;
			default:
				break;
		}
	}
	/** 隐藏播放状态栏 **/
	protected void initPlayState(){
		// Hides the view with id playbar_layout when the layout has one; if it does not, nothing
		// happens.
		View rootView = findViewById(R.id.playbar_layout);
		if (rootView != null) {
			if (playStateFragment == null){
			}
			rootView.setVisibility(View.GONE);
		}
	}
}
