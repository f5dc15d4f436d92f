/*
 * Shows the files and folders under the download path as a list and lets the user browse, play or
 * delete them. loadFiles reads a directory on a new thread and posts the result as message 301 to
 * messageHandler. The handler copies that result into downloadedFiles, which the adapter shares,
 * and then redraws the list. The same handler is registered with DownloadManager and NotifyCenter
 * in initViews and removed in onDestroy, so download completion and event 101002 trigger a reload
 * from the download root. Row clicks go back up a level, open a folder or play a file; a long
 * click deletes a folder after confirmation.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.soltetro.protocol.AodData;
import cn.soltetro.protocol.AodListData;
import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.DebugLog;
import cn.soltetro.utils.FileUtils;

import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.dialog.ConfirmDialog;
import com.pelsarix.cinitalia.dialog.DialogCallbacks;
import com.pelsarix.cinitalia.dialog.DialogHelper;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.pelsarix.cinitalia.notify.NotifyCenter;
import com.zalvaza.bean.AlbumMessageData;
import com.zalvaza.download.DownloadManager;
import com.zalvaza.engine.DownloadRecordManager;
import com.zalvaza.engine.PlayEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 已下载的.
 */
public class DownloadedFragment extends BaseInitFragment {

    private ListView listView;

    private FileAdapter adapter;
    /**
     * The adapter keeps this same list object, so it is always updated in place with clear and
     * addAll. Assigning a new list here would leave the adapter showing stale rows.
     */
    public List<FileUtils.FileData> downloadedFiles = new ArrayList<>();

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     * Results from the loading thread are therefore applied to the list and adapter on that
     * thread.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A finished download reloads the list from the download root, not from the folder
                // currently shown.
                case DownloadManager.MSG_DONE:
                    String path = FileUtils.getDownloadPath();
                    loadFiles(path);
                    break;

                // NotifyCenter event 101002 triggers the same reload from the root.
                case 101002:
                    DebugLog.debug("downloaded", "", "NOTIFY_DOWNLOADED_RELOAD");
                    path = FileUtils.getDownloadPath();
                    loadFiles(path);
                    break;

                // Message 301 carries the list that loadFiles posts in msg.obj. A null list leaves
                // the current rows unchanged.
                case 301:
                    List<FileUtils.FileData> paths = (List<FileUtils.FileData>) msg.obj;
                    if (paths != null && paths.size() >= 0) {
                        downloadedFiles.clear();
                        downloadedFiles.addAll(paths);
                        for (FileUtils.FileData fileData : downloadedFiles) {
                            // Every entry's endName is overwritten with ".mp3", whatever the file
                            // actually is.
                            fileData.endName = ".mp3";
                        }
                        refreshList();
                    }
                    break;
            }
        }
    };

    @Override
    public void initViews() {
        listView = (ListView) rootView.findViewById(R.id.listView);
        listView.setDividerHeight(0);

        // refreshList runs before the load so that the adapter exists and the empty state shows
        // until the background result arrives. It needs listView to be set first.
        refreshList();
        loadFiles(FileUtils.getDownloadPath());
        // Each registration here is paired with a removal in onDestroy.
        DownloadManager.getInstance().addHandler(messageHandler);
        NotifyCenter.getInstance().addHandler(messageHandler);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messageHandler != null) {
            DownloadManager.getInstance().removeHandler(messageHandler);
            NotifyCenter.getInstance().removeHandler(messageHandler);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_downloaded;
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
    }

    /**
     * 读取文件.
     */
    private void loadFiles(final String path) {
        // Each call starts its own thread, with no cancelling. If two loads overlap, the list
        // shows whichever 301 message the handler processes last.
        new Thread(new Runnable() {
            public void run() {
                // An empty or null path posts nothing, so the list keeps its previous contents.
                if (!TextUtils.isEmpty(path)) {
                    ArrayList<FileUtils.FileData> fileList = FileUtils.getFileList(path, true);
                    Message msg = new Message();
                    msg.what = 301;
                    msg.obj = fileList;
                    messageHandler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * 刷新数据.
     */
    private void refreshList() {
        // The adapter is created once and bound to downloadedFiles. Later calls only notify it of
        // changes.
        if (adapter == null) {
            adapter = new FileAdapter(downloadedFiles);
            listView.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();

        // An empty list switches to error state 4; any entries restore the normal layout.
        if (downloadedFiles.size() == 0) {
            showErrorMessage(4);
        } else {
            showErrorLayout();
        }
    }

    /**
     * Linear search comparing each item's url with the file path. For urls [a, b, c] and path b,
     * the result is 1. With no match or an empty list it returns 0, so playback then starts at the
     * first item.
     */
    private int indexOfFile(FileUtils.FileData fileData, AodListData list) {
        int index = 0;
        for (int i = 0; i < list.mList.size(); i++) {
            GeneralBaseData aodData = list.mList.get(i);
            if (aodData.url.equals(fileData.filePath)) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * Caches a row's child views in the row's tag so that recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView numberView;
        TextView sizeView;
        TextView countView;
        TextView titleView;
        ImageView iconView;
        ImageView badgeView;
        RelativeLayout headerLayout;
    }

    private class FileAdapter extends BaseAdapter {
        /**
         * The constructor replaces this initial empty list with the fragment's shared list.
         */
        private List<FileUtils.FileData> fileList = new ArrayList<FileUtils.FileData>();

        @Override
        public Object getItem(int position) {
            return getFileData(position);
        }

        FileAdapter(List<FileUtils.FileData> list) {
            fileList = list;
        }

        @Override
        public int getCount() {
            return fileList.size();
        }

        public FileUtils.FileData getFileData(int position) {
            return fileList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final FileUtils.FileData data = getFileData(position);
            ViewHolder holder;
            // A row is inflated only when ListView has no recycled view to reuse.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.downloaded_item, null);

                holder.numberView = (TextView) convertView.findViewById(R.id.file_num);
                holder.sizeView = (TextView) convertView.findViewById(R.id.file_all_size);
                holder.countView = (TextView) convertView.findViewById(R.id.count);
                holder.titleView = (TextView) convertView.findViewById(R.id.file_title);
                holder.iconView = (ImageView) convertView.findViewById(R.id.file_or_folder);
                holder.headerLayout = (RelativeLayout) convertView.findViewById(R.id.headlayout);
                holder.badgeView = (ImageView) convertView.findViewById(R.id.have_upData);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.sizeView.setText(data.getFileSize() + "M");

            if (!data.isBackPath) {
                // Album info is looked up by folder path. An empty logo string is turned into null
                // before the image is displayed.
                AlbumMessageData albumMessageData = AlbumMessageData.getMessage(data.filePath);
                String logo = null;
                if (albumMessageData != null) {
                    if (!albumMessageData.logo.equals("")) {
                        logo = albumMessageData.logo;
                    }
                }
                holder.headerLayout.setVisibility(View.VISIBLE);
                CommUtils.displayImage(holder.iconView, logo, SolteTroApplication.getAlbumRoundOption(SolteTroApplication.mContext.getApplicationContext()));
            }
            holder.titleView.setContentDescription("进入," + CommUtils.formatFileName(data.fileName) + "下载列表");
            if (data.isBackPath) {
                // A back row shows the last path segment. For "/dl/Album", lastIndexOf("/") is 3,
                // and the substring from 4 gives "Album".
                String strNum = data.filePath.substring(data.filePath.lastIndexOf(File.separator) + File.separator.length());
                holder.numberView.setText(strNum);
            } else {
                holder.numberView.setText("" + data.fileCount);
            }

            // 文件夹的icon
            CommUtils.setBackgroundRes((View) holder.iconView, R.drawable.download_folder);
            // Accessibility services announce this non-breaking space instead of the number text.
            holder.numberView.setContentDescription("\u00a0");

            if (data.isBackPath) {
                // 返回上一级的icon
                CommUtils.setBackgroundRes((View) holder.iconView, R.drawable.download_back);
            }

            // Both branches set the badge's visibility because recycled rows keep whatever state
            // they had before.
            if (DownloadRecordManager.getInstance().hasUpdate(data.filePath)) {
                holder.badgeView.setVisibility(View.VISIBLE);
            } else {
                holder.badgeView.setVisibility(View.GONE);
            }

            // The title is highlighted only when the engine's current item is an AodData whose url
            // equals this path. Every other case resets the default colour, which again matters
            // for recycled rows.
            GeneralBaseData aoddata = PlayEngine.getInstance().getCurrentData();
            if (aoddata instanceof AodData) {
                if (((AodData) aoddata).url.equals(data.filePath)) {
                    holder.titleView.setTextColor(SolteTroApplication.mContext.getResources().getColor(R.color.radio_check_text_color));
                } else {
                    holder.titleView.setTextColor(SolteTroApplication.mContext.getResources().getColor(R.color.comm_list_title_text));
                }
            } else {
                holder.titleView.setTextColor(SolteTroApplication.mContext.getResources().getColor(R.color.comm_list_title_text));
            }

            // The unread count shows only for folders the record manager knows that have more than
            // zero unread items. Otherwise it is hidden.
            if (DownloadRecordManager.getInstance().containsFolder(data.filePath)) {
                int uncount = DownloadRecordManager.getInstance().getUnreadCount(data.filePath);
                if (uncount > 0) {
                    holder.countView.setText(uncount + "");
                    holder.countView.setVisibility(View.VISIBLE);
                } else {
                    holder.countView.setVisibility(View.GONE);
                }
            } else {
                holder.countView.setVisibility(View.GONE);
            }

            holder.titleView.setText(CommUtils.formatFileName(data.fileName));

            // The listeners are created anew on each getView so that they capture this row's data
            // rather than a recycled row's.
            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ConfirmDialog dialog = new ConfirmDialog(getActivity());

                    dialog.setContentText(getActivity().getString(R.string.record_list_delete_title));
                    dialog.setFirstButton(getActivity().getString(R.string.cancel), (DialogCallbacks.CancelListener) null);
                    dialog.setSecondButton(getActivity().getString(R.string.ok), new DialogCallbacks.ConfirmListener() {
                        @Override
                        public void onConfirm(View v) {
                            String playingFilePath = PlayEngine.getInstance().getPlayingPath();
                            boolean isPlayFile = false;
                            String fileName = "";
                            // Compares the folder path plus "/" with the playing path cut after
                            // its last separator. For folder "/dl/Album" and playing
                            // "/dl/Album/x.mp3", both sides are "/dl/Album/". findFileName then
                            // confirms that the file is really listed in the folder.
                            if ((data.filePath + "/").equals(playingFilePath.substring(0, playingFilePath.lastIndexOf(File.separator) + 1))) {
                                fileName = findFileName(data.filePath, playingFilePath);
                                if (!fileName.equals("")) {
                                    isPlayFile = true;
                                }
                            }
                            // 正在播放的本地音频不能删除
                            if (isPlayFile && PlayEngine.getInstance().getPlayType() == 4) {
                                String noDelete = getResources().getString(R.string.download_play_no_delete);
                                Toast.makeText(getActivity(), "《" + CommUtils.formatFileName(fileName) + "》" + noDelete, Toast.LENGTH_SHORT).show();
                            } else {
                                // The files are deleted first, then the folder's update flag and
                                // record are dropped, so no badge or unread count remains for the
                                // folder.
                                FileUtils.deleteFile(data.filePath);
                                DownloadRecordManager.getInstance().clearUpdate(data.filePath);
                                DownloadRecordManager.getInstance().removeFolder(data.filePath);
                                String path = FileUtils.getDownloadPath();
                                if (new File(path).listFiles() == null) {
                                    // 无法列出文件时删除该路径
                                    new File(path).delete();
                                }
                                // After a delete the list reloads from the download root, even if
                                // a subfolder was shown. Event 101001 then tells other listeners
                                // about the change.
                                loadFiles(path);
                                DialogHelper.makeToast(getActivity(), R.string.record_list_delete_sucess).show();
                                NotifyCenter.getInstance().sendEvent(101001);
                            }
                        }
                    });
                    dialog.show();

                    return true;
                }
            });

            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // There are three cases: a back row goes up a level, a folder row opens that
                    // folder, and a file row plays the list.
                    if (data.isPath) {
                        if (data.isBackPath) {
                            String filepath = data.filePath;
                            // The path is kept up to and including its last separator. For
                            // "/dl/Album", pos is 3 and the result is "/dl/", which is then loaded
                            // in place.
                            int pos = filepath.lastIndexOf(File.separator);
                            filepath = filepath.substring(0, pos + 1);
                            loadFiles(filepath);

                        } else {
                            // The update flag is cleared before the folder opens, and refreshList
                            // redraws this row so that its badge disappears.
                            DownloadRecordManager.getInstance().clearUpdate(data.filePath);
                            Navigator.openDownloadFolder(getActivity(), data.fileName, data.filePath);
                            refreshList();
                        }
                    } else {
                        // 点击文件播放本地音频
                        AodListData aodList = AodListData.convertListData(downloadedFiles);
                        // The play list is built from every current entry, and playback starts at
                        // this file's index in it.
                        Navigator.playAodList(getActivity(), aodList, indexOfFile(data, aodList), v, true);
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Returns the name of the child of directory filePath whose absolute path equals findName. For
     * "/dl/Album" and "/dl/Album/x.mp3" it returns "x.mp3". It returns "" when filePath is a file,
     * does not exist, cannot be listed or has no matching child.
     */
    public String findFileName(String filePath, String findName) {
        String fileName = "";
        File file = new File(filePath);
        if (file.isFile()) {

        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    String path = files[i].getAbsolutePath();
                    if (path.equals(findName)) {
                        fileName = files[i].getName();
                    }
                }
            }
        }
        return fileName;
    }
}
