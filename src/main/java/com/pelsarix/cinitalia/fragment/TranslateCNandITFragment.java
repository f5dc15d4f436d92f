/*
 * Shows one translation category as an expandable list of phrase groups with paired texts, and
 * plays a phrase's audio when its row is tapped. initViews reads the category id from the
 * arguments and creates the detail protocol. loadData then requests it, and the handler binds the
 * first returned entry to the header and the adapter. A switch control toggles the language code
 * between "1" and "2", swapping the header labels and which text each row puts first. The adapter
 * tracks the playing audio path to highlight that row's speaker icon and clears it when playback
 * completes; the shared AudioPlayer is released when the fragment is destroyed.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.soltetro.bean.TranslateChildBean;
import cn.soltetro.bean.TranslateGroupBean;
import cn.soltetro.protocol.GetZYTranslateDetailPage;
import cn.soltetro.protocol.GetZYTranslateDetailPageData;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.ListUtils;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.audio.AudioPlayer;
import com.pelsarix.cinitalia.locale.LocaleHelper;

import java.util.List;

public class TranslateCNandITFragment extends BaseInitFragment {
    public static final String ARG_KEY = "";
    private String categoryId;
    private GetZYTranslateDetailPage detailProtocol;

    private ImageView planeIcon;
    private TextView titleText;
    private TextView chineseText;
    private TextView italianText;
    private ExpandableListView listView;
    private TranslateAdapter adapter;

    /**
     * First entry of the latest detail result; group rows fall back to its parent_name when a
     * group has no name for the current language.
     */
    private GetZYTranslateDetailPageData detailData;
    // 当前选中的语言
    private String language = "2";

    /**
     * Success or unchanged data binds the result; failure shows a message dialog and leaves the
     * screen as it was.
     */
    private Handler handler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

            switch (msg.what) {
                case GetZYTranslateDetailPage.MSG_WHAT_OK:
                case GetZYTranslateDetailPage.MSG_WHAT_DATA_NOT_CHANGE:
                    onDetailLoaded();
                    break;
                case GetZYTranslateDetailPage.MSG_WHAT_FAIL:
                    getMsgDialog2().showMessage(R.drawable.ic_failure, R.string.load_fail);
                    break;
            }
        }
    };

    /**
     * Only the first entry of datas is used; an empty result changes nothing on screen.
     */
    private void onDetailLoaded() {
        if (ListUtils.isNotEmpty(detailProtocol.datas)) {
            this.detailData = detailProtocol.datas.get(0);
            bindHeader(detailData);
            if (adapter != null){
                adapter.setData(detailData.sons, language);
            }
        }
    }

    private void bindHeader(GetZYTranslateDetailPageData detailData) {
        if (planeIcon != null) {
            CommUtils.displayImage(planeIcon, detailData.logo, null);
        }
        if (titleText != null) {
            // Concatenating with "" turns the value into a String, so a null parent_name shows as
            // the text "null".
            titleText.setText(detailData.parent_name + "");
        }
    }

    @Override
    public void initViews() {
        // Without arguments categoryId stays null and requestDetail sends nothing.
        Bundle args = getArguments();
        if (args != null) {
            this.categoryId = args.getString(ARG_KEY);
        }

        listView = (ExpandableListView) rootView.findViewById(R.id.expandable_listview);
        // Removes the default expand arrow; getGroupView draws ic_up or ic_down itself.
        listView.setGroupIndicator(null);
        adapter = new TranslateAdapter(getActivity());
        listView.setAdapter(adapter);

        rootView.findViewById(R.id.translate_switch_ll).setOnClickListener(this);

        planeIcon = (ImageView) rootView.findViewById(R.id.plane_iv);
        titleText = (TextView) rootView.findViewById(R.id.title_tv);
        chineseText = (TextView) rootView.findViewById(R.id.zhongwen_tv);
        italianText = (TextView) rootView.findViewById(R.id.itlian_tv);

        // The stored language replaces the "2" default; for "1" the two header labels swap,
        // matching what onClick sets for "1".
        language = LocaleHelper.getLanguage(getActivity());
        if ("1".equals(language)) {
            chineseText.setText("Italiano");
            italianText.setText("简体中文");
        }

        // Created once and kept across view rebuilds; its results come back through the handler.
        if (detailProtocol == null) {
            detailProtocol = new GetZYTranslateDetailPage(handler);
            detailProtocol.setShowWaitDialogState(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player used by row taps once the fragment is destroyed.
        AudioPlayer.release();
    }

    /**
     * Needs both the protocol from initViews and a non-empty category id, otherwise no request is
     * made.
     */
    private void requestDetail() {
        if (detailProtocol != null && !TextUtils.isEmpty(categoryId)) {
            detailProtocol.refresh(categoryId);
        }
    }

    @Override
    public void loadData() {
        requestDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_translate_cn_it;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Toggles the code so "2" becomes "1" and any other value becomes "2". The labels and
            // adapter are then refreshed from the last result, with no new request.
            case R.id.translate_switch_ll: {
                if ("2".equals(language)) {
                    language = "1";
                } else {
                    language = "2";
                }

                if ("1".equals(language)) {
                    chineseText.setText("Italiano");
                    italianText.setText("简体中文");
                } else {
                    chineseText.setText("简体中文");
                    italianText.setText("Italiano");
                }

                // Rebinds only if a result exists; before data arrives only the labels change, and
                // onDetailLoaded later passes the current language.
                if (ListUtils.isNotEmpty(detailProtocol.datas)) {
                    GetZYTranslateDetailPageData detailData = detailProtocol.datas.get(0);
                    adapter.setData(detailData.sons, language);
                }
                break;
            }
        }
    }

    /**
     * 翻译列表adapter
     *
     */
    class TranslateAdapter extends BaseExpandableListAdapter {

        private Context context;
        private List<TranslateGroupBean> groups;
        /**
         * The adapter's own copy of the language code, changed only through setData.
         */
        private String language;
        //目前播放的音频路径
        String playingPath = "";

        public TranslateAdapter(Context context) {
            this.context = context;
        }

        /**
         * Null or empty group lists are ignored, so the previous groups and language stay in
         * place; otherwise both are stored and the list redraws.
         */
        public void setData(List<TranslateGroupBean> sons, String language) {
            if (sons == null || sons.size() == 0) return;
            this.language = language;
            this.groups = sons;
            notifyDataSetChanged();
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return getChildItem(groupPosition, childPosition);
        }

        @Override
        public int getGroupCount() {
            return groups == null ? 0 : groups.size();
        }

        /**
         * Groups whose details ListUtils reports as empty count as having no children.
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            return !ListUtils.isNotEmpty(groups.get(groupPosition).details) ? 0 : groups.get(groupPosition).details.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return getGroupItem(groupPosition);
        }

        public TranslateGroupBean getGroupItem(int groupPosition) {
            return groups.get(groupPosition);
        }

        public TranslateChildBean getChildItem(int groupPosition, int childPosition) {
            return groups.get(groupPosition).details.get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // IDs are plain positions, which is why hasStableIds returns false.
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

        /**
         * Reuses convertView through its GroupHolder tag. The title is name_y for language "1" and
         * name_z otherwise, falling back to detailData.parent_name (or "" before any result) when
         * that name is empty.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            final TranslateGroupBean group = getGroupItem(groupPosition);

            GroupHolder groupView;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater
                        .inflate(R.layout.expandablelist_header, parent, false);
                groupView = new GroupHolder();
                groupView.titleView = (TextView) convertView
                        .findViewById(R.id.header);
                convertView.setTag(groupView);
            } else {
                groupView = (GroupHolder) convertView.getTag();
            }

            if ("1".equals(language)) {
                if (TextUtils.isEmpty(group.name_y)) {
                    groupView.titleView.setText(detailData == null ? "" : detailData.parent_name);
                } else {
                    groupView.titleView.setText(group.name_y);
                }
            } else {
                if (TextUtils.isEmpty(group.name_z)) {
                    groupView.titleView.setText(detailData == null ? "" : detailData.parent_name);
                } else {
                    groupView.titleView.setText(group.name_z);
                }
            }

            // Both states set the typeface and icon, since a recycled view keeps whatever the
            // previous group left on it.
            if (isExpanded) {
                groupView.titleView.setTypeface(null, Typeface.BOLD);
                groupView.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_up, 0);
            } else {
                groupView.titleView.setTypeface(null, Typeface.NORMAL);
                groupView.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_down, 0);
            }

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            final TranslateChildBean child = getChildItem(groupPosition, childPosition);
            ChildHolder childView;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater
                        .inflate(R.layout.expandablelist_childs, parent, false);
                childView = new ChildHolder();
                childView.titleView = (TextView) convertView
                        .findViewById(R.id.child);
                childView.subtitleView = (TextView) convertView.findViewById(R.id.child2);
                childView.soundIcon = (ImageView) convertView.findViewById(R.id.sound_iv);
                convertView.setTag(childView);
            } else {
                childView = (ChildHolder) convertView.getTag();
            }

            // Reset to the default icon first, because a recycled row may still show another row's
            // playing icon; the row is marked playing when playingPath matches either of its audio
            // paths.
            childView.soundIcon.setImageResource(R.drawable.ic_horn_default);
            if (!TextUtils.isEmpty(playingPath) &&
                    (TextUtils.equals(playingPath, child.mp3Path_y)
                            || TextUtils.equals(playingPath, child.mp3Path_z))) {
                childView.soundIcon.setImageResource(R.drawable.ic_horn);
            }

            // For "1" title_y is the main line and title_z the subline; for any other code the two
            // swap.
            if ("1".equals(language)) {
                childView.titleView.setText(child.title_y);
                childView.subtitleView.setText(child.title_z);
            } else {
                childView.titleView.setText(child.title_z);
                childView.subtitleView.setText(child.title_y);
            }
            // A tap picks mp3Path_z under "1" and mp3Path_y otherwise. With an empty path nothing
            // else happens. Otherwise the list redraws to move the playing icon, any current audio
            // stops and the new one starts.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("1".equals(language)) {
                        playingPath = child.mp3Path_z;
                    } else {
                        playingPath = child.mp3Path_y;
                    }
                    if (!TextUtils.isEmpty(playingPath)) {
                        // Redrawing before playback starts switches the icon at once rather than
                        // after the audio is loaded.
                        notifyDataSetChanged();
                        AudioPlayer.stop();
                        AudioPlayer.play(playingPath, context, new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // Clearing the path on completion returns every row to the default
                                // icon at the next redraw.
                                playingPath = "";
                                notifyDataSetChanged();
                            }
                        });
                    }
                }
            });

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Holders kept as convertView tags, so recycled rows reuse their looked-up views instead
         * of searching again.
         */
        class GroupHolder {
            public TextView titleView;
        }

        class ChildHolder {
            public TextView titleView;
            public TextView subtitleView;
            public ImageView soundIcon;
        }
    }
}
