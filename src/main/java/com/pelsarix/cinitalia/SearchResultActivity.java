/*
 * Runs one keyword search against four result categories (radio, chapter, album, dj) in parallel
 * and shows them as pager tabs, with an All tab that previews each category. doSearch sends a
 * SearchPage request per category and counts them in mPendingCount. Each first-page reply, whether
 * loaded or failed, stores that category's data and decrements the count, and the last reply calls
 * buildTabs. Scrolling a category tab to its end requests the next page by moving the brn offset,
 * and that reply is merged into the category's list. isSearching blocks a new search until
 * buildTabs hides the progress dialog.
 */
package com.pelsarix.cinitalia;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.protocol.MoreData;
import cn.soltetro.protocol.RecomBaseData;
import cn.soltetro.protocol.RecomTitleData;
import cn.soltetro.protocol.SearchPage;
import cn.soltetro.protocol.UploadSearchData;
import cn.soltetro.utils.ListUtils;

import com.pelsarix.cinitalia.fragment.CommonRcvListFragment;
import com.pelsarix.cinitalia.fragment.ItemViewFactory;
import com.pelsarix.cinitalia.history.SearchHistory;

import java.util.ArrayList;

public class SearchResultActivity extends BaseAppCmpatActivity {

    private EditText searchEdit;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Tab titles loaded from resources. addSection receives them and later uses them to look up a
     * tab index by title.
     */
    private String allTitle, albumTitle, chapterTitle, radioTitle,djTitle;
    /**
     * titles and fragments are parallel lists read by the pager adapter, so index i of one must
     * match index i of the other. buildTabs keeps them aligned by adding to both together.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<CommonRcvListFragment> fragments = new ArrayList<>();
    private FragmentStatePagerAdapter pagerAdapter;

    private CommonRcvListFragment allFragment;
    private CommonRcvListFragment radioFragment;
    private CommonRcvListFragment chapterFragment;
    private CommonRcvListFragment albumFragment;
    private CommonRcvListFragment djFragment;

    private SearchPage radioPage;
    private SearchPage chapterPage;
    private SearchPage albumPage;
    private SearchPage djPage;

    /**
     * Per-category results. A new search clears them, a first-page reply replaces them with the
     * page's mData list, and a load-more reply merges into them.
     */
    private ArrayList<GeneralBaseData> radioResults = new ArrayList<>();
    private ArrayList<GeneralBaseData> chapterResults = new ArrayList<>();
    private ArrayList<GeneralBaseData> albumResults = new ArrayList<>();
    private ArrayList<GeneralBaseData> djResults = new ArrayList<>();

    /**
     * Request parameters kept across searches: rtp and rct are set once when each is created,
     * while kwd and the brn offset change per search and per page.
     */
    private UploadSearchData radioSearchData;
    private UploadSearchData chapterSearchData;
    private UploadSearchData albumSearchData;
    private UploadSearchData djSearchData;

    /**
     * True while the searching dialog is shown; doSearch returns early while it is set.
     */
    private boolean isSearching = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_result);

        initViews();

        handleIntent();
    }

    private void initViews() {
        findViewById(R.id.tv_search).setOnClickListener(this);

        searchEdit = (EditText)findViewById(R.id.et_search);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = textView.getText().toString();
                    performSearch(text);
                }
                return false;
            }
        });

        tabLayout = (TabLayout)findViewById(R.id.tabLayout);
        viewPager = (ViewPager)findViewById(R.id.viewPager);
        allTitle = getResources().getString(R.string.tab_all);
        albumTitle = getResources().getString(R.string.tab_album);
        radioTitle = getResources().getString(R.string.tab_radio);
        chapterTitle = getResources().getString(R.string.tab_chapter);
        djTitle = getResources().getString(R.string.tab_dj);

        allFragment = new CommonRcvListFragment();
        allFragment.setPage(6);
        radioFragment = new CommonRcvListFragment();
        // Each category fragment gets a load-more listener keyed 1 to 4. The All fragment gets
        // none, so it never asks for further pages.
        radioFragment.setScrollListener(createLoadMoreListener(1));
        chapterFragment = new CommonRcvListFragment();
        chapterFragment.setScrollListener(createLoadMoreListener(2));
        albumFragment = new CommonRcvListFragment();
        albumFragment.setScrollListener(createLoadMoreListener(3));
        djFragment = new CommonRcvListFragment();
        djFragment.setScrollListener(createLoadMoreListener(4));

        // Only the All tab exists until buildTabs runs after the first search completes.
        fragments.add(allFragment);

        titles.add(allTitle);

        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Maps the numeric key to one category's load-more method: 1 radio, 2 chapter, 3 album, 4 dj.
     * Any other key does nothing.
     */
    private CommonRcvListFragment.ScrollEndListener createLoadMoreListener(final int i) {
        return new CommonRcvListFragment.ScrollEndListener() {
            @Override
            public void onBottomReached() {
                switch (i) {
                    case 1:
                        loadMoreRadio();
                        break;
                    case 2:
                        loadMoreChapter();
                        break;
                    case 3:
                        loadMoreAlbum();
                        break;
                    case 4:
                        loadMoreDj();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // tv_search closes this screen.
            case R.id.tv_search:
                Navigator.close(this);
                break;
            default:
                break;
        }
    }

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Searches the kwd extra straight away without adding it to history. Only searches
            // typed on this screen go through performSearch and are recorded.
            String kwd = intent.getStringExtra("kwd");
            searchEdit.setText(kwd);
            doSearch(kwd);
        }
    }

    private void performSearch(String text) {
        // Blank text is ignored. Otherwise the keyword is recorded before the search starts, even
        // if doSearch then returns early because a search is already running.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        SearchHistory.getInstance().add(text);

        doSearch(text);
    }

    /**
     * Number of first-page requests from the current search still waiting for a reply; buildTabs
     * runs when it returns to zero.
     */
    private int mPendingCount = 0;
    private void showSearching(boolean show) {
        isSearching = show;
        if (show) {
            getMsgDialog().showMessage(R.string.searching, false);
        }
        else {
            getMsgDialog().hide();
        }
    }

    /**
     * Per-category flags for an outstanding next-page request. The page's handler uses them to
     * route the reply to merging instead of the first-page path, and load-more uses them to avoid
     * requesting twice.
     */
    boolean radioLoadingMore = false;
    boolean chapterLoadingMore = false;
    boolean albumLoadingMore = false;
    boolean djLoadingMore = false;

    private void doSearch(String kwd) {
        // A search in progress blocks a new one; the new keyword is dropped, not queued.
        if (isSearching) {
            return;
        }
        showSearching(true);

        // Results and load-more flags are reset so replies to this search start from a clean
        // state.
        radioResults.clear();
        chapterResults.clear();
        albumResults.clear();
        djResults.clear();
        radioLoadingMore = chapterLoadingMore = albumLoadingMore = djLoadingMore = false;

        // Each SearchPage is created once with a main-looper handler and reused by later searches.
        if (radioPage == null) {
            radioPage = new SearchPage(new Handler(Looper.getMainLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    super.dispatchMessage(msg);
                    // 300: page loaded, 301: load failed; a loaded first page falls through to the result handling
                    switch(msg.what) {
                        case SearchPage.MSG_WHAT_OK:
                            if (radioLoadingMore) {
                                radioLoadingMore = false;
                                mergeResults(radioResults, radioPage.mData);
                                radioFragment.setItems(ItemViewFactory.buildItems(SearchResultActivity.this, radioResults, 6));
                                break;
                            }

                        case SearchPage.MSG_WHAT_FAIL:
                            // A failed next page steps brn back by 10, so the next scroll to the
                            // bottom asks for the same page again.
                            if (radioLoadingMore) {
                                radioLoadingMore = false;
                                shiftPage(radioSearchData, -1);
                                break;
                            }
                            // Both a loaded and a failed first page end here, so the pending count
                            // is decremented either way.
                            onRadioLoaded(msg.what);
                            break;
                        default:
                            break;
                    }
                }
            }, null);
        }
        if (radioSearchData == null) {
            radioSearchData = new UploadSearchData();
            radioSearchData.rtp = "radio";
            radioSearchData.rct = "10";
        }
        // brn restarts at 0 for every new search, and each load-more moves it on by 10.
        radioSearchData.brn = "0";
        radioSearchData.kwd = kwd;
        radioPage.refresh(radioSearchData);
        // Counts this request; with all four categories sent, mPendingCount rises by 4 per search.
        mPendingCount++;

        if (chapterPage == null) {
            chapterPage = new SearchPage(new Handler(Looper.getMainLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    super.dispatchMessage(msg);
                    switch(msg.what) {
                        case SearchPage.MSG_WHAT_OK:
                            if (chapterLoadingMore) {
                                chapterLoadingMore = false;
                                mergeResults(chapterResults, chapterPage.mData);
                                chapterFragment.setItems(ItemViewFactory.buildItems(SearchResultActivity.this, chapterResults, 6));
                                break;
                            }

                        case SearchPage.MSG_WHAT_FAIL:
                            if (chapterLoadingMore) {
                                chapterLoadingMore = false;
                                shiftPage(chapterSearchData, -1);
                                break;
                            }
                            onChapterLoaded(msg.what);
                            break;
                        default:
                            break;
                    }
                }
            }, null);
        }
        if (chapterSearchData == null) {
            chapterSearchData = new UploadSearchData();
            chapterSearchData.rtp = "chapter";
            chapterSearchData.rct = "10";
        }
        chapterSearchData.brn = "0";
        chapterSearchData.kwd = kwd;
        chapterPage.refresh(chapterSearchData);
        mPendingCount++;

        if (albumPage == null) {
            albumPage = new SearchPage(new Handler(Looper.getMainLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    super.dispatchMessage(msg);
                    switch(msg.what) {
                        case SearchPage.MSG_WHAT_OK:
                            if (albumLoadingMore) {
                                albumLoadingMore = false;
                                mergeResults(albumResults, albumPage.mData);
                                albumFragment.setItems(ItemViewFactory.buildItems(SearchResultActivity.this, albumResults, 6));
                                break;
                            }

                        case SearchPage.MSG_WHAT_FAIL:
                            if (albumLoadingMore) {
                                albumLoadingMore = false;
                                shiftPage(albumSearchData, -1);
                                break;
                            }
                            onAlbumLoaded(msg.what);
                            break;
                        default:
                            break;
                    }
                }
            }, null);
        }
        if (albumSearchData == null) {
            albumSearchData = new UploadSearchData();
            albumSearchData.rtp = "album";
            albumSearchData.rct = "10";
        }
        albumSearchData.brn = "0";
        albumSearchData.kwd = kwd;
        albumPage.refresh(albumSearchData);
        mPendingCount++;

        if (djPage == null) {
            djPage = new SearchPage(new Handler(Looper.getMainLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    super.dispatchMessage(msg);
                    switch(msg.what) {
                        case SearchPage.MSG_WHAT_OK:
                            if (djLoadingMore) {
                                djLoadingMore = false;
                                mergeResults(djResults, djPage.mData);
                                djFragment.setItems(ItemViewFactory.buildItems(SearchResultActivity.this, djResults, 6));
                                break;
                            }

                        case SearchPage.MSG_WHAT_FAIL:
                            if (djLoadingMore) {
                                djLoadingMore = false;
                                shiftPage(djSearchData, -1);
                                break;
                            }
                            onDjLoaded(msg.what);
                            break;
                        default:
                            break;
                    }
                }
            }, null);
        }
        if (djSearchData == null) {
            djSearchData = new UploadSearchData();
            djSearchData.rtp = "dj";
            djSearchData.rct = "10";
        }
        djSearchData.brn = "0";
        djSearchData.kwd = kwd;
        djPage.refresh(djSearchData);
        mPendingCount++;
    }

    /**
     * Removes a trailing MoreData entry from dst, then appends the src items not already in dst,
     * compared with equals. E.g. dst [a, b, More] and src [b, c] give [a, b, c].
     */
    private void mergeResults(ArrayList<GeneralBaseData> dst, ArrayList<GeneralBaseData> src) {
        if (dst.get(dst.size() - 1) instanceof MoreData) {
            dst.remove(dst.size() - 1);
        }
        for (int i = 0; i < src.size(); i ++) {
            if (!dst.contains(src.get(i))) {
                dst.add(src.get(i));
            }
        }
    }

    /**
     * Moves the brn offset by 10 in the direction of offset's sign, with zero counting as
     * backward. E.g. brn 0 becomes 10 when loading more and goes back to 0 if that page fails. The
     * step of 10 equals the rct value each search data is given.
     */
    private void shiftPage(UploadSearchData searchData, int offset) {
        if (offset > 0) {
            searchData.brn = "" + (Integer.valueOf(searchData.brn).intValue() + Integer.valueOf("10").intValue());
        }
        else {
            searchData.brn = "" + (Integer.valueOf(searchData.brn).intValue() - Integer.valueOf("10").intValue());
        }
    }

    private void loadMoreRadio() {
        // Skips while a next page is pending or while the page reports no more results.
        if (radioLoadingMore || !radioPage.hasMore()) {
            return;
        }
        // The offset moves before the request is sent, and the loading flag is set so that the
        // reply takes the handler's merge branch.
        shiftPage(radioSearchData, 1);
        radioPage.refresh(radioSearchData);
        radioLoadingMore = true;
    }

    private void loadMoreChapter() {
        if (chapterLoadingMore || !chapterPage.hasMore()) {
            return;
        }
        shiftPage(chapterSearchData, 1);
        chapterPage.refresh(chapterSearchData);
        chapterLoadingMore = true;
    }

    private void loadMoreAlbum() {
        if (albumLoadingMore || !albumPage.hasMore()) {
            return;
        }
        shiftPage(albumSearchData, 1);
        albumPage.refresh(albumSearchData);
        albumLoadingMore = true;
    }

    private void loadMoreDj() {
        if (djLoadingMore || !djPage.hasMore()) {
            return;
        }
        shiftPage(djSearchData, 1);
        djPage.refresh(djSearchData);
        djLoadingMore = true;
    }

    /**
     * Takes the page's mData list itself as the category's results, whatever it holds after a load
     * or a failure, then reports the request done.
     */
    private void onRadioLoaded(int what) {
        if (radioPage != null) {
            radioResults = radioPage.mData;
            onRequestDone();
        }
    }

    private void onChapterLoaded(int what) {
        if (chapterPage != null) {
            chapterResults = chapterPage.mData;
            onRequestDone();
        }
    }

    private void onAlbumLoaded(int what) {
        if (albumPage != null) {
            albumResults = albumPage.mData;
            onRequestDone();
        }
    }

    private void onDjLoaded(int what) {
        if (djPage != null) {
            djResults = djPage.mData;
            onRequestDone();
        }
    }

    /**
     * Each first-page reply decrements the count, and only the reply that brings it to zero builds
     * the tabs. E.g. after four requests, the fourth reply to arrive, from any category, calls
     * buildTabs.
     */
    private void onRequestDone() {
        mPendingCount--;
        if (mPendingCount == 0) {
            buildTabs();
        }
    }

    /**
     * Rebuilds both parallel lists from scratch: All first, then each category that has results,
     * in the fixed order radio, chapter, album, dj. A category with no results gets no tab. Each
     * category fragment receives its full item list, while the All list gets a title row plus the
     * first three items of each category.
     */
    private void buildTabs() {
        titles.clear();
        titles.add(allTitle);
        fragments.clear();
        fragments.add(allFragment);

        ArrayList<RecomBaseData> allDataList = new ArrayList<>();
        if (ListUtils.isNotEmpty(radioResults)) {
            fragments.add(radioFragment);
            titles.add(radioTitle);
            ArrayList<RecomBaseData> dataList = ItemViewFactory.buildItems(this, radioResults, 6);
            addSection(allDataList, dataList, radioTitle);
            radioFragment.setItems(dataList);
        }

        if (ListUtils.isNotEmpty(chapterResults)) {
            fragments.add(chapterFragment);
            titles.add(chapterTitle);
            ArrayList<RecomBaseData> dataList = ItemViewFactory.buildItems(this, chapterResults, 6);
            addSection(allDataList, dataList, chapterTitle);
            chapterFragment.setItems(dataList);
        }

        if (ListUtils.isNotEmpty(albumResults)) {
            fragments.add(albumFragment);
            titles.add(albumTitle);
            ArrayList<RecomBaseData> dataList = ItemViewFactory.buildItems(this, albumResults, 6);
            addSection(allDataList, dataList, albumTitle);
            albumFragment.setItems(dataList);
        }

        if (ListUtils.isNotEmpty(djResults)) {
            fragments.add(djFragment);
            titles.add(djTitle);
            ArrayList<RecomBaseData> dataList = ItemViewFactory.buildItems(this, djResults, 6);
            addSection(allDataList, dataList, djTitle);
            djFragment.setItems(dataList);
        }

        allFragment.setItems(allDataList);
        allFragment.updateEmptyState();
        // Setting the adapter again makes the pager rebuild its pages from the new fragments and
        // titles lists.
        viewPager.setAdapter(pagerAdapter);
        // Hiding the dialog also clears isSearching, which lets the next search run.
        showSearching(false);
    }

    /**
     * Adds a title row, then at most the first three src items; e.g. a list of 10 adds 4 entries
     * and a list of 2 adds 3. Clicking the title jumps to the tab with that title, looked up in
     * titles at click time so it follows the latest tab order.
     */
    private void addSection(ArrayList<RecomBaseData> dst, ArrayList<RecomBaseData> src, final String title) {
        RecomTitleData titleData = new RecomTitleData() {
            @Override
            public void OnClick(View v) {
                super.OnClick(v);
                viewPager.setCurrentItem(titles.indexOf(title), true);
            }
        };
        titleData.title = title;
        titleData.left_drawalbe = false;
        titleData.shortcut.text = " ";
        titleData.under_line = true;
        dst.add(titleData);
        for (int i = 0; i < 3 && i < src.size(); i++) {
            dst.add(src.get(i));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
