/*
 * Shows an album's chapters as a paged checklist from which the user picks chapters to queue for
 * download, with a running count and total size of the picks. Pages are requested through
 * AlbumDetailsPage, whose results come back to the shared handler; the first page replaces the
 * list, and later pages, fetched when scrolling stops near the end, append chapters not already
 * present. Each chapter's downloadState is worked out from files under the download directory and
 * from the DownloadManager queue, and states 0 to 2 lock its check box. Pressing download hands
 * the checked chapters to DownloadManager on a worker thread, which reports back through the
 * handler that loadData registers with DownloadManager and onDestroy removes.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import cn.soltetro.protocol.AlbumDetailsPage;
import cn.soltetro.protocol.AlbumDetailsPageData;
import cn.soltetro.protocol.ChaptersData;
import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.protocol.SearchMoreData;
import cn.soltetro.protocol.UploadAlbumData;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.FileUtils;
import cn.soltetro.utils.EmailValidator;
import cn.soltetro.utils.ListUtils;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.layout.LoadMoreFooter;
import com.zalvaza.download.DownloadData;
import com.zalvaza.download.DownloadManager;

import java.io.File;
import java.util.ArrayList;

/**
 * 专辑下载界面
 */
public class AlbumDownloadListFragment extends BaseInitFragment implements AdapterView.OnItemClickListener {

    /**
     * Set by requestPage and cleared only when the handler gets an AlbumDetailsPage result, so at
     * most one page request runs at a time.
     */
    private boolean requesting = false;
    private ChapterAdapter adapter;
    /**
     * Read field by field by ChapterAdapter, so replacing the list object on page 1 is picked up
     * at the next notifyDataSetChanged.
     */
    private ArrayList<GeneralBaseData> chapters = new ArrayList<GeneralBaseData>();
    private AlbumDetailsPage albumDetailsPage;
    /**
     * Its pno holds the page to request next as a string, "1" for the first page.
     */
    private UploadAlbumData albumData;
    private ListView listView;
    private TextView loadMoreText;
    private CheckBox selectAllBox;
    private Button downloadButton;
    
    private TextView countText; // 已选择
    private TextView spaceText; // 已选大小
    
    /**
     * These values share one switch with the AlbumDetailsPage and DownloadManager message codes,
     * so they must all differ; duplicate case labels would not compile.
     */
    private static final int msgAddOk = 0; // 添加下载成功
    private static final int msgAlreadyDownloaded = 2; // 您已下载过该节目
    private static final int msgNoSdCard = 3; // 请插入SD卡
    private static final int msgStorageWarn = 5; // 手机空间不足，本次下载无法完成。
    
    /**
     * Built with no Looper, so it runs on the thread that creates the fragment; the download
     * worker thread posts here so toasts and list updates stay on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case msgAddOk:
                    CommUtils.showToast(getActivity(), R.string.add_download_ok);
                    adapter.notifyDataSetChanged();
                    updateDownloadButton();
                    // The worker has already unchecked every chapter it added, so the running
                    // totals drop back to zero to match.
                    selectedSize = 0;
                    selectedCount = 0;
                    updateCountText();
                    updateSizeText();
                    break;
                case msgAlreadyDownloaded:
                    CommUtils.showToast(getActivity(), R.string.you_have_download);
                    adapter.notifyDataSetChanged();
                    break;
                case msgNoSdCard:
                    CommUtils.showToast(getActivity(), R.string.please_insert_sd_card);
                    adapter.notifyDataSetChanged();
                    break;
                case msgStorageWarn:
                    CommUtils.showToast(getActivity(), R.string.storage_space_warn);
                    adapter.notifyDataSetChanged();
                    break;
                // A changed or unchanged result both rebuild the list from the page data, and
                // clearing requesting lets the next scroll request another page.
                case AlbumDetailsPage.MSG_WHAT_OK:
                case AlbumDetailsPage.MSG_WHAT_DATA_NOT_CHANGE:
                    refreshChapters();
                    requesting = false;
                    break;
                case AlbumDetailsPage.MSG_WHAT_FAIL:
                    // Nothing is merged on failure; only the flag is cleared so a later scroll or
                    // reload can try again.
                    requesting = false;
                    break;
                // Re-reads every chapter's download state from disk and the download manager. The
                // chapters picked so far stay picked, in step with selectedCount and selectedSize.
                case DownloadManager.MSG_DONE:
                    for (GeneralBaseData chapter : chapters) {
                        ((ChaptersData) chapter).downloadState = getDownloadState((ChaptersData) chapter);
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };
    /**
     * Reads the first AlbumDetailsPageData only and resets the check and download state of every
     * chapter in it before merging.
     */
    private void refreshChapters() {
        if (albumDetailsPage != null && ListUtils.isNotEmpty(albumDetailsPage.mData)) {
            AlbumDetailsPageData pageData = albumDetailsPage.mData.get(0);
            initChapterStates(pageData.mData.mList);
            // On the first page the list is replaced by the page's own list, so the addNewChapters
            // call below finds every entry already present and adds nothing.
            if (albumData.pno.equals("1")) {
                chapters.clear();
                chapters = pageData.mData.mList;
            }
            addNewChapters(pageData.mData.mList);
            // A null moreData marks the last page; loadNextPage checks the same field.
            if (albumDetailsPage.mData.get(0).mData.moreData == null) {
                loadMoreText.setText(R.string.load_no_more);
            } else {
                loadMoreText.setText(R.string.load_more);
            }
        }
        adapter.notifyDataSetChanged();
    }
    
    // 初始化下载状态
    private void initChapterStates(ArrayList<GeneralBaseData> list) {
        
        for (int i = 0; i < list.size(); i++) {
            ChaptersData chapter = (ChaptersData)list.get(i);
            chapter.isChecked = false;
            chapter.isDownload = false;
            chapter.downloadState = getDownloadState(chapter);
        }
    }
    
    // 判断下载状态：0 已下载，1 下载中，2 已在下载列表，-10 未下载
    private int getDownloadState(ChaptersData chapter) {
        if (containsFile(DownloadManager.fileOf(chapter).getName(), FileUtils.getDownloadDir())) {
            return 0;
        }
        ArrayList<DownloadData> data = DownloadManager.getInstance().getDownloadList();
        if (data == null) {
            return -10;
        }
        int downloadState = -10;
        for (int i = 0; i < data.size(); i++) {
            DownloadData downloadData = data.get(i);
            if (downloadData.url.equals(chapter.url)) {
                boolean isDownloading = downloadData.running();
                if (isDownloading) {
                    downloadState = 1;
                } else {
                    downloadState = 2;
                }
            }
        }
        
        return downloadState;
    }
    
    /**
     * Depth-first search that compares file names only, at any depth. A path that is missing or
     * not a directory gives null from listFiles and so false.
     */
    private boolean containsFile(String toFindFileName, String path) {
        //获得当前路径下所有文件
        File[] currentFiles;
        File root =new File(path);
        currentFiles = root.listFiles();
        if (currentFiles != null) {
            for (int i = 0; i < currentFiles.length; i++) {
                //如果是文件夹
                if (currentFiles[i].isDirectory()) {
                    if (containsFile(toFindFileName, currentFiles[i].getPath())) {
                        return true;
                    }
                } else {
                    //不是文件夹，且文件名相同
                    if (currentFiles[i].getName().equals(toFindFileName)) {
                        return true;
                    }
                }
            }
        }
        
        return false;
    }
    
    /**
     * Skips chapters the list already contains, judged by equals on GeneralBaseData, so a page
     * delivered twice adds no duplicates.
     */
    private void addNewChapters(ArrayList<GeneralBaseData> chapters) {
        for (GeneralBaseData baseData : chapters) {
            if (!this.chapters.contains(baseData)) {
                this.chapters.add(baseData);
            }
        }
    }
    /**
     * 根据当前数据情况初始化错误页面状态
     * @param handlerErrorCode 需要处理的错误码
     */
    private void updateEmptyState(int handlerErrorCode) {
        // 有数据，不用处理，没网络的话也不处理了，用户能看到多少就看到多少吧
        if (adapter.getCount() <= 0) {
            // 没数据，且没网络，网络出错页面
            if (handlerErrorCode == -99999) {
                showErrorMessage(1);
            } else {
                // 没数据，有网络，无数据页面
                showErrorMessage(0);
            }
        }
    }
    
    /**
     * The album is stored under the "data" key; loadData reads the same key from the hosting
     * activity's intent.
     */
    public static AlbumDownloadListFragment newInstance(UploadAlbumData albumData) {
        Bundle args = new Bundle();
        args.putSerializable("data", albumData);
        AlbumDownloadListFragment fragment = new AlbumDownloadListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    /**
     * Does nothing while a request is running, before any page has arrived, or once the last page
     * is reached; otherwise moves pno to the server's next_page and requests it.
     */
    private void loadNextPage() {
        if (requesting) {
            return;
        }
        if (albumDetailsPage == null || !ListUtils.isNotEmpty(albumDetailsPage.mData)) {
            return;
        }
        AlbumDetailsPageData pageData = albumDetailsPage.mData.get(0);
        if (pageData.mData.moreData == null) {// 表示没有更多数据了
            return;
        }
        albumData.pno = pageData.mData.moreData.next_page;
        requestPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_album_download_list;
    }

    @Override
    public void initViews() {
        
        selectAllBox = (CheckBox)rootView.findViewById(R.id.cb_all);
        selectAllBox.setOnClickListener(this);
        downloadButton = (Button)rootView.findViewById(R.id.btn_download);
        downloadButton.setOnClickListener(this);
        countText = (TextView)rootView.findViewById(R.id.tv_count);
        spaceText = (TextView)rootView.findViewById(R.id.tv_space);
        
        listView = (ListView)rootView.findViewById(R.id.listView);
        listView.setDividerHeight(0);
        this.listView.setOnItemClickListener(this);
        this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            
            // One past the last visible row, counting the footer: with first 12 and 8 visible it
            // is 20.
            private int lastVisibleItem;
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                int count = adapter.getCount();
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // The adapter count excludes the footer. With 20 chapters the threshold is 17,
                    // so a stop with lastVisibleItem 20 loads the next page.
                    if (lastVisibleItem >= count - 3) {
                        loadNextPage();
                    }
                }
            }
            
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
                lastVisibleItem = firstVisibleItem + visibleItemCount;
            }
        });
        adapter = new ChapterAdapter();

        SearchMoreData moreData = new SearchMoreData();
        moreData.type = 34;
        moreData.title = this.getActivity().getResources().getString(R.string.load_more);
        LoadMoreFooter loadmore = new LoadMoreFooter(this.getContext(), null, moreData);
        loadMoreText = (TextView)loadmore.contentView.findViewById(R.id.title);
        loadmore.setData(moreData);
        // Added as not selectable, so taps on the footer never reach onItemClick with a position
        // past the chapters.
        this.listView.addFooterView(loadmore.contentView, null, false);
        
        this.listView.setAdapter(adapter);
    }
    
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()) {
            case R.id.cb_all:
                toggleSelectAll();
                break;
            case R.id.btn_download:
                downloadChecked();
                
                break;
        }
    }
    
    // 全选切换
    private void toggleSelectAll() {
        // The box has already flipped by the time the click arrives, so its state is the new
        // choice.
        boolean isCheck = selectAllBox.isChecked();
        // 重新计算
        if (!isCheck) {
            // Turning select all off clears every check below, so the totals restart from zero
            // instead of being subtracted.
            selectedCount = 0;
            selectedSize = 0;
        }
        for (int i = 0; i < chapters.size(); i++) {
            ChaptersData data = (ChaptersData)chapters.get(i);
            // Only selectable chapters that were not already checked are added, so turning "select
            // all" on twice does not count any chapter twice. Downloaded or downloading chapters
            // are never checked.
            if (isCheck && !data.isChecked && (data.downloadState < 0 || data.downloadState > 2)) {
                selectedCount++;
                selectedSize += getSizeMb(data);
            }
            if (!isCheck || data.downloadState < 0 || data.downloadState > 2) {
                data.isChecked = isCheck;
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateDownloadButton();
        updateCountText();
        updateSizeText();
    }
    
    // 更新下载按钮状态
    private void updateDownloadButton() {
        boolean hasCheck = false;
        for (int i = 0; i < chapters.size(); i++) {
            ChaptersData chapter = (ChaptersData)chapters.get(i);
            if (chapter.isChecked == true) {
                hasCheck = true;
                break;
            }
        }
        if (hasCheck) {
            downloadButton.setEnabled(true);
        } else {
            downloadButton.setEnabled(false);
        }
    }
    
    // 下载选中项
    private void downloadChecked() {
        
        // Called on the UI thread; the work below runs on a new thread because addDownloads is
        // given the full batch at once.
        final DownloadManager dManager = DownloadManager.getInstance();
        
        Thread dThread = new Thread() {
            @Override
            public void run() {
                super.run();
                ArrayList<GeneralBaseData> checked = new ArrayList<GeneralBaseData>();
                for (int i = 0; i < chapters.size(); i++) {
                    ChaptersData data = (ChaptersData)chapters.get(i);
                    if (data.isChecked) {
                        checked.add(data);
                    }
                }
                // Known results: 1 added, -1 already downloaded, -10 no SD card, -11 storage low;
                // any other value sends no message and leaves the checks as they are.
                int result = dManager.addDownloads(checked, getActivity());
                if (result == 1) {
                    // Added chapters are matched by id, unchecked and shown as downloading until
                    // DownloadManager's MSG_DONE re-reads their real state.
                    for (int i = 0; i < chapters.size(); i++) {
                        for (int j = 0; j < checked.size(); j++) {
                            ChaptersData data = (ChaptersData)chapters.get(i);
                            ChaptersData checkedData = (ChaptersData)checked.get(j);
                            if (data.id.equals(checkedData.id)) {
                                data.isChecked = false;
                                data.downloadState = 1;
                            }
                        }
                    }
                    handler.sendEmptyMessage(msgAddOk);
                } else if (result == -1) {
                    handler.sendEmptyMessage(msgAlreadyDownloaded);
                } else if (result == -10) {
                    handler.sendEmptyMessage(msgNoSdCard);
                } else if (result == -11) {
                    handler.sendEmptyMessage(msgStorageWarn);
                }
            }
        };
        dThread.start();
    }

    @Override
    public void loadData() {
        
        // Registered before the first request so DownloadManager's MSG_DONE updates reach this
        // list; onDestroy removes it.
        DownloadManager.getInstance().addHandler(handler);
        // 请求页面数据
        Intent intent = this.getActivity().getIntent();
        if (intent != null) {
            // Every session starts at page 1, which replaces whatever list was shown.
            albumData = (UploadAlbumData)intent.getSerializableExtra("data");
            albumData.pno = "1";
            requestPage();
        }
    }

    // 请求页面数据
    private void requestPage() {
        if (requesting) {
            return;
        }
        requesting = true;
        // Created once with the shared handler and reused, so every later page, including reloads,
        // reports to the same switch.
        if (albumDetailsPage == null) {
            albumDetailsPage = new AlbumDetailsPage(null, albumData, handler, null, false);  
            albumDetailsPage.setShowWaitDialogState(false);
        }
        albumDetailsPage.refresh(albumData);
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onReload() {
        super.onReload();
        // Going back to page 1 makes refreshChapters replace the list rather than append, and the
        // footer shows loading until the result arrives.
        albumData.pno = "1";
        loadMoreText.setText(R.string.loading);
        requestPage();
    }
    
    /**
     * Running totals kept in step by onItemClick, toggleSelectAll and msgAddOk, not recounted from
     * the chapters.
     */
    private int selectedCount = 0;
    private double selectedSize = 0; // MB
    // 已选择
    private void updateCountText() {
        countText.setText(selectedCount + " " + this.getString(R.string.select_items));
    }
    
    private void updateSizeText() {
        
        // Converts MB to bytes before formatting: 12.5 MB becomes 13107200.
        spaceText.setText(EmailValidator.formatSize(selectedSize * 1024 * 1024));
    }
    
    private class ChapterAdapter extends BaseAdapter {
        
        @Override
        public int getCount() {
            return chapters.size();
        }

        @Override
        public Object getItem(int position) {
            return chapters.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions are used as ids, so an id is only valid until the list changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Recycled rows are reused as they are; every field below is set again for each
                // position so no old row data shows through.
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_album_download, parent, false);
            }
            
            CheckBox checkBox = (CheckBox)convertView.findViewById(R.id.checkBox);
            TextView titleText = (TextView)convertView.findViewById(R.id.tv_title);
            TextView countText = (TextView)convertView.findViewById(R.id.tv_listener_count);
            TextView uptimeText = (TextView)convertView.findViewById(R.id.tv_date);
            TextView durationText = (TextView)convertView.findViewById(R.id.tv_time);
            TextView downloadStateText = (TextView)convertView.findViewById(R.id.tv_down_state);
            
            // A focusable check box would take row clicks away from onItemClick.
            checkBox.setFocusable(false);
            checkBox.setFocusableInTouchMode(false);
            checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 复选框点击按列表项点击处理
                    listView.getOnItemClickListener().onItemClick(listView, v, position, v.getId());
                }
            });
            
            ChaptersData data = (ChaptersData)getItem(position);
            titleText.setText(data.name);
            countText.setText(CommUtils.formatCount(data.listened_count));
            durationText.setText(data.duration);
            uptimeText.setText(data.getUpTime());
            // States 0 to 2 are locked, and any stale check on them is cleared here as well as on
            // the box.
            if (data.downloadState >= 0 && data.downloadState <= 2) {
                checkBox.setEnabled(false);
                data.isChecked = false;
                checkBox.setChecked(false);
            } else {
                checkBox.setEnabled(true);
                checkBox.setChecked(data.isChecked);
            }
            
            downloadStateText.setText(getStateText(data.downloadState));
            
            return convertView;
        }
        
        /**
         * Both queued states, 1 and 2, show the same downloading text; the not downloaded state
         * shows nothing.
         */
        private String getStateText(int downloadState) {
            if (downloadState == 0) {
                return getContext().getResources().getString(R.string.has_download);
            } else if (downloadState == 1 || downloadState == 2) {
                return getContext().getResources().getString(R.string.downloading) + "...";
            }
            
            return "";
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // 下载项点击
        ChaptersData data = (ChaptersData)chapters.get(position);
        // Downloaded, downloading and queued chapters ignore taps, so the counters only change for
        // selectable chapters.
        if (data.downloadState >= 0 && data.downloadState <= 2) {
            return;
        }
        // The list is redrawn and the select all box and button synced first, then the totals are
        // adjusted for this one chapter.
        data.isChecked = !data.isChecked;
        adapter.notifyDataSetChanged();
        syncSelectAllBox();
        updateDownloadButton();
        
        if (data.isChecked) {
            selectedCount++;
            selectedSize += getSizeMb(data);
        } else {
            selectedCount--;
            selectedSize -= getSizeMb(data);
        }
        // The clamps keep the totals from going negative if they drifted from the actual checks.
        if (selectedCount < 0) {
            selectedCount = 0;
        }
        if (selectedSize < 0) {
            selectedSize = 0;
        }
        updateCountText();
        updateSizeText();
        
    }
    
    // 获取文件大小 单位：MB
    private double getSizeMb(ChaptersData data) {
        double mb = 0;
        String sizeStr = data.size;
        if (!TextUtils.isEmpty(sizeStr)) {
            String size = sizeStr.substring(0, sizeStr.length() - 1);
            mb = Double.valueOf(size);
        }
        
        return mb;
    }
    
    // 用于同步全选框的状态
    private void syncSelectAllBox() {
        boolean checkedAll = true; // 全部选中的时候为 true 否则为 false
        for (int i = 0; i < chapters.size(); i++) {
            ChaptersData data = (ChaptersData)chapters.get(i);
            if (!data.isChecked && (data.downloadState < 0 || data.downloadState > 2)) {
                checkedAll = false;
                break;
            }
        }
        
        if (checkedAll) {
            selectAllBox.setChecked(true);
        } else {
            selectAllBox.setChecked(false);
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops DownloadManager from posting to this handler once the fragment is gone.
        DownloadManager.getInstance().removeHandler(handler);
    }
}
