/*
 * Shows the download manager's list of unfinished downloads in a ListView, with a header button
 * that starts or pauses everything, a start/pause button on each row and a long-press confirmation
 * that deletes a row. A worker thread reads the list from DownloadManager and posts it as MSG_LIST
 * to the shared handler. The handler copies it into downloads, the same list object the adapter
 * reads, and then rebinds the rows. The handler is registered with DownloadManager and
 * NotifyCenter in initViews and removed in onDestroy. Progress messages skip the full rebind and
 * go to refreshItemView, which redraws only the one visible row they name.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.DebugLog;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.notify.NotifyCenter;
import com.pelsarix.cinitalia.dialog.ConfirmDialog;
import com.pelsarix.cinitalia.dialog.DialogCallbacks;
import com.pelsarix.cinitalia.dialog.DialogHelper;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.zalvaza.download.DownloadData;
import com.zalvaza.download.DownloadManager;

import java.util.ArrayList;
import java.util.List;

public class DownloadingFragment extends BaseInitFragment {
    private ListView listView;
    private DownloadAdapter adapter;
    /**
     * Handed to the adapter by reference, so clearing and refilling it in the handler is what the
     * adapter shows. Only the handler changes it; the loader thread passes its result through a
     * message instead of touching this list.
     */
    private List<DownloadData> downloads = new ArrayList<DownloadData>();
    private TextView downloadAllTitle ;
    private LinearLayout downloadAllLayout;
    private ImageView downloadAllIcon;
    /**
     * When true, rows show a checkbox instead of the play button, and play-button clicks are
     * ignored.
     */
    private boolean editMode = false; // 是否是编辑状态；

    @Override
    public void initViews() {

        downloadAllLayout = rootView.findViewById(R.id.download_all_layout);

        downloadAllIcon = rootView.findViewById(R.id.download_all_icon);
        downloadAllTitle = rootView.findViewById(R.id.download_all_title);

        downloadAllLayout.setOnClickListener(this);

        listView = rootView.findViewById(R.id.listView);
        listView.setDividerHeight(0);
        // refreshList needs listView assigned, because it creates the adapter and sets it on the
        // list. Calling it here shows the empty state at once, before the worker thread's list
        // arrives.
        refreshList();
        loadDownloads(false);

        // Registered with both sources so download events and notifications reach the same
        // handler. The matching removal is in onDestroy.
        DownloadManager.getInstance().addHandler(handler);
        NotifyCenter.getInstance().addHandler(handler);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_downloading;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.download_all_layout:
                // If nothing is running, the first item is started and every item is flagged as
                // waiting; otherwise everything is paused. For example, with three paused items,
                // item 0 is started and items 0, 1 and 2 all get setIsWaiting(true).
                if (isAllPaused()) {
                    // Returns before refreshList, so when space runs out the header and rows stay
                    // as they were.
                    if (!DownloadManager.hasEnoughSpace()) {
                        Toast.makeText(SolteTroApplication.mContext, "下载空间不足！", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        DownloadManager manager = DownloadManager.getInstance();
                        ArrayList<DownloadData> downloadDatas = manager.getDownloadingList();
                        if (downloadDatas != null && downloadDatas.size() > 0) {
                            for (int i = 0; i < downloadDatas.size(); i++) {
                                DownloadData downloadData = downloadDatas.get(i);
                                // Only the first item is passed to startDownload, with this
                                // fragment's handler for its messages. The others are only
                                // flagged, so their rows show the waiting text.
                                if (i == 0) {
                                    manager.startDownload(handler, downloadData);
                                }
                                downloadData.setIsWaiting(true);
                            }
                        }
                    }
                } else {
                    toggleAllDownloads();
                }
                // Runs after either branch so the header icon, title and count flip to the new
                // state.
                refreshList();
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * Every message lands here on the thread of the handler's Looper: messages from
     * DownloadManager and NotifyCenter, and the MSG_LIST that loadDownloads posts.
     */
    private Handler handler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DownloadManager.MSG_DONE:
                    loadDownloads(false);
                    break;
                case DownloadManager.MSG_LIST:
                    List<DownloadData> list = (List<DownloadData>) msg.obj;
                    // A non-null list replaces the contents in place, so the adapter, which holds
                    // the same object, sees the new rows.
                    if (list != null && list.size() >= 0) {
                        downloads.clear();
                        downloads.addAll(list);
                        refreshList();
                    }
                    break;
                case DownloadManager.MSG_PROGRESS: // 更新进度
                    // The item name from the payload lets refreshItemView tell whether arg2 still
                    // points at that item. A payload that is not a DownloadData leaves the name
                    // empty, and the name check is then skipped.
                    Object obj = msg.obj;
                    String name = "";
                    if (obj != null && obj instanceof DownloadData) {
                        name = ((DownloadData) obj).name;
                    }
                    if (adapter != null) {
                        adapter.refreshItemView(msg.arg2, name);
                    }
                    break;
                case 101001://专辑被删除消息，刷新列表
                    DebugLog.log("downloading", "", "NOTIFY_DOWNLOAD_ALBUM_DELETE");
                    // Passing true makes the loader call manager.refresh() before it reads the
                    // list.
                    loadDownloads(true);
                    break;
                default:
                    // Any message not listed above just rebinds the whole list from the current
                    // data.
                    refreshList();
                    break;
            }
        }
    };

    /**
     * Reads the list off the main thread and hands it back only through the handler. When
     * clearCache is true, manager.refresh() runs first.
     */
    private void loadDownloads(final boolean clearCache) {
        // 加载数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                DownloadManager manager = DownloadManager.getInstance();
                if (clearCache) {
                    manager.refresh();
                }
                Message msg = new Message();
                msg.what = DownloadManager.MSG_LIST;
                msg.obj = manager.getDownloadingList();
                handler.sendMessage(msg);
            }
        }).start();
    }

    private void refreshList() {
        if (adapter == null) {
            // The adapter is created once, on the first call, and wraps the downloads list itself.
            // Later calls only notify it.
            adapter = new DownloadAdapter(downloads);
            listView.setAdapter(adapter);
        }

        adapter.notifyDataSetChanged();
        // An empty list shows the base class's message view via showErrorMessage(5). Any rows call
        // showErrorLayout instead.
        if (downloads.size() == 0) {
            showErrorMessage(5);
        } else {
            showErrorLayout();
        }

        updateHeader();
    }

    /**
     * Description:从下载List中获取需要的名字前缀
     */
    private String getNamePrefix(String name) {
        // The name must contain an underscore. The prefix is everything before the first one, e.g.
        // "Album_Ep&1" gives "Album".
        int index = name.indexOf("_");
        String result = name.substring(0, index);
        return result;
    }

    /**
     * Description:从下载List中获取需要的名字后缀
     */
    private String getNameSuffix(String name) {
        int index = name.indexOf("_");
        // Everything after the first underscore, with every "&" turned into ":", so "Album_Ep&1"
        // gives "Ep:1".
        String result = name.substring(index + 1, name.length()).replace("&", ":");
        return result;
    }

    // 更新全部开始/暂停按钮的图标、标题和可见性
    private void updateHeader() {
        // The count in the title comes from the manager's list, not from downloads, so it can
        // differ until the next MSG_LIST arrives. With three items the title reads start-all
        // string plus "(3)".
        ArrayList<DownloadData> downloadDatas = DownloadManager.getInstance().getDownloadingList();
        int size;
        if (downloadDatas != null) {
            size = downloadDatas.size();
        } else {
            size = 0;
        }
        if (isAllPaused()) {
            CommUtils.setImageResource(downloadAllIcon, R.drawable.download_all_pause);
            String title = getResources().getString(R.string.downloading_all_start) + "(" + size + ")";
            downloadAllTitle.setText(title);
            downloadAllLayout.setContentDescription("开始全部下载任务");
        } else {
            CommUtils.setImageResource(downloadAllIcon, R.drawable.download_all_start);
            String title = getResources().getString(R.string.downloading_all_pause) + "(" + size + ")";
            downloadAllTitle.setText(title);
            downloadAllLayout.setContentDescription("暂停全部下载任务");
        }
        // The header button is hidden when the manager has no downloads.
        if (downloadDatas.size() > 0) {
            downloadAllLayout.setVisibility(View.VISIBLE);
        } else {
            downloadAllLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration in initViews, so events are no longer delivered to this
        // fragment's handler.
        if (handler != null) {
            DownloadManager.getInstance().removeHandler(handler);
            NotifyCenter.getInstance().removeHandler(handler);
        }
    }

    /**
     * Stored as the row view's tag. Both getView and refreshItemView read it back instead of
     * looking up the child views again.
     */
    class ViewHolder {
        TextView titleView; // 显示下载文件名
        TextView percentView; // 显示下载状态
        TextView curSizeView; // 显示当前已下载大小
        TextView totalSizeView; // 显示文件大小
        TextView playButton; // 开始或暂停按钮
        ImageView selectButton; // 选中按钮
        ProgressBar progressBar;
        RelativeLayout itemLayout; // 点击事件
    }

    /**
     * Binds each row from the fragment's downloads list, passed in by the constructor.
     */
    private class DownloadAdapter extends BaseAdapter {
        private List<DownloadData> items = new ArrayList<DownloadData>();

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        DownloadAdapter(List<DownloadData> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        public DownloadData getItemAt(int pos) {
            return items.get(pos);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, so they change when items are removed.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final DownloadData data = getItemAt(position);
            ViewHolder holder;

            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.download_adpater_child2, null);
                holder.percentView = convertView.findViewById(R.id.file_per);
                holder.titleView = convertView.findViewById(R.id.file_title);
                holder.totalSizeView = convertView.findViewById(R.id.file_totalSize);
                holder.curSizeView = convertView.findViewById(R.id.file_curSize);
                holder.selectButton = convertView.findViewById(R.id.select_button);
                holder.playButton = convertView.findViewById(R.id.play_btn);
                holder.itemLayout = convertView.findViewById(R.id.layout);
                holder.progressBar = convertView.findViewById(R.id.loadProgress);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.selectButton.setTag(new Integer(position));
            // Each bind writes the item's current row position onto the data object.
            data.index = position;

            // Edit mode shows a checkbox that reflects mIsDelete. Otherwise the play button is
            // shown, and the accessibility text describes the running, waiting or paused state.
            if (editMode) {
                holder.selectButton.setVisibility(View.VISIBLE);
                holder.playButton.setVisibility(View.GONE);
                if (data.mIsDelete) {
                    holder.itemLayout.setContentDescription("取消选中" + data.name);
                    CommUtils.setBackgroundResource(holder.selectButton, R.drawable.comm_checkbox_checked);
                } else {
                    holder.itemLayout.setContentDescription("选中" + data.name);
                    CommUtils.setBackgroundResource(holder.selectButton, R.drawable.comm_checkbox_unchecked);
                }
            } else {
                if (data.running()) {
                    holder.itemLayout.setContentDescription(data.name + "正在下载,可以点击右侧按钮暂停开始");
                } else {
                    holder.itemLayout.setContentDescription("选中" + data.name);
                    if (data.getIsWaiting()) {
                        holder.itemLayout.setContentDescription(data.name + "等待下载,可以点击右侧按钮优先下载");
                    } else {
                        holder.itemLayout.setContentDescription(data.name + "暂停下载,可以点击右侧按钮开始下载");
                    }
                }
                holder.playButton.setVisibility(View.VISIBLE);
                holder.selectButton.setVisibility(View.GONE);
            }
            // Precedence is running, then waiting, then paused: a running item shows the pause
            // button even if it is also flagged as waiting.
            if (data.running()) {
                holder.percentView.setText(getResources().getString(R.string.downloading_txt_ing));
                holder.playButton.setText(getResources().getString(R.string.downloading_btn_pause));
                holder.playButton.setContentDescription("暂停" + data.name + "下载");
            } else if (data.getIsWaiting()) {
                holder.percentView.setText(getResources().getString(R.string.downloading_txt_wait));
                holder.playButton.setContentDescription("开始" + data.name + "下载");
                holder.playButton.setText(getResources().getString(R.string.downloading_btn_start));
            } else {
                holder.playButton.setText(getResources().getString(R.string.downloading_btn_start));
                holder.percentView.setText(getResources().getString(R.string.downloading_txt_pause));
                holder.playButton.setContentDescription("开始" + data.name + "下载");
            }
            if (data.running()) {
                holder.progressBar.setVisibility(View.VISIBLE);
            } else {
                holder.progressBar.setVisibility(View.INVISIBLE);
            }
            // Type 2 shows a percentage in the current-size field and leaves the total blank. With
            // fileSize 2000 and curSize 500, p = 500*100/2000 = 25, which shows "25%". The bar is
            // set only when p is between 0 and 100; otherwise it keeps its earlier value.
            if (data.type == 2) {
                double d = 0;
                // A zero fileSize skips the division. The text then falls back to showSize, or
                // "0%" when that is empty.
                if (data.fileSize != 0) {
                    d = (double) data.fileSize;
                    int p = (int) ((double) data.curSize * 100 / d);

                    holder.curSizeView.setText(p + "%");

                    if (p >= 0 && p <= 100) {
                        holder.progressBar.setProgress(p);
                    }
                } else {
                    holder.progressBar.setProgress(0);
                    if (!TextUtils.isEmpty(data.showSize)) {
                        holder.curSizeView.setText(data.showSize);
                    } else {
                        holder.curSizeView.setText("0%");
                    }
                }
                holder.totalSizeView.setText("");
            } else {
                // 其他
                double d = 0;
                if (data.fileSize != 0) {
                    d = (double) data.fileSize;
                    // Other types show sizes in MB with two decimals. With fileSize 5242880 and
                    // curSize 1310720 the fields read "1.25M/" and "5.00M", and the bar is at 25.
                    holder.totalSizeView.setText(String.format("%.2f", d / 1024 / 1024) + "M");

                    int p = (int) ((double) data.curSize * 100 / d);

                    if (p >= 0 && p <= 100) {
                        holder.progressBar.setProgress(p);
                    }
                } else {
                    holder.progressBar.setProgress(0);
                    if (!TextUtils.isEmpty(data.showSize)) {
                        holder.totalSizeView.setText(data.showSize);
                    } else {
                        holder.totalSizeView.setText("0");
                    }
                }
                double cur = ((double) data.curSize / 1024 / 1024);

                if (data.curSize != 0) {
                    holder.curSizeView.setText(String.format("%.2f", cur) + "M/");
                } else {
                    holder.curSizeView.setText("0/");
                }
            }

            if (data.type != 2) {
                holder.titleView.setText(data.name);
            }
            else {
                // Type 2 titles join the name's prefix and suffix with a space, so "Album_Ep&1"
                // reads "Album Ep:1".
                holder.titleView.setText(getNamePrefix(data.name) + " " + getNameSuffix(data.name));
            }

            // ダウンロードクリック
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editMode) {
                    } else {
                    }
                }
            });
            // ダウンロード削除
            holder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    final ConfirmDialog dialog = new ConfirmDialog(getActivity());
                    dialog.setContentText(getActivity().getString(R.string.record_list_delete_title));
                    dialog.setFirstButton(getActivity().getString(R.string.cancel), null);
                    dialog.setSecondButton(getActivity().getString(R.string.ok), new DialogCallbacks.ConfirmListener() {
                        @Override
                        public void onConfirm(View v) {
                            DownloadManager manager = DownloadManager.getInstance();
                            manager.getDownloadingList();
                            manager.delete(position, getActivity());
                            loadDownloads(false);
                            DialogHelper.create(R.string.record_list_delete_sucess).show();
                        }
                    });
                    dialog.show();
                    return true;
                }
            });

            // In edit mode the button does nothing. Otherwise it pauses a running item, or starts
            // a stopped one once the space check passes, and then rebinds all rows.
            holder.playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!editMode) {
                        DownloadManager manager = DownloadManager.getInstance();
                        if (!data.running()) {
                            if (!DownloadManager.hasEnoughSpace()) {
                                Toast.makeText(SolteTroApplication.mContext, "下载空间不足！", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            manager.startDownload(handler, data);
                        } else {
                            manager.pauseDownload(data);
                        }
                        refreshList();
                    }
                }
            });

            return convertView;
        }

        /**
         * Redraws one row in place on each progress message instead of rebinding every row. The
         * child index is position minus the first visible position: with first = 4 and position =
         * 6 it uses child 2. A missing child or one without a holder tag is skipped.
         */
        public void refreshItemView(int position, String name) {
            int first = listView.getFirstVisiblePosition();
            int last = listView.getLastVisiblePosition();

            if (position < first && last > position) {
                return;
            }

            View convertView = listView.getChildAt(position - first);
            if (convertView == null || convertView.getTag() == null) {
                return;
            }

            ViewHolder holder = (ViewHolder) convertView.getTag();

            // A position past the end of the current data means the list has changed, so the whole
            // list is rebound instead.
            if (position >= downloads.size()) {
                notifyDataSetChanged();
                return;
            }

            DownloadData data = downloads.get(position);
            // A non-empty name that differs from the item's name means rows have shifted since the
            // message was sent, so the whole list is rebound.
            if (!name.equals("") && !name.equals(data.name)) {
                notifyDataSetChanged();
                return;
            }

            if (data.running()) {
                holder.progressBar.setVisibility(View.VISIBLE);
            } else {
                holder.progressBar.setVisibility(View.INVISIBLE);
            }

            // Same formatting as getView, with two differences for non-type-2 items: a zero
            // fileSize leaves the bar where it was, and a zero curSize shows "0.00/" rather than
            // "0/".
            if (data.type == 2) {
                double d = 0;
                if (data.fileSize != 0) {
                    d = (double) data.fileSize;
                    int p = (int) ((double) data.curSize * 100 / d);

                    holder.curSizeView.setText(p + "%");

                    if (p >= 0 && p <= 100) {
                        holder.progressBar.setProgress(p);
                    }
                } else {
                    holder.progressBar.setProgress(0);
                    if (!TextUtils.isEmpty(data.showSize)) {
                        holder.curSizeView.setText(data.showSize);
                    } else {
                        holder.curSizeView.setText("0%");
                    }
                }
                holder.totalSizeView.setText("");
            } else {
                double d = 0;
                if (data.fileSize != 0) {
                    d = (double) data.fileSize;
                    holder.totalSizeView.setText(String.format("%.2f", d / 1024 / 1024) + "M");

                    int p = (int) ((double) data.curSize * 100 / d);

                    if (p >= 0 && p <= 100) {
                        holder.progressBar.setProgress(p);
                    }
                } else {
                    if (!TextUtils.isEmpty(data.showSize)) {
                        holder.totalSizeView.setText(data.showSize);
                    } else {
                        holder.totalSizeView.setText("0");
                    }
                }

                double cur = ((double) data.curSize / 1024 / 1024);

                if (data.curSize != 0) {
                    holder.curSizeView.setText(String.format("%.2f", cur) + "M/");
                } else {
                    holder.curSizeView.setText(String.format("%.2f", cur) + "/");
                }
            }

            if (data.type != 2) {
                holder.titleView.setText(data.name);
            } else {
                holder.titleView.setText(getNamePrefix(data.name) + " " + getNameSuffix(data.name));
            }
        }
    }

    /**
     * Description:
     * Return:检查全部的下载任务是否都为暂停
     */
    public boolean isAllPaused() {
        // Checks the manager's list, not downloads, and stops at the first running item. An empty
        // list counts as all paused.
        boolean isAllPaused = true;
        DownloadManager manager = DownloadManager.getInstance();
        ArrayList<DownloadData> downloadDatas = manager.getDownloadingList();
        for (int i = 0; i < downloadDatas.size(); i++) {
            DownloadData data = downloadDatas.get(i);
            if (data.running()) {
                isAllPaused = false;
                break;
            }
        }
        return isAllPaused;
    }

    /**
     * Description:
     * Return:设置当前所有下载任务的状态
     */
    public void toggleAllDownloads() {
        // Only pauses. Starting everything is handled in onClick, which calls this only when
        // something is running.
        DownloadManager manager = DownloadManager.getInstance();
        manager.pauseAll();
    }

    @Override
    public void onAttach(Context context) {
        // Lifecycle overrides from here to the end only defer to the base class and add nothing.
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onReload() {
        super.onReload();
    }
}
