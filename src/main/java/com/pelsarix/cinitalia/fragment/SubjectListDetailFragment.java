/*
 * Shows a topic's article list under a header whose title bar fades in as the page scrolls.
 * loadData takes the topic id from the host activity's intent, and requestData fetches the list
 * through SpecialListProtocol with the method name "getSubjectList". On success the handler
 * converts each SpecialZYData into a GetArticleListPageData for the adapter and sets the title. On
 * failure it falls back to the empty state. A PlayEngine listener is registered in onAttach and
 * removed in onDetach, and it redraws the list whenever playback state or data changes.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import androidx.core.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.soltetro.bean.SpecialZYData;
import cn.soltetro.protocol.GetArticleListPageData;
import cn.soltetro.protocol.SpecialListProtocol;
import cn.soltetro.protocol.UpRankListData;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.ListUtils;

import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.lib.CommonListAdapter;
import com.zalvaza.engine.PlayEngine;

import java.util.ArrayList;

public class SubjectListDetailFragment extends BaseInitFragment {

    private ImageView headerImage;
    private TextView titleView;
    private View titleBg;
    private NestedScrollView scrollView;
    private ListView listView;
    private ImageView favButton, backButton, shareButton;
    private CommonListAdapter adapter;
    /**
     * Records the last mode given to setIconMode: true while the scroll offset is at most 5 px,
     * false after that.
     */
    private boolean darkIcons = false;
    /**
     * Kept so onDetach can unregister the same instance that onAttach added.
     */
    private PlayEngine.EngineListener listener;
    private SpecialListProtocol protocol;
    private boolean loading = false;
    /**
     * Taken from the intent's "id" extra and sent as rid on every request.
     */
    private String topicId;
    /**
     * Unlike the pull-to-refresh lists, there is no spinner to stop here. Success only fills the
     * list, and failure only goes to the empty state with the reply's status.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case SpecialListProtocol.MSG_WHAT_OK:
                case SpecialListProtocol.MSG_WHAT_DATA_NOT_CHANGE:
                    loading = false;
                    fillList();
                    break;
                case SpecialListProtocol.MSG_WHAT_FAIL:
                    loading = false;
                    showEmptyState(msg.arg1);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Converts every SpecialZYData one to one, so 5 entries give 5 article rows. The title uses
     * the response title text, or a fixed fallback string when that text is empty. An empty list
     * calls showEmptyState(0), which shows showErrorMessage(0) if the adapter also has no rows.
     */
    private void fillList() {
        if (ListUtils.isNotEmpty(protocol.mData.dataList)) {
            ArrayList<GetArticleListPageData> datas = new ArrayList<>();
            for (SpecialZYData data : protocol.mData.dataList) {
                GetArticleListPageData recomData = data.convert2GetArticleListPageData();
                datas.add(recomData);
            }
            adapter.setArticleList(datas);
            if (titleView != null) {
            	titleView.setText(TextUtils.isEmpty(protocol.mData.title.text) ? "专题详情" : protocol.mData.title.text);
            }
        } else {
            showEmptyState(0);
        }
    }

    /**
     * Shows an error only when the adapter has no rows and the response list is empty. A status of
     * -99999 selects showErrorMessage(1), and any other status selects showErrorMessage(0).
     */
    private void showEmptyState(int status) {
        if (adapter.getCount() > 0) {
        } else if (!ListUtils.isNotEmpty(protocol.mData.dataList)) {
            if (status == -99999) {
                showErrorMessage(1);
            } else {
                showErrorMessage(0);
            }
        }
    }

    /**
     * Only the back button is handled here. Share clicks are registered in initViews but reach
     * only super.onClick.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                Navigator.back(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void initViews() {
        headerImage = (ImageView) rootView.findViewById(R.id.iv_header);

        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        // The title starts transparent and gone, and only updateTitleAlpha makes it visible once
        // scrolling passes the title threshold.
        titleView.setText(R.string.topic_detail);
        titleView.setAlpha(0);
        titleView.setVisibility(View.GONE);
        titleBg = rootView.findViewById(R.id.layout_title_bg);
        shareButton = (ImageView) rootView.findViewById(R.id.iv_2share);
        backButton = (ImageView) rootView.findViewById(R.id.iv_back);
        favButton = (ImageView) rootView.findViewById(R.id.iv_fav);

        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        scrollView = (NestedScrollView) rootView.findViewById(R.id.nestScrollView);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                updateTitleAlpha(scrollY);
            }
        });

        listView = (ListView) rootView.findViewById(R.id.listView);
        listView.setDividerHeight(0);
        adapter = new CommonListAdapter(getActivity());
        listView.setAdapter(adapter);
    }

    /**
     * Both thresholds are converted from dp to px. At density 2 they are 264 px and 304 px. At y =
     * 132 px the background alpha is 0.5 and the title alpha is 0. At y = 284 px the background
     * alpha is 1 and the title alpha is 284/304 ≈ 0.93. The title appears at about 0.87 as soon as
     * y passes 264.
     */
    private void updateTitleAlpha(float y) {
        float percent = CommUtils.dipToPx(getActivity(), 132f);
        float percentTitle = CommUtils.dipToPx(getActivity(), 152f);
        float alpha = y >= percent ? 1 : y / percent;
        float alphaTitle = y >= percentTitle ? 1 : y <= percent ? 0 : y / percentTitle;
        titleBg.setAlpha(alpha);
        // Any offset above 5 px switches to the light icon set, and the top of the page uses the
        // dark set.
        if (y > 5) {
            setIconMode(false);
        } else {
            setIconMode(true);
        }
        titleView.setAlpha(alphaTitle);
        titleView.setVisibility(alphaTitle > 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * The back and favorite icons are the same in both modes; only the share icon changes.
     */
    private void setIconMode(boolean isDark) {
        darkIcons = isDark;
        if (darkIcons) {
            backButton.setImageResource(R.drawable.ic_back);
            shareButton.setImageResource(R.drawable.ic_2share2);
            favButton.setImageResource(R.drawable.ic_fav_unchecked);
        } else {
            backButton.setImageResource(R.drawable.ic_back);
            shareButton.setImageResource(R.drawable.ic_2share);
            favButton.setImageResource(R.drawable.ic_fav_unchecked);
        }
    }

    @Override
    public void loadData() {
        // Reads the host activity's intent, so the fragment must be attached. With no intent, no
        // request is made.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            topicId = intent.getStringExtra("id");
            requestData();
        }
    }

    /**
     * Builds a fresh UpRankListData with the current topicId on each call. The protocol is created
     * once, with this handler and its wait dialog turned off, and reused for later refreshes.
     */
    private void requestData() {
        if (!loading) {
            UpRankListData data = new UpRankListData();
            data.rid = topicId;
            if (protocol == null) {
                protocol = new SpecialListProtocol(null, data, handler, null, "getSubjectList");
                protocol.setShowWaitDialogState(false);
            }
            protocol.refresh(data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subject_list_detail;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The adapter null checks cover engine events that arrive before initViews has created the
        // adapter.
        PlayEngine.getInstance().addListener((listener = new PlayEngine.EngineListener() {
            @Override
            public void onStateChanged() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onDataChanged() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the field after removal means a later attach registers a new listener, and a
        // repeated detach does nothing.
        if (listener != null) {
            PlayEngine.getInstance().removeListener(listener);
            listener = null;
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        requestData();
    }
}
