/*
 * Lists the downloaded files of one folder, lets the user play a file, and lets the user select
 * and delete files in an edit mode. The folder is read on a background thread. The result comes
 * back as message 201 to the handler, which refills fileList in place and refreshes the adapter
 * that shares that list. In edit mode, selectedList holds the chosen entries, and each entry's
 * mIsDelete flag is kept in step with it by row clicks, selectAll and toggleEditMode. Header views
 * supplied by the host through bindViews carry the edit and select-all controls. Both delete paths
 * refuse the file currently playing when the play mode is 4.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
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

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.dialog.ConfirmDialog;
import com.pelsarix.cinitalia.dialog.DialogCallbacks;
import com.pelsarix.cinitalia.dialog.DialogHelper;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.pelsarix.cinitalia.notify.NotifyCenter;
import com.zalvaza.bean.AlbumMessageData;
import com.zalvaza.engine.DownloadRecordManager;
import com.zalvaza.engine.PlayEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadChildFragment extends BaseInitFragment {

    private ListView                 listView;
    private FileAdapter              adapter;
    private TextView                  deleteButton;
    public final static String   TITLE         = "Title";
    /**
     * Argument key read in initViews for the folder to list; callers must put the path under this
     * exact constant.
     */
    public final static String   FOLD_PATH     = "FoldPaht";
    private String                   foldPath        = "";

    /** 专辑logo */
    private String                  logoUrl         = "";

    /**
     * The same instance is handed to FileAdapter, so it is only cleared and refilled, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<FileUtils.FileData>  fileList        = new ArrayList<FileUtils.FileData>();
    /**
     * Holds references to entries of fileList, not copies; toggleEditMode and a confirmed delete
     * empty it.
     */
    private List<FileUtils.FileData>  selectedList    = new ArrayList<FileUtils.FileData>();

    /** 编辑模式 true编辑 false非编辑 */
    public boolean                    editMode        = false;

    /**
     * Application context, used for dialog button strings and DialogHelper messages; ConfirmDialog
     * itself is built on getActivity().
     */
    private Context                   context         = SolteTroApplication.mContext;

    private TextView editView;
    private TextView actionView;

    private ImageView iconView;

    /**
     * The host owns these header views and the fragment registers itself as click listener for
     * both; setter calls made before this one do nothing because each setter checks for a null
     * view.
     */
    public void bindViews(TextView edit,TextView action,ImageView icon){
        editView = edit;
        actionView = action;
        iconView = icon;

        setEditVisibility(View.VISIBLE);
        setEditText(R.string.record_list_edit);
        setEditClickListener(this);
        setActionClickListener(this);
    }
    public void setIconVisibility(int visibility){
        if (iconView != null){

            iconView.setVisibility(visibility);
        }
    }
    public void setEditText(int resid){
        if (editView != null){
            editView.setText(resid);
        }
    }
    public void setEditVisibility(int visibility){
        if (editView != null){
            editView.setVisibility(visibility);
        }
    }
    public void setActionVisibility(int visibility){
        if (actionView != null){
            actionView.setVisibility(visibility);
        }
    }
    public void setActionText(int resid){
        if (actionView != null){
            actionView.setText(resid);
        }
    }
    /**
     * A null listener is ignored as well, so a listener cannot be cleared through this setter or
     * the next.
     */
    public void setEditClickListener(View.OnClickListener listener){
        if (listener != null && editView != null){
            editView.setOnClickListener(listener);
        }
    }
    public void setActionClickListener(View.OnClickListener listener){
        if (listener != null && actionView != null){
            actionView.setOnClickListener(listener);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        // Without arguments, foldPath and logoUrl keep their empty defaults; a missing key gives
        // null, which getAlbumLogo treats as empty.
        if (bundle != null) {
            foldPath = bundle.getString(FOLD_PATH);
            logoUrl = getAlbumLogo(foldPath);
        }

        setEditVisibility(View.VISIBLE);
        setEditText(R.string.record_list_edit);

        deleteButton = (TextView) rootView.findViewById(R.id.record_delete);
        listView = (ListView) rootView.findViewById(R.id.listView);
        listView.setDividerHeight(0);
        // Creating the adapter here shows the empty-state message until the background load in
        // loadFiles posts its result.
        refreshList();
        deleteButton.setOnClickListener(this);
        updateDeleteButton();
        loadFiles();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_download_child;
    }

    @Override
    public void onAttach(Context activity) {

        super.onAttach(activity);
    }

    @Override
    public void onDetach() {

        super.onDetach();
    }

    @Override
    public void onReload() {
        super.onReload();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // tv_left selects or clears all rows and tv_right switches edit mode; ids not listed fall
        // through with only the base class handling.
        switch (v.getId()) {
            case R.id.record_delete:
                deleteSelected();
                break;
            case R.id.tv_left:
                selectAll();
                break;
            case R.id.tv_right:
                toggleEditMode();
                break;
        }
    }

    /**
     * The adapter is created on the first call and reused afterwards; the list emptiness then
     * picks between error message 4 and showErrorLayout.
     */
    private void refreshList() {
        if (adapter == null) {
            adapter = new FileAdapter(fileList);
            listView.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
        if (fileList.size() == 0) {
            showErrorMessage(4);
        } else {
            showErrorLayout();
        }
    }

    private void loadFiles() {

        // The folder listing runs off the main thread; only the handler, created without a Looper
        // on the thread that built the fragment, touches fileList.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<FileUtils.FileData> dataList = FileUtils.listFiles(foldPath, true);
                Message message = new Message();
                message.what = 201;
                message.obj = dataList;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Outside edit mode the button is hidden. With nothing selected it gets the disabled color and
     * the plain label but stays clickable, and deleteSelected then returns at once. With 3
     * selected, the label becomes the delete-all text followed by "(3)".
     */
    private void updateDeleteButton() {
        if (editMode) {
            deleteButton.setVisibility(View.VISIBLE);
            if (selectedList.size() == 0) {
                deleteButton.setBackgroundResource(R.color.color_btn_unenable);
                deleteButton.setText(R.string.record_list_delete_all);
            } else {
                deleteButton.setBackgroundResource(R.color.baseColor);
                String daleteAll = getResources().getString(R.string.record_list_delete_all) +
                        "(" + selectedList.size() + ")";
                deleteButton.setText(daleteAll);
            }
        } else {
            deleteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Deletes the file on disk, clears its update mark, then removes the first entry in fileList
     * with the same non-empty fileName, matching by name rather than by identity; if no name
     * matches, the list is left as is.
     */
    private void deleteFile(FileUtils.FileData data) {
        if (data != null) {
            FileUtils.deleteFile(data.filePath);
            DownloadRecordManager.getInstance().clearUpdate(data.filePath);
            FileUtils.FileData item = null;
            for (FileUtils.FileData temp : fileList) {
                if (data != null && !TextUtils.isEmpty(data.fileName)
                        && data.fileName.equals(temp.fileName)) {
                    item = temp;
                    break;
                }
            }
            if (null != item) {
                fileList.remove(item);
                refreshList();
            }
        }
    }

    /**
     * Ignored outside edit mode or with nothing selected.
     */
    private void deleteSelected() {
        if (!editMode || selectedList.size() == 0) return;
        boolean deleteCurrentPlaying = false;
        String playingDownloadFile = "";
        String currentPlayingAod = PlayEngine.getInstance().getCurrentUrl();
        // Checks only selected entries flagged mIsDelete and stops at the first whose path equals
        // the player's current URL.
        for (int i=0;i<selectedList.size();i++){
            String filePath = selectedList.get(i).filePath;
            if(selectedList.get(i).mIsDelete){
                if (filePath.equals(currentPlayingAod)) {
                    deleteCurrentPlaying = true;
                    playingDownloadFile = selectedList.get(i).fileName;
                    break;
                }
            }
        }
        // In play mode 4 the whole batch is refused with a toast naming that file, and nothing is
        // deleted.
        if(deleteCurrentPlaying && PlayEngine.getInstance().getPlayMode() == 4) {
            String no_delete = getResources().getString(R.string.download_play_no_delete);
            Toast.makeText(getActivity(),
                    "《" + stripExtension(playingDownloadFile) +  "》" +no_delete, Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        final int selectedCount = selectedList.size();
        String dialogStr = String.format(getResources().getString(R.string.record_list_delete_all_ts),
                selectedCount);
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setContentText(dialogStr);
        dialog.setFirstButton(context.getString(R.string.cancel), null);
        dialog.setSecondButton(context.getString(R.string.ok), new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm(View view) {
                for (FileUtils.FileData data : selectedList) {
                    deleteFile(data);
                }
                // deleteFile already removed entries by name; removeAll also drops the selected
                // entries by equality, which catches any the name match missed, such as entries
                // with an empty name.
                fileList.removeAll(selectedList);
                selectedList.clear();
                refreshList();
                updateDeleteButton();
                DialogHelper.create(context, R.string.record_list_delete_sucess).show();
                // Sends the same NotifyCenter event id that the single-row delete and the play
                // path send.
                NotifyCenter.getInstance().sendEvent(101002);
            }
        });
        dialog.show();
    }

    /**
     * Acts as a toggle based on counts alone. With 5 files and 2 selected, all 5 become selected;
     * with 5 of 5 selected, all are cleared. An empty list counts as fully selected and just
     * clears. It does nothing outside edit mode.
     */
    public void selectAll() {
        if (editMode) {
            if (selectedList.size() == fileList.size()) {
                selectedList.clear();
                for (FileUtils.FileData temp : fileList) {
                    if (temp != null) {
                        temp.setIsDelete(false);
                    }
                }
            } else {
                selectedList.clear();
                selectedList.addAll(fileList);
                for (FileUtils.FileData temp : fileList) {
                    if (temp != null) {
                        temp.setIsDelete(true);
                    }
                }
            }
            updateSelectAllText();
            refreshList();
            updateDeleteButton();
        }
    }

    private void updateSelectAllText(){
        if(editMode){
            // When every row is selected, the action label offers to cancel the selection;
            // otherwise it offers to select all.
            if (selectedList.size() == fileList.size()){
                setActionText(R.string.record_list_edit_all_cancel);
            } else {
                setActionText(R.string.record_list_edit_all);
            }
        }
    }

    /**
     * Flips editMode and swaps the header controls: the action view is shown and the icon hidden
     * while editing, and the reverse when leaving.
     */
    public void toggleEditMode() {
        if (editMode) {
            editMode = false;
        } else {
            editMode = true;
        }
        if (editMode) {
            setEditText(R.string.record_list_edit_cancel);
            setActionVisibility(View.VISIBLE);
            setIconVisibility(View.GONE);
        } else {
            setEditText(R.string.record_list_edit);
            setActionVisibility(View.GONE);
            setIconVisibility(View.VISIBLE);
        }
        // The selection is cleared in both directions, so every edit session starts with no row
        // checked.
        selectedList.clear();
        for (FileUtils.FileData temp : fileList) {
            if (temp != null) {
                temp.setIsDelete(false);
            }
        }
        refreshList();
        updateDeleteButton();
        updateSelectAllText();
    }

    private Handler handler = new Handler() {

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 201:
                    // A null result from the listing leaves the current rows unchanged; otherwise
                    // the contents are replaced in place so the adapter's shared list stays valid.
                    List<FileUtils.FileData> list = new ArrayList<FileUtils.FileData>();
                    list = (List<FileUtils.FileData>) msg.obj;
                    if (list != null && list.size() >= 0) {
                        fileList.clear();
                        fileList.addAll(list);
                        refreshList();
                    }
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Takes the text after the first "_", splits it on "." and needs at least four pieces, then
     * joins the first three with ":". For example, "a_12.30.05.mp3" gives "12:30:05", while
     * "a_12.30.mp3" gives "". A name without "_" also gives "".
     */
    public String formatTime(String filePath) {
        String time = "";
        String[] temp = filePath.split("_");
        if (temp != null && temp.length > 1) {
            String[] timeTemp = temp[1].split("[.]");
            if (timeTemp != null && timeTemp.length >= 4) {
                time = timeTemp[0] + ":" + timeTemp[1] + ":" + timeTemp[2];
            }
        }
        return time;
    }

    /**
     * Returns the text before the first "_", so "ab_cd" gives "ab". A string with no "_" makes
     * indexOf return -1 and substring throw.
     */
    private String getPrefix(String str) {
        int index = str.indexOf("_");
        String result = str.substring(0, index);
        return result;
    }

    /**
     * Returns the text after the first "_" with "&" turned into ":", so "a_10&30" gives "10:30".
     * With no "_", the index of -1 makes it the whole string.
     */
    private String getSuffix(String str) {
        int index = str.indexOf("_");
        String result = str.substring(index + 1, str.length()).replace("&", ":");
        return result;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

    }

    /**
     * Finds the list position whose url equals the file path; if no entry matches, it falls back
     * to 0, so the player starts at the first item.
     */
    private int indexOfFile(FileUtils.FileData file, AodListData aodList) {

        for (int i = 0; i < aodList.mList.size(); i++) {
            if (aodList.mList.get(i).url.equals(file.filePath)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 根据专辑路径 获得专辑logo
     * @param path 专辑路径
     */
    private String getAlbumLogo(String path){
        String logo = "";
        if (TextUtils.isEmpty(path)) {
            return logo;
        }
        AlbumMessageData messageData = AlbumMessageData.getMessage(path);
        if (messageData != null && !messageData.logo.equals("")) {
            logo = messageData.logo;
        }
        return logo;
    }

    /**
     * Caches the row's child views once per inflated row and rides along as the row view's tag, so
     * recycled rows skip findViewById.
     */
    class ViewHolder {
        ImageView selectButton;
        TextView  title;
        TextView  subtitle;
        TextView  date;
        TextView  size;
        TextView  count;
        ImageButton moreButton;
        RelativeLayout headLayout;
        ImageView updateIcon;           // 更新标记
    }

    /**
     * Wraps the fragment's fileList by reference; the constructor replaces the initial empty list
     * with the one passed in.
     */
    private class FileAdapter extends BaseAdapter {

        private List<FileUtils.FileData> files = new ArrayList<FileUtils.FileData>();

        FileAdapter(List<FileUtils.FileData> content) {
            files = content;
        }

        @Override
        public int getCount() {
            return files.size();
        }

        public FileUtils.FileData getFileData(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {

            return getFileData(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final FileUtils.FileData file = getFileData(position);
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.download_child_item, null);
                holder.size = (TextView) convertView.findViewById(R.id.file_size);
                holder.date = (TextView) convertView.findViewById(R.id.file_date);
                holder.count = (TextView) convertView.findViewById(R.id.count);
                holder.title = (TextView) convertView.findViewById(R.id.file_title);
                holder.selectButton = (ImageView) convertView.findViewById(R.id.select_button);
                holder.headLayout = (RelativeLayout) convertView.findViewById(R.id.headlayout);
                holder.updateIcon = (ImageView)convertView.findViewById(R.id.have_upData);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Records the row position on the check image each time a row is bound, since recycled
            // rows change position.
            holder.selectButton.setTag(new Integer(position));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            if (editMode) {
                holder.title.setContentDescription("选中," + stripExtension(file.fileName));
                holder.selectButton.setVisibility(View.VISIBLE);
            } else {
                holder.selectButton.setVisibility(View.GONE);
            }

            if(file.mIsDelete){
                CommUtils.setViewImage((View) holder.selectButton, R.drawable.ic_cb_checked);
            }else{
                CommUtils.setViewImage((View) holder.selectButton, R.drawable.ic_cb_normal);
            }
            // Converts bytes to megabytes by dividing by 1024 twice; 3,145,728 bytes gives 3.0 and
            // is shown as "3.00M".
            double sizeMb = (double) file.length / 1024 / 1024;
            if (file.isBackPath == false) {
                AlbumMessageData message = AlbumMessageData.getMessage(file.filePath);
                if (message != null && !message.logo.equals("")) {
                    String logo = message.logo;
                }
                holder.headLayout.setVisibility(View.VISIBLE);
            }
            holder.headLayout.setVisibility(View.GONE);
            // Plain files show their size, a back-path entry shows the last segment of its path
            // ("/sdcard/x/album" gives "album"), and other folders show their file count.
            if (!file.isPath) {
                holder.title.setContentDescription("播放," + stripExtension(file.fileName));
                String value = String.format("%.2f", sizeMb) + "M";
                holder.size.setText(value);
            } else {
                if (file.isBackPath) {
                    holder.title.setContentDescription("进入," + stripExtension(file.fileName) +"下载列表");
                    StringBuilder sb = new StringBuilder();
                    int index = file.filePath.lastIndexOf(File.separator);
                    sb.append(file.filePath.substring(index+File.separator.length()));
                    holder.size.setText(sb.toString());
                } else {
                    holder.title.setContentDescription("进入," + stripExtension(file.fileName) +"下载列表");
                    holder.size.setText(file.fileCount + " 个" + "文件");
                }
            }
            // Replaces the size view's spoken description with a single no-break space instead of
            // its visible text.
            holder.size.setContentDescription("\u00a0");
            // Back-path entries never show a check box, even in edit mode.
            if (file.isBackPath) {
                holder.selectButton.setVisibility(View.GONE);
            }

            if (DownloadRecordManager.getInstance().hasUpdate(file.filePath)) {
                holder.updateIcon.setVisibility(View.VISIBLE);
            }else {
                holder.updateIcon.setVisibility(View.GONE);
            }

            // The row whose path equals the URL of the AodData being played gets the highlight
            // color; every other row, and every row when something other than AodData is playing,
            // gets the normal title color.
            GeneralBaseData data = PlayEngine.getInstance().getCurrentData();
            if (data instanceof AodData) {
                AodData temp = (AodData) data;
                if (temp.url.equals(file.filePath)) {
                    holder.title.setTextColor(SolteTroApplication.mContext.getResources().getColor(R.color.radio_check_text_color));
                } else {
                    holder.title.setTextColor(SolteTroApplication.mContext.getResources().getColor(R.color.comm_list_title_text));
                }
            } else {
                holder.title.setTextColor(SolteTroApplication.mContext.getResources().getColor(R.color.comm_list_title_text));
            }
            // The badge appears only when a count is recorded and is above zero.
            if (DownloadRecordManager.getInstance().hasUpdateCount(file.filePath)) {
                int count = DownloadRecordManager.getInstance().getUpdateCount(file.filePath);
                if (count > 0) {
                    holder.count.setText("" + count);
                    holder.count.setVisibility(View.VISIBLE);
                } else {
                    holder.count.setVisibility(View.GONE);
                }
            } else {
                holder.count.setVisibility(View.GONE);
            }


            holder.title.setText(stripExtension(file.fileName));
            // In edit mode these descriptions override the ones set above, so the spoken label
            // follows the check state.
            if(editMode){
                if (file.mIsDelete){
                    holder.title.setContentDescription("取消选中"+stripExtension(file.fileName));
                } else {
                    holder.title.setContentDescription("选中"+stripExtension(file.fileName));
                }
            }
            // Long press asks for confirmation. editMode is read again at confirm time, so a
            // confirm after entering edit mode does nothing. Otherwise the currently playing file
            // is refused in play mode 4, as in deleteSelected.
            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ConfirmDialog dialog = new ConfirmDialog(getActivity());
                    dialog.setContentText(context.getString(R.string.record_list_delete_title));
                    dialog.setFirstButton(context.getString(R.string.cancel), null);
                    dialog.setSecondButton(context.getString(R.string.ok), new DialogCallbacks.ConfirmListener() {
                        @Override
                        public void onConfirm(View view) {
                            if (!editMode){
                                String currentPlayingAod = PlayEngine.getInstance().getCurrentUrl();
                                String url = file.filePath;
                                DebugLog.debug("downloadingdelete","","currentUrl="+url+"\nurl="+currentPlayingAod);
                                if(url.equals(currentPlayingAod) && PlayEngine.getInstance().getPlayMode() == 4){
                                    String no_delete = getResources().getString(R.string.download_play_no_delete);
                                    Toast.makeText(getActivity(),
                                            "《" + stripExtension(file.fileName)+  "》" +no_delete, Toast.LENGTH_SHORT)
                                            .show();
                                } else {
                                    deleteFile(file);
                                    DialogHelper.create(context, R.string.record_list_delete_sucess).show();
                                    NotifyCenter.getInstance().sendEvent(101002);
                                }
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
                    // The position check guards rows bound before fileList shrank after a delete
                    // or reload.
                    if (fileList != null && position < fileList.size()) {
                        if(editMode){
                            // Finds the entry by fileName and flips both its mIsDelete flag and
                            // its membership in selectedList together, so the two stay consistent.
                            for(final FileUtils.FileData temp:fileList){
                                if (file != null && !TextUtils.isEmpty(file.fileName)
                                        && file.fileName.equals(temp.fileName)){
                                    if(temp.getIsDelete()){
                                        temp.setIsDelete(false);
                                        selectedList.remove(temp);
                                    } else {
                                        temp.setIsDelete(true);
                                        selectedList.add(temp);
                                    }
                                    updateSelectAllText();
                                    refreshList();
                                    updateDeleteButton();
                                    break;
                                }
                            }
                        } else {
                            if (fileList != null && fileList.size() > 0) {
                                DownloadRecordManager.getInstance().clearUpdate(file.filePath);
                                // The whole folder list becomes the play queue with the album
                                // logo, and the player opens at the tapped file's index; the
                                // update mark is cleared first, so the refreshed row drops its
                                // update icon.
                                AodListData aodList = AodListData.convertListData(fileList, logoUrl);
                                Navigator.openPlayer(getActivity(), aodList, indexOfFile(file, aodList), v, true);
                                refreshList();
                                NotifyCenter.getInstance().sendEvent(101002);
                            }
                        }
                    }
                }
            });
            return convertView;
        }

    }

    /**
     * Cuts at the last ".", so "a.b.mp3" gives "a.b". With no ".", lastIndexOf returns -1 and
     * substring throws; with null input a NullPointerException is thrown. Both are caught, and the
     * input is returned unchanged.
     */
    private String stripExtension (String str) {
        try {
            str = str.substring(0, str.lastIndexOf("."));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
}
