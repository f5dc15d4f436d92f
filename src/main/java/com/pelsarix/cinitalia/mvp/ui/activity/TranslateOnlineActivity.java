/*
 * Translates text between Chinese and Italian in one activity, taking input that is typed or read
 * from a camera photo by an OCR service, and can speak the result aloud. The int flag picks the
 * direction: it sets the language codes that doTranslate sends, the title text, and it is stored
 * with each history entry. A successful translation is put at the front of the adapter's list,
 * which is written to the ACache under one key on every onPause and read back in initData. A photo
 * goes through the permission check, the camera activity, onActivityResult and handleOrcResult
 * before its text lands in the input field.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.ocr.RecognizeService;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.translate.TransApi;
import com.baidu.tts.TTSManager;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.utils.ThemeUtil;
import com.pelsarix.cinitalia.app.utils.Values;
import com.pelsarix.cinitalia.mvp.model.entity.translate.TranslateHistory;
import com.pelsarix.cinitalia.mvp.presenter.TranslateOnlinePresenter;
import com.pelsarix.cinitalia.mvp.ui.adapter.TranslateHistoryAdapter;
import com.pelsarix.cinitalia.mvp.ui.adapter.decoration.TranslateHistoryDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravotra.common.ACache;
import com.bravotra.common.Tool;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.base.action.ClickAction;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.LanguageKeeper;
import me.jessyan.art.utils.Preconditions;

import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

public class TranslateOnlineActivity extends BaseActivity<TranslateOnlinePresenter>
        implements IView, ClickAction, pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {

  @BindView(R.id.bar)
  RelativeLayout toolbar;
  @BindView(R.id.take_photo)
  ImageView mTakePhoto;
  @BindView(R.id.text)
  EditText mPhotoResult;
  @BindView(R.id.translate)
  Button mTranslate;
  @BindView(R.id.result)
  TextView mResult;
  @BindView(R.id.take_voice)
  ImageView mTakeVoice;
  @BindView(R.id.histories)
  RecyclerView mHistoryList;
  @BindView(R.id.head_title)
  TextView title;
  @BindView(R.id.clear)
  TextView clear;
  /**
   * Storage write and camera access are checked together; if either is missing,
   * startWithCheckPermissions requests both with request code 1000 instead of opening the camera.
   */
  String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
  /**
   * Created in obtainPresenter rather than in initData, because initRecyclerView attaches it and
   * registers its click listener, so it must exist before that runs; its info list is the one
   * in-memory history that addHistory, doClear, saveHistory and loadHistories change or read.
   */
  private TranslateHistoryAdapter mTranslateHistoryAdapter;
  /**
   * Single file in app-private storage that the camera activity writes and recognition reads, so
   * each new photo overwrites the last one.
   */
  private File tmpFile;
  /**
   * Tags the camera launch so that onActivityResult runs recognition only for this request.
   */
  private static final int REQUEST_CODE_ACCURATE_BASIC = 107;
  /**
   * Key under which the history list is stored as Gson JSON; saveHistory writes it and
   * loadHistories reads it.
   */
  private static final String CACHE_HISTORY_KEY = "translate_history";
  private TransApi transApi;
  private int flag = 0;// 0-中文to意大利语 1- 意大利语 to中文

  @Override
  public int initView(Bundle savedInstanceState) {
    ThemeUtil.transportStatus(this);
    setTheme();
    //初始化
    transApi = new TransApi(
        Values.BaiDu.getTranslateAppId(),
        Values.BaiDu.getTranslateSecretKey());
    return R.layout.activity_translate_online;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // Resolved once; orcText passes this path to the camera and onActivityResult reads the image
    // from the same path.
    tmpFile = new File(getFilesDir(), "tmp.jpg");
    // When the kept language ID is "1", the direction starts as Italian to Chinese (flag 1);
    // otherwise it stays 0.
    if (LanguageKeeper.getLanguageID(this).equals("1")) {
      flag = 1;
    }
    if (ThemeUtil.isSimpleWhile()) {
      Tool.barTool().setLightStatusBar(this, true);
    }
    attachBar(toolbar);
    updateTitle();
    initRecyclerView();
    initClickAction();
    // The token request is asynchronous and its outcome is only logged; nothing else in the
    // activity waits on it.
    initAccessTokenWithAkSk();
    // Runs after initRecyclerView has attached the adapter, so the notifyDataSetChanged in
    // loadHistories reaches the list.
    loadHistories();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Runs on every pause, not only on exit, so the cache matches the list each time the activity
    // leaves the foreground.
    saveHistory();
    TTSManager.get().release();
  }

  private void updateTitle() {
    //设置标题
    if (flag == 1) {
      title.setText(getResources().getString(R.string.translate_it_to_zh));
    } else {
      title.setText(getResources().getString(R.string.translate_zh_to_it));
    }
  }

  private void initRecyclerView() {
    //初始化RecyclerView
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mHistoryList.setLayoutManager(layoutManager);
    mHistoryList.setAdapter(mTranslateHistoryAdapter);
    mHistoryList.addItemDecoration(new TranslateHistoryDecoration(
        DividerItemDecoration.VERTICAL, getColor(R.color.article_divider_color)));
    // A tapped row is restored through onHistoryItemClicked by its adapter position.
    mTranslateHistoryAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
      @Override
      public void onItemClick(View view, int viewType, Object data, int position) {
        onHistoryItemClicked(position);
      }
    });
  }

  private void initClickAction() {
    setOnClickListener(mTakePhoto);
    setOnClickListener(mTranslate);
    setOnClickListener(mTakeVoice);
    setOnClickListener(clear);
    setOnClickListener(title);
  }

  private void initAccessTokenWithAkSk() {
    OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
      @Override
      public void onResult(AccessToken result) {
        Timber.d("success!! initAccessTokenWithAkSk");
      }

      @Override
      public void onError(OCRError error) {
        error.printStackTrace();
        Timber.d("failed==" + error.getMessage());
      }
    }, getApplicationContext(), Values.BaiDu.getAppKey(), Values.BaiDu.getAppSecret());
  }

  @Override
  public void onClick(View view) {
    // Routes by view id; the title also acts as the direction switch.
    switch (view.getId()) {
      case R.id.clear:
        doClear();
        break;
      case R.id.head_title:
        switchFlag();
        break;
      case R.id.take_photo:
        startWithCheckPermissions();
        break;
      case R.id.take_voice:
        playVoice();
        break;
      case R.id.translate:
        doTranslate();
        break;
      default:
        break;
    }
  }

  @Override
  public TranslateOnlinePresenter obtainPresenter() {
    mTranslateHistoryAdapter = new TranslateHistoryAdapter(new ArrayList<>());
    return new TranslateOnlinePresenter(ArtUtils.obtainAppComponentFromContext(this));
  }

  @Override
  public void showMessage(@NonNull String message) {
    Preconditions.checkNotNull(message);
    ArtUtils.snackbarText(message);
  }

  @Override
  public void handleMessage(@NonNull Message message) {
    Preconditions.checkNotNull(message);
    switch (message.what) {
    }
  }

  @Override
  public void showLoading() {
  }

  @Override
  public void hideLoading() {
  }


  private void startWithCheckPermissions() {
    if (!Tool.perms().isGranted(permissions)) {
      Tool.perms().request(this, getString(R.string.app_name) + getString(R.string.permission_request_tip),
          1000, permissions);
    } else {
      orcText();
    }
  }

  private void orcText() {
    Intent intent = new Intent(this, CameraActivity.class);
    intent.putExtra("outputFilePath",
        tmpFile.getAbsolutePath());
    intent.putExtra("contentType",
        "general");
    startActivityForResult(intent, REQUEST_CODE_ACCURATE_BASIC);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_CODE_ACCURATE_BASIC && resultCode == Activity.RESULT_OK) {
      // Recognition reads the file the camera wrote; cancelled results and other request codes are
      // ignored.
      RecognizeService.recAccurateBasic(this, tmpFile.getAbsolutePath(), new RecognizeService.ServiceListener() {
        @Override
        public void onResult(String result) {
          Timber.tag(TAG).d("REQUEST_CODE_ACCURATE_BASIC:" + result);
          String text = handleOrcResult(result);
          // An empty recognition result leaves the current input untouched; any other result
          // replaces it.
          if (!TextUtils.isEmpty(text)) {
            mPhotoResult.setText(text);
          }
        }
      });
    }

  }

  private String handleOrcResult(String result) {
    //{"log_id": 1784837909269820707, "words_result_num": 1, "words_result": [{"words": "Sam's"}]}
    String text = "";
    // Each "words" entry is appended in order with no separator, so the segments "Ciao" and
    // "mondo" give "Ciaomondo". On a parse error the exception is logged and whatever text was
    // already collected is returned, which is "" if the failure comes before the first segment.
    try {
      JSONObject json = new JSONObject(result);
      JSONArray array = json.getJSONArray("words_result");
      for (int i = 0; i < array.length(); i++) {
        JSONObject obj = array.getJSONObject(i);
        String item = obj.getString("words");
        text += item;
      }
    } catch (Exception e) {
      Timber.d(e.getMessage());
    }
    return text;
  }

  /**
   * Joins every "dst" segment in order with no separator; on a parse error "" is returned.
   */
  private String handleTranslateResult(String result) {
    //{"from":"it","to":"zh","trans_result":[{"src":"{\"log_id\": 1784837909269820707,","dst":"{\"log_id\": 1784837909269820707,"}]}
    String text = "";
    try {
      JSONObject json = new JSONObject(result);
      JSONArray array = json.getJSONArray("trans_result");
      for (int i = 0; i < array.length(); i++) {
        JSONObject obj = array.getJSONObject(i);
        String item = obj.getString("dst");
        text += item;
      }
    } catch (Exception e) {
      Timber.tag(TAG).d(e.getMessage());
      // Unlike handleOrcResult, a failure here discards any partial text, so doTranslate treats it
      // as an error.
      return "";
    }
    return text;
  }

  private void doTranslate() {
    String text = mPhotoResult.getText().toString();
    // Empty input sends no request.
    if (TextUtils.isEmpty(text)) {
      return;
    }
    // flag 0 gives zh to it, and any other value gives it to zh; both are fixed here, so switching
    // direction later does not change a request already in flight.
    String from = flag == 0 ? "zh" : "it";
    String to = flag == 0 ? "it" : "zh";
    // just("") only triggers map, where the blocking getTransResult call runs on an io thread
    // because of subscribeOn; observeOn hands the JSON back to the main thread so the views can be
    // updated.
    Observable.just("").map(
        new Function<String, String>() {
          @Override
          public String apply(String s) throws Exception {
            return transApi.getTransResult(text, from, to);
          }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        .subscribe(new Consumer<String>() {
          @Override
          public void accept(String json) throws Exception {
            String text = handleTranslateResult(json);
            // An empty parse result, whether from a malformed response or one with no segments,
            // shows the same error toast as a network failure.
            if (TextUtils.isEmpty(text)) {
              toast(getResources().getString(R.string.translate_error));
              return;
            }
            mResult.setText(text);
            // Called after mResult is set because addHistory reads both text views to build the
            // entry.
            addHistory();
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            toast(getResources().getString(R.string.translate_error));
          }
        });
  }

  private void playVoice() {
    // Speaks the current result text; nothing happens when it is empty, and the Boolean that
    // tryPlay emits is ignored.
    String text = mResult.getText().toString();
    if (TextUtils.isEmpty(text)) {
      return;
    }
    TTSManager.get().tryPlay(text).subscribe(new Consumer<Boolean>() {
      @Override
      public void accept(Boolean aBoolean) throws Exception {

      }
    });
  }

  private void addHistory() {
    String from = mPhotoResult.getText().toString();
    String to = mResult.getText().toString();
    TranslateHistory history = new TranslateHistory();
    history.setFrom(from);
    history.setTo(to);
    history.setFlag(flag);
    // An entry with the same direction and the same source text as an existing one is not added,
    // even if its translation differs; for example "ciao" at flag 1 is stored once, but "ciao" at
    // flag 0 is still added.
    for (int i = 0; i < mTranslateHistoryAdapter.getInfos().size(); i++) {
      TranslateHistory h = mTranslateHistoryAdapter.getInfos().get(i);
      if (history.getFlag() == h.getFlag() && Tool.string().isEquals(h.getFrom(), history.getFrom())) {
        return;
      }
    }
    // Newest entries go to index 0, so the list reads newest first.
    mTranslateHistoryAdapter.getInfos().add(0, history);
    mTranslateHistoryAdapter.notifyDataSetChanged();
  }

  private void saveHistory() {
    List<TranslateHistory> history = new ArrayList<>();
    // Copies entries newest first and stops once the copy holds 101 entries; older entries past
    // that point are not written.
    for (TranslateHistory h : mTranslateHistoryAdapter.getInfos()) {
      history.add(h);
      if (history.size() > 100) {
        break;
      }
    }
    String json = new Gson().toJson(history);
    Tool.log().d("save history:" + json);
    // Overwrites the previous cached value; an empty list is written as "[]".
    ACache.get(this).put(CACHE_HISTORY_KEY, json);
  }

  private void loadHistories() {
    String json = ACache.get(this).getAsString(CACHE_HISTORY_KEY);
    // A missing or empty cache value leaves the adapter list as it is.
    if (Tool.string().isEmpty(json)) {
      return;
    }
    Tool.log().d("loadHistories history:" + json);
    List<TranslateHistory> histories = new Gson()
        .fromJson(json, new TypeToken<List<TranslateHistory>>() {
        }.getType());
    if (histories != null) {
      // Replaces the list rather than merging, so any entries already in it are dropped.
      mTranslateHistoryAdapter.getInfos().clear();
      for (TranslateHistory item : histories) {
        mTranslateHistoryAdapter.getInfos().add(item);
      }
      mTranslateHistoryAdapter.notifyDataSetChanged();
    }
  }

  private void doClear() {
    // Only the in-memory list is cleared; the cache is overwritten with the empty list at the next
    // onPause.
    mTranslateHistoryAdapter.getInfos().clear();
    mTranslateHistoryAdapter.notifyDataSetChanged();
  }

  private void onHistoryItemClicked(Integer position) {
    // The direction is restored along with the texts, so the next translate uses the entry's
    // languages.
    TranslateHistory history = mTranslateHistoryAdapter.getItem(position);
    flag = history.getFlag();
    mPhotoResult.setText(history.getFrom());
    mResult.setText(history.getTo());
    // Puts the cursor at the end of the restored source text.
    mPhotoResult.setSelection(history.getFrom().length());
    updateTitle();
  }

  private void switchFlag() {
    if (flag == 0) {
      flag = 1;
    } else {
      flag = 0;
    }
    updateTitle();
    // Swaps the two texts so the previous translation becomes the new input under the reversed
    // direction: input A with result B becomes input B with result A.
    updateText();
  }

  private void updateText() {
    String to = mResult.getText().toString();
    String from = mPhotoResult.getText().toString();
    mResult.setText(from);
    mPhotoResult.setText(to);
  }

  public void attachBar(View view) {
    // The toolbar is looked up inside the passed bar layout; its own title is hidden because
    // head_title shows the direction.
    setSupportActionBar((Toolbar) view.findViewById(R.id.toolbar));
    ActionBar ab = getSupportActionBar();
    if (ab != null) {
      ab.setDisplayShowTitleEnabled(false);
    }
    enableHome(true);
    TypedValue typedValue = new TypedValue();
    getTheme().resolveAttribute(R.attr.themeTextColorPrimary, typedValue, true);
    Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
    // Replaces the default up indicator with the back drawable; onOptionsItemSelected finishes the
    // activity when it is pressed.
    getSupportActionBar().setHomeAsUpIndicator(upArrow);
  }

  protected void enableHome(boolean enable) {
    getSupportActionBar().setDisplayShowHomeEnabled(enable);
    getSupportActionBar().setDisplayHomeAsUpEnabled(enable);
  }

  protected void setTheme() {
    if (ThemeUtil.isSimpleWhile()) {
      Tool.barTool().setLightStatusBar(this, true);
    }
    // Called from initView; the light status bar set here for the simple white theme is set again
    // in initData.
    setTheme(ThemeUtil.getCurrentTheme());
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
    // onPermissionsDenied on this activity.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {
    // A grant opens the camera right away, continuing the request made in
    // startWithCheckPermissions; a denial does nothing.
    orcText();
  }

  @Override
  public void onPermissionsDenied(int requestCode, List<String> perms) {

  }
}
