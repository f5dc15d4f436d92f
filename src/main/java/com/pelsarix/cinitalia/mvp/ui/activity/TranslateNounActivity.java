/*
 * Shows the translations of one word. The word, its icon and the path and code for the request
 * come from the TranslateTagVos passed in the intent under "translate_noun_param", and the request
 * goes through the presenter. Results reach updateUI. With two or more entries it shows an
 * expandable list of tagged groups, and with exactly one it shows a flat RecyclerView of that
 * entry's details. Both adapters get the activity's languageId, which the switch bar toggles to
 * swap which language fills the first text and whose audio a tap plays. A tapped row's audio path
 * lights its speaker icon until MediaPlayerManager reports completion.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.utils.MediaPlayerManager;
import com.pelsarix.cinitalia.app.utils.ThemeUtil;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtra;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtraBody;
import com.pelsarix.cinitalia.mvp.model.entity.translate.TranslateNounData;
import com.pelsarix.cinitalia.mvp.model.entity.translate.TranslateNounDetail;
import com.pelsarix.cinitalia.mvp.model.entity.translate.TranslateTagVos;
import com.pelsarix.cinitalia.mvp.presenter.TranslateNounPresenter;
import com.pelsarix.cinitalia.mvp.ui.adapter.decoration.TranslateHistoryDecoration;
import com.bravotra.common.Tool;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DeviceUtils;
import me.jessyan.art.utils.LanguageKeeper;
import me.jessyan.art.utils.Preconditions;

/**
 * 词语翻译详情页;
 */
public class TranslateNounActivity extends BaseActivity<TranslateNounPresenter> implements IView {

    /**
     * Both this and mImageLoader are assigned only in obtainPresenter. updateUI uses mImageLoader
     * to load the word icon, so it depends on that call having run first.
     */
    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;
    @BindView(R.id.bar)
    RelativeLayout toolbar;
    @BindView(R.id.expandable_listview)
    ExpandableListView expandableListView;
    @BindView(R.id.listview)
    RecyclerView listView;
    @BindView(R.id.plane_iv)
    ImageView plane_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.zhongwen_tv)
    TextView zhongwen_tv;
    @BindView(R.id.itlian_tv)
    TextView itlian_tv;
    @BindView(R.id.translate_switch_ll)
    LinearLayout translateLL;

    /**
     * Both adapters are built once in initUI. updateUI and the language switch each pick which one
     * gets data by the size of the result list.
     */
    private ExpandableListAdapter expandableAdapter;
    private ChildViewAdapter childViewAdapter;
    /**
     * Word entry from the launching intent. It supplies the request path and code, the title, the
     * icon URL and the fallback header for groups without a tag. It is assigned only when
     * getIntent returns non-null.
     */
    private TranslateTagVos data;
    /**
     * With "1" the Italian word comes first and a tap plays the Chinese audio. With any other
     * value the Chinese word comes first and the Italian audio plays. The initial "2" is
     * overwritten from LanguageKeeper in initUI.
     */
    private String languageId = "2";

    @Override
    public int initView(Bundle savedInstanceState) {
        // The theme is applied here, before the layout id is returned for inflation, so the
        // inflated views pick up the current theme.
        ThemeUtil.transportStatus(this);
        setTheme();
        return R.layout.activity_translate_noun;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (ThemeUtil.isSimpleWhile()) {
            Tool.barTool().setLightStatusBar(this, true);
        }
        attachBar(toolbar);
        Intent intent = getIntent();
        if (intent != null) {
            // The extra is cast without a check, and requestTranslateNounData reads data's fields
            // directly, so callers must supply this extra.
            data = (TranslateTagVos) intent.getSerializableExtra("translate_noun_param");
        }
        // initUI runs before the request so both adapters exist by the time results reach
        // updateUI.
        initUI();
        requestTranslateNounData(true);
    }

    /**
     * Passes the extra's path and its body code, converted to a string, to the presenter;
     * pullToRefresh is passed through as given.
     */
    private void requestTranslateNounData(boolean pullToRefresh) {
        IntentExtra extra = data.getIntentExtra();
        extra.getPath();
        IntentExtraBody body = extra.getBody();
        mPresenter.requestTranslateNounData(Message.obtain(this), pullToRefresh,extra.getPath(),String.valueOf(body.getCode()));
    }

    public void initUI() {
        // Setting group indicator null for custom indicator
        expandableListView.setGroupIndicator(null);
        expandableAdapter = new ExpandableListAdapter(this);
        expandableListView.setAdapter(expandableAdapter);

        // Starts empty; ChildViewAdapter.updateAdapter later replaces its contents in place.
        childViewAdapter = new ChildViewAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        // The divider is one dp high. It is white under the China red theme and the gray line
        // colour otherwise.
        if (ThemeUtil.isChinaRed()) {
            listView.addItemDecoration(new TranslateHistoryDecoration(DeviceUtils.dpToPixel(this, 1), getColor(R.color.white)));
        } else {
            listView.addItemDecoration(new TranslateHistoryDecoration(DeviceUtils.dpToPixel(this, 1), getColor(R.color.gray_line)));
        }

        listView.setAdapter(childViewAdapter);

        // Only the "1" case relabels here; any other value keeps the labels the layout already
        // has.
        languageId = LanguageKeeper.getLanguageID(this);
        if ("1".equals(languageId)) {
            zhongwen_tv.setText("Italiano");
            itlian_tv.setText("简体中文");
        }

        translateLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any value other than "2" becomes "2". For example, a tap while on "2" switches
                // to "1", so the labels read Italiano then 简体中文 and rows show the Italian word
                // first.
                if ("2".equals(languageId)) {
                    languageId = "1";
                } else {
                    languageId = "2";
                }
                if ("1".equals(languageId)) {
                    zhongwen_tv.setText("Italiano");
                    itlian_tv.setText("简体中文");
                } else {
                    zhongwen_tv.setText("简体中文");
                    itlian_tv.setText("Italiano");
                }
                // Re-feeds the presenter's cached list with the new flag using the same size rule
                // as updateUI. Visibility is not changed here, so whichever list updateUI showed
                // is the one redrawn.
                if (Tool.array().isValid(mPresenter.getTranslateDataList())) {
                    if (mPresenter.getTranslateDataList().size() > 1) {  //可展开的
                        expandableAdapter.updateAdapter(mPresenter.getTranslateDataList(), languageId);
                    } else {
                        if (mPresenter.getTranslateDataList().size() == 1) {
                            // A single entry with null details leaves the flat list unchanged. An
                            // empty details list is also ignored by updateAdapter, which then
                            // keeps its old displayLanguageId.
                            if (mPresenter.getTranslateDataList().get(0).getDetails() != null) {
                                childViewAdapter.updateAdapter(mPresenter.getTranslateDataList().get(0).getDetails(),languageId);
                            }
                        }
                    }
                }
            }
        });
        ThemeUtil.setTextColorByTheme(zhongwen_tv);
        ThemeUtil.setTextColorByTheme(itlian_tv);
        ThemeUtil.setTextColorByTheme(title_tv);
    }

    /**
     * Fills the header from data, then picks one of the two lists by the size of dataList.
     */
    public void updateUI(List<TranslateNounData> dataList) {
        if (plane_iv != null) {
            mImageLoader.loadImage(getContext(), ImageConfigImpl
                        .builder()
                        .url(data.getSmallIconUrl())
                        .imageView(plane_iv)
                        .build());
        }
        if (title_tv != null) {
            title_tv.setText(data.getWord());
        }

        // For example, three entries show the expandable list with group 0 open, and one entry
        // shows only the RecyclerView with its details. An empty list leaves both lists as they
        // were.
        if (dataList.size() > 1) {  //可展开的
            if (expandableAdapter != null) {
                expandableListView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                expandableAdapter.updateAdapter(dataList, languageId);
                // The first group is opened after its data is set, so its details are visible
                // without a tap.
                expandableListView.expandGroup(0);
            }
        } else {
            if (dataList.size() == 1) {
                if (childViewAdapter != null) {
                    expandableListView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    childViewAdapter.updateAdapter(dataList.get(0).getDetails(), languageId);
                    childViewAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public TranslateNounPresenter obtainPresenter() {
        // Besides creating the presenter, this is where the component and image loader fields are
        // filled.
        this.mAppComponent = ArtUtils.obtainAppComponentFromContext(getContext());
        this.mImageLoader = mAppComponent.imageLoader();
        return new TranslateNounPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down the MediaPlayerManager singleton that both adapters play audio through.
        MediaPlayerManager.destroyInstance();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String msg) {
        // A null message fails the check before any snackbar is shown.
        Preconditions.checkNotNull(msg);
        ArtUtils.snackbarText(msg);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {

        }
    }


    public void attachBar(View toolbar) {
        // The activity title goes into the bar's own head_title view. The Toolbar's built-in title
        // is hidden below so the title is not shown twice.
        TextView headTitle = toolbar.findViewById(R.id.head_title);
        headTitle.setText(getTitle());
        Toolbar bar = toolbar.findViewById(R.id.toolbar);
        setSupportActionBar(bar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // enableHome calls getSupportActionBar without a null check, so it must run after
        // setSupportActionBar above.
        enableHome(true);
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(R.attr.themeTextColorPrimary, typedValue, true);
        // Replaces the default up arrow with the app's back icon.
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
    }

    /**
     * @param enable 是否显示导航按钮
     */
    protected void enableHome(boolean enable) {
        // Shows the home button and marks it as up; onOptionsItemSelected turns its press into
        // finish.
        getSupportActionBar().setDisplayShowHomeEnabled(enable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(enable);
    }

    protected void setTheme() {
        if (ThemeUtil.isSimpleWhile()) {
            Tool.barTool().setLightStatusBar(this, true);
        }

        // Calls the int overload of setTheme with the theme id chosen by ThemeUtil.
        setTheme(ThemeUtil.getCurrentTheme());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Flat list used when the results hold exactly one entry. Each row shows two words in the
     * order set by displayLanguageId, plus a speaker icon.
     */
    class ChildViewAdapter extends DefaultAdapter<TranslateNounDetail> {
        /**
         * Audio path of the row now playing, or empty when none is playing. Any row whose Italian
         * or Chinese path equals it shows the active speaker icon.
         */
        String mp3Url = "";
        private String displayLanguageId;

        public ChildViewAdapter(List<TranslateNounDetail> infos) {
            super(infos);
        }

        public void updateAdapter(List<TranslateNounDetail> details, String languageId) {
            // Null or empty input is ignored entirely, so both the rows and displayLanguageId keep
            // their previous values.
            if (details == null || details.size() == 0) {
                return;
            }
            this.displayLanguageId = languageId;
            getInfos().clear();
            getInfos().addAll(details);
            notifyDataSetChanged();
        }

        @Override
        public BaseHolder<TranslateNounDetail> getHolder(View v, int viewType) {
            return new ChildHolder(v);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.expandablelist_childs;
        }

        class ChildHolder extends BaseHolder<TranslateNounDetail> {

            @BindView(R.id.child)
            TextView childText;
            @BindView(R.id.child2)
            TextView childText2;
            @BindView(R.id.sound_iv)
            ImageView iv_sound;

            public ChildHolder(View itemView) {
                super(itemView);
            }

            @Override
            public void setData(TranslateNounDetail data, int position) {
                // Holders are reused, so the icon is reset to idle first. Only a row whose path
                // equals mp3Url gets the playing icon.
                iv_sound.setImageResource(R.drawable.ic_horn_default);
                if (!TextUtils.isEmpty(mp3Url) && (TextUtils.equals(mp3Url, data.getItalyMp3Path()) || TextUtils.equals(mp3Url, data.getChineseMp3Path()))) {
                    iv_sound.setImageResource(R.drawable.ic_horn);
                }
                if ("1".equals(displayLanguageId)) {
                    childText.setText(data.getItalyWord());
                    childText2.setText(data.getChineseWord());
                } else {
                    childText.setText(data.getChineseWord());
                    childText2.setText(data.getItalyWord());
                }
                ThemeUtil.setTextColorByTheme(childText);
                ThemeUtil.setTextColorByTheme(childText2);
                // The listener is set on the whole adapter. The clicked item arrives through the
                // callback's data argument, not through this holder's data.
                ChildViewAdapter.this.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int viewType, Object data, int position) {
                        TranslateNounDetail bean = (TranslateNounDetail) data;
                        // Plays the language shown in the second text. With "1" the Italian word
                        // is first, so the Chinese audio plays.
                        if ("1".equals(displayLanguageId)) {
                            mp3Url = bean.getChineseMp3Path();
                        } else {
                            mp3Url = bean.getItalyMp3Path();
                        }
                        // An empty path returns before any redraw or playback, with mp3Url left
                        // empty.
                        if (TextUtils.isEmpty(mp3Url)) {
                            return;
                        }
                        // Redraws before playback starts so the tapped row shows the playing icon
                        // while its audio runs.
                        notifyDataSetChanged();
                        MediaPlayerManager.getInstance();
                        MediaPlayerManager.startPlay(mp3Url, view.getContext(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                // On completion mp3Url is cleared and the list redrawn, so every
                                // row returns to the idle icon.
                                mp3Url = "";
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
            }

            @Override
            protected void onRelease() {

            }
        }
    }

    /**
     * Expandable list used when the results hold two or more entries. Each TranslateNounData is a
     * group headed by its tag, and its details are the group's children.
     */
    class ExpandableListAdapter extends BaseExpandableListAdapter {
        String mp3Url = "";
        /**
         * Stores the caller's list reference itself, so it shares entries with the list the
         * presenter hands over.
         */
        private List<TranslateNounData> header;
        private String displayLanguageId;
        private final Context _context;


        public ExpandableListAdapter(Context context) {
            this._context = context;
        }

        public void updateAdapter(List<TranslateNounData> header, String languageId) {
            // Null or empty input is ignored, keeping the previous groups and displayLanguageId.
            if (header == null || header.size() == 0) {
                return;
            }
            this.displayLanguageId = languageId;
            this.header = header;
            notifyDataSetChanged();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Null or empty details count as zero children, so the group header still shows.
            return Tool.array().isValid(header.get(groupPosition).getDetails()) ? header.get(groupPosition).getDetails().size() : 0;
        }

        @Override
        public int getGroupCount() {
            return header == null ? 0 : header.size();
        }

        @Override
        public TranslateNounData getGroup(int groupPosition) {
            return header.get(groupPosition);
        }

        @Override
        public TranslateNounDetail getChild(int groupPosition, int childPosititon) {
            return header.get(groupPosition).getDetails().get(childPosititon);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions and hasStableIds returns false, since updateAdapter can swap
            // in a whole new list.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            final TranslateNounData groupBean = getGroup(groupPosition);
            GroupHolder groupHolder = null;
            // Inflates only when no view is recycled and caches the holder in the view's tag. A
            // reused view takes its holder back from the tag.
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) this._context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.expandablelist_header,
                        parent, false);
                groupHolder = new GroupHolder();
                groupHolder.header_text = convertView.findViewById(R.id.header);
                ThemeUtil.setTextColorByTheme(groupHolder.header_text);
                convertView.setTag(groupHolder);
            } else
                groupHolder = (GroupHolder) convertView.getTag();

            // The header follows displayLanguageId. A group with an empty tag falls back to the
            // activity's word, or to empty text when data is null.
            if ("1".equals(displayLanguageId)) {
                if (TextUtils.isEmpty(groupBean.getItalyTag())) {
                    groupHolder.header_text.setText(data != null ? data.getWord() : "");
                } else {
                    groupHolder.header_text.setText(groupBean.getItalyTag());
                }
            } else {
                if (TextUtils.isEmpty(groupBean.getChineseTag())) {
                    groupHolder.header_text.setText(data != null ? data.getWord() : "");
                } else {
                    groupHolder.header_text.setText(groupBean.getChineseTag());
                }
            }
            // Expanded groups get bold text and an up arrow; collapsed ones get normal text and a
            // down arrow.
            if (isExpanded) {
                groupHolder.header_text.setTypeface(null, Typeface.BOLD);
                groupHolder.header_text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up, 0);
            } else {
                groupHolder.header_text.setTypeface(null, Typeface.NORMAL);
                groupHolder.header_text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down, 0);
            }

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            final TranslateNounDetail childBean = getChild(groupPosition, childPosition);
            ChildHolder childHolder = null;
            if (convertView == null) {

                LayoutInflater infalInflater = (LayoutInflater) this._context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.expandablelist_childs, parent, false);

                childHolder = new ChildHolder();
                childHolder.childText = convertView.findViewById(R.id.child);
                childHolder.childText2 = convertView.findViewById(R.id.child2);
                childHolder.iv_sound = convertView.findViewById(R.id.sound_iv);
                convertView.setTag(childHolder);
                ThemeUtil.setTextColorByTheme(childHolder.childText2);
                ThemeUtil.setTextColorByTheme(childHolder.childText);
            } else
                childHolder = (ChildHolder) convertView.getTag();

            // Same rule as ChildHolder.setData: reset to idle, then mark the row whose Italian or
            // Chinese path equals mp3Url.
            childHolder.iv_sound.setImageResource(R.drawable.ic_horn_default);
            if (!TextUtils.isEmpty(mp3Url) && (TextUtils.equals(mp3Url, childBean.getItalyMp3Path())
                    || TextUtils.equals(mp3Url, childBean.getChineseMp3Path()))) {
                childHolder.iv_sound.setImageResource(R.drawable.ic_horn);
            }
            if ("1".equals(displayLanguageId)) {
                childHolder.childText.setText(childBean.getItalyWord());
                childHolder.childText2.setText(childBean.getChineseWord());
            } else {
                childHolder.childText.setText(childBean.getChineseWord());
                childHolder.childText2.setText(childBean.getItalyWord());
            }

            // A fresh listener is set on every bind, so the captured childBean always matches the
            // row this recycled view now shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The audio choice follows the same rule as the flat list: with "1" the
                    // Chinese audio plays, otherwise the Italian audio.
                    if ("1".equals(displayLanguageId)) {
                        mp3Url = childBean.getChineseMp3Path();
                    } else {
                        mp3Url = childBean.getItalyMp3Path();
                    }
                    if (TextUtils.isEmpty(mp3Url)) {
                        return;
                    }
                    notifyDataSetChanged();
                    MediaPlayerManager.getInstance();
                    // Playback uses the context given to the constructor, which is the activity
                    // itself.
                    MediaPlayerManager.startPlay(mp3Url, _context, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mp3Url = "";
                            notifyDataSetChanged();
                        }
                    });
                }
            });
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }


        //        Group_Item 的ViewHolder
        final class GroupHolder {
            protected TextView header_text;
        }

        /**
         * Holds the same three views as the flat list's row layout, looked up by hand in
         * getChildView.
         */
        final class ChildHolder {
            public TextView childText;
            public TextView childText2;
            public ImageView iv_sound;
        }
    }
}
