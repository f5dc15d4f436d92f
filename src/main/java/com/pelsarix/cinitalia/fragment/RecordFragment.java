/*
 * Lists the audio recordings stored on the device, lets the user play them, and deletes them
 * singly or in bulk. initViews creates the list and starts loadRecords. loadRecords reads the
 * items on a background thread and posts them as message 201. The handler looks up each item's
 * logo and copies the items into records, the same list object the adapter displays. The edit and
 * select-all buttons come from the host through bindViews. Edit mode keeps selectedRecords in step
 * with each item's isDelete flag. That state drives the delete button, the checkboxes and the
 * select-all label.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.protocol.RecordListData;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.DebugLog;
import cn.soltetro.utils.RecordLogoData;

import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.dialog.ConfirmDialog;
import com.pelsarix.cinitalia.dialog.DialogCallbacks;
import com.pelsarix.cinitalia.dialog.DialogHelper;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.zalvaza.bean.RecordItemBean;
import com.zalvaza.engine.LogoCache;
import com.zalvaza.engine.PlayEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地录音列表
 */
public class RecordFragment extends BaseInitFragment {

    /**
     * Host-owned header views handed over in bindViews; every setter below checks for null, so
     * calls made before bindViews have no effect.
     */
    private TextView editButton;
    private TextView selectAllButton;
    private ImageView iconView;

    private ListView listView;
    private RecordListAdapter adapter;
    private TextView deleteButton;

    /**
     * records is shared by reference with the adapter, so it is only ever cleared and refilled,
     * never replaced; selectedRecords holds the items currently flagged for deletion.
     */
    private List<RecordItemBean> records = new ArrayList<RecordItemBean>();
    private List<RecordItemBean> selectedRecords = new ArrayList<RecordItemBean>();

    /**
     * Controls whether rows show checkboxes, whether taps select or play, and whether the delete
     * button is shown.
     */
    public boolean editMode = false;


    /**
     * Cached in each row's tag so recycled rows skip the findViewById calls.
     */
    class RecordItemHolder {
        ImageView iconView;
        TextView nameView;
        TextView timeView;
        TextView lengthView;
        ImageView checkBox;
        TextView sizeView;
        RelativeLayout contentLayout;
    }

    /**
     * Runs on the looper of the thread that creates the fragment, so records is only changed there
     * and not on the loading thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 201:
                    List<RecordItemBean> recordList = (List<RecordItemBean>) msg.obj;
                    // Each item's logo is looked up by its file name before the list is shown.
                    for (RecordItemBean item : recordList) {
                        if (item != null) {
                            item.logo = getLogoUrl(item.fileName);
                        }
                    }
                    if (recordList != null
                            && recordList.size() >= 0) {
                        // Clear-then-addAll keeps the list object the adapter holds, so
                        // notifyDataSetChanged in refreshList shows the new contents.
                        records.clear();
                        records.addAll(recordList);
                        refreshList();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * Strings, colors and dialogs below use this application context from a static field, not the
     * fragment's activity.
     */
    private Context context = SolteTroApplication.mContext;
    /**
     * getLogoUrl reads this cache's logoList; deleteRecord uses its own new LogoCache instead.
     */
    private LogoCache logoCache = new LogoCache();

    /**
     * The fragment registers itself as the click listener, and onClick maps tv_left to
     * toggleSelectAll and tv_right to toggleEditMode. So the select-all view must have id tv_left
     * and the edit view id tv_right.
     */
    public void bindViews(TextView editView, TextView selectAllView, ImageView iconView) {
        this.editButton = editView;
        this.selectAllButton = selectAllView;
        this.iconView = iconView;
        setEditVisibility(View.VISIBLE);
        setEditText(R.string.record_list_edit);
        setEditListener(this);
        setSelectAllListener(this);
    }

    public void setIconVisibility(int visibility) {
        if (iconView != null) {
            iconView.setVisibility(visibility);
        }
    }

    public void setEditText(int resId) {
        if (editButton != null) {
            editButton.setText(resId);
        }
    }

    public void setEditVisibility(int visibility) {
        if (editButton != null) {
            editButton.setVisibility(visibility);
        }
    }

    public void setSelectAllVisibility(int visibility) {
        if (selectAllButton != null) {
            selectAllButton.setVisibility(visibility);
        }
    }

    public void setSelectAllText(int resId) {
        if (selectAllButton != null) {
            selectAllButton.setText(resId);
        }
    }

    public void setEditListener(View.OnClickListener listener) {
        if (listener != null && editButton != null) {
            editButton.setOnClickListener(listener);
        }
    }

    public void setSelectAllListener(View.OnClickListener listener) {
        if (listener != null && selectAllButton != null) {
            selectAllButton.setOnClickListener(listener);
        }
    }

    @Override
    public void initViews() {
        setEditVisibility(View.VISIBLE);
        setEditText(R.string.record_list_edit);
        listView = (ListView) rootView.findViewById(R.id.listView);
        listView.setDividerHeight(0);
        deleteButton = (TextView) rootView.findViewById(R.id.record_delete);
        // Creates the adapter over the still-empty records, so showErrorMessage(7) is shown until
        // loaded records arrive.
        refreshList();


        deleteButton.setOnClickListener(this);
        updateDeleteButton();
        // Loading is asynchronous; the list fills when message 201 reaches the handler.
        loadRecords();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.record_delete:
                deleteSelected();
                break;
            case R.id.tv_left:
                toggleSelectAll();
                break;
            case R.id.tv_right:
                toggleEditMode();
                break;
            default:
                break;
        }
    }

    /**
     * The adapter is created lazily on the first call; later calls only notify it and switch
     * between showErrorMessage(7) and showErrorLayout by whether records is empty.
     */
    private void refreshList() {
        if (adapter == null) {
            adapter = new RecordListAdapter(records);
            listView.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
        if (records.size() == 0) {
            showErrorMessage(7);
        } else {
            showErrorLayout();
        }
    }

    private void loadRecords() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Runs off the main thread, and the result is handed over as msg.obj with code
                // 201, which the handler above matches.
                ArrayList<RecordItemBean> recordList = CommUtils.loadRecordItems();
                Message msg = new Message();
                msg.what = 201;
                msg.obj = recordList;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Hidden outside edit mode. In edit mode with nothing selected it shows the unenabled color
     * and the plain label; with 3 selected the label gets "(3)" appended and uses baseColor.
     */
    private void updateDeleteButton() {
        if (editMode) {
            deleteButton.setVisibility(View.VISIBLE);
            if (selectedRecords.size() == 0) {
                deleteButton.setBackgroundResource(R.color.color_btn_unenable);
                deleteButton.setText(R.string.record_list_delete_all);
            } else {
                deleteButton.setBackgroundResource(R.color.baseColor);
                String delText = getResources().getString(R.string.record_list_delete_all) + "(" + selectedRecords.size() + ")";
                deleteButton.setText(delText);
            }
        } else {
            deleteButton.setVisibility(View.GONE);
        }
    }

    private void deleteRecord(RecordItemBean item) {
        // The path is built with "/" here and with File.separator in getLogoUrl; both give the
        // same string on Android, so the logo entry removed here matches the one looked up there.
        String filePath = SolteTroApplication.gFileFolderAudio + "/" + item.fileName;
        File file = new File(filePath);
        // Only when the file exists are the logo entry and list row removed; a row whose file is
        // already gone is left in records.
        if (file.exists()) {
            file.delete();
            LogoCache logoCache = new LogoCache();
            logoCache.removeLogo(filePath);
            //将当前删除的项从列表中去除
            RecordItemBean delItem = null;
            // Matches by file name rather than object identity, so an equal-named item in records
            // is removed even if item is a different instance.
            for (RecordItemBean i : records) {
                if (item != null && !TextUtils.isEmpty(item.fileName) && item.fileName.equals(i.fileName)) {
                    delItem = i;
                    break;
                }
            }
            if (delItem != null) {
                records.remove(delItem);
                refreshList();
            }
        }
    }

    private void deleteSelected() {
        if (editMode) {
            PlayEngine engine = PlayEngine.getInstance();
            // 正在播放的录音不能删除
            if (engine.getPlayerType() == 4) {
                for (RecordItemBean delItem : selectedRecords) {
                    if (delItem != null && engine.getPlayingFileName().equals(delItem.fileName)) {
                        String delMsg = getResources().getString(R.string.record_play_no_delete);
                        Toast.makeText(getActivity(), delMsg, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            // With nothing selected, pressing delete does nothing.
            if (selectedRecords.size() != 0) {

                final int selectCount = selectedRecords.size();
                // The selected count is formatted into the confirm text, e.g. 3 for three checked
                // rows.
                final String delInfo = String.format(getResources().getString(R.string.record_list_delete_all_ts), selectCount);

                ConfirmDialog dialog = new ConfirmDialog(getActivity());
                dialog.setContentText(delInfo);
                dialog.setFirstButton(context.getString(R.string.cancel), null);
                dialog.setSecondButton(context.getString(R.string.ok), new DialogCallbacks.ConfirmListener() {
                    @Override
                    public void onConfirm(View v) {
                        // 确定,删除文件
                        for (RecordItemBean item : selectedRecords) {
                            deleteRecord(item);
                        }
                        records.removeAll(selectedRecords);
                        selectedRecords.clear();
                        refreshList();
                        updateDeleteButton();

                        DialogHelper.create(context, R.string.record_list_delete_sucess).show();
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * Ignored outside edit mode. Equal sizes count as "all selected" and clear everything;
     * otherwise every row is selected. With no records both sizes are 0, so it takes the clear
     * branch.
     */
    public void toggleSelectAll() {
        if (editMode == false) {
            return;
        }
        if (selectedRecords.size() == records.size()) {
            // 如果当前条目都是选中模式则都设置为不删除
            selectedRecords.clear();
            for (RecordItemBean item : records) {
                if (item != null) {
                    item.setIsDelete(false);
                }
            }
        } else {
            // 否则将所以条目也设置为选中模式
            selectedRecords.clear();
            selectedRecords.addAll(records);
            for (RecordItemBean item : records) {
                if (item != null) {
                    item.setIsDelete(true);
                }
            }
        }
        updateSelectAllText();
        refreshList();
        updateDeleteButton();
    }

    /**
     * The label reads edit_all_cancel when every row is selected and edit_all otherwise; it is
     * only updated in edit mode.
     */
    private void updateSelectAllText() {
        if (editMode == true) {
            if (selectedRecords.size() == records.size()) {
                setSelectAllText(R.string.record_list_edit_all_cancel);
            } else {
                setSelectAllText(R.string.record_list_edit_all);
            }
        }
    }

    /**
     * Flips edit mode and swaps the header between edit and normal states. Each switch clears all
     * selections, so a newly entered edit mode always starts with none checked.
     */
    public void toggleEditMode() {
        if (editMode == true) {
            editMode = false;
        } else {
            editMode = true;
        }
        // 状态更改
        if (editMode == true) {
            // 设置编辑状态
            setEditText(R.string.record_list_edit_cancel);
            setSelectAllVisibility(View.VISIBLE);
            setIconVisibility(View.GONE);
        } else {
            // 设置非编辑
            setEditText(R.string.record_list_edit);
            setSelectAllVisibility(View.GONE);
            setIconVisibility(View.VISIBLE);
        }
        // 将选中模式都设置为不选中
        selectedRecords.clear();
        for (RecordItemBean item : records) {
            if (item != null) {
                item.setIsDelete(false);
            }
        }
        refreshList();
        updateDeleteButton();
        updateSelectAllText();
    }


    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record;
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

    // 录音条目适配器
    private class RecordListAdapter extends BaseAdapter {

        /**
         * Replaced in the constructor by the caller's list, which is records, so the adapter
         * always shows the fragment's current contents.
         */
        private List<RecordItemBean> items = new ArrayList<RecordItemBean>();

        RecordListAdapter(List<RecordItemBean> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        public RecordItemBean getItemAt(int position) {
            return this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position, so ids are not stable when rows are removed.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final RecordFragment.RecordItemHolder holder;
            final RecordItemBean bean = getItemAt(position);
            if (convertView == null) {
                // Inflated with a null parent and cached through the holder in the view's tag;
                // recycled views reuse that holder.
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.new_item_record, null);
                holder = new RecordItemHolder();
                holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.contentLayout);
                holder.checkBox = (ImageView) convertView.findViewById(R.id.item_checkbox);
                holder.iconView = (ImageView) convertView.findViewById(R.id.record_icon);
                holder.nameView = (TextView) convertView.findViewById(R.id.record_name);
                holder.timeView = (TextView) convertView.findViewById(R.id.record_time);
                holder.lengthView = (TextView) convertView.findViewById(R.id.record_len);
                holder.sizeView = (TextView) convertView.findViewById(R.id.record_size);
                convertView.setTag(holder);
            } else {
                holder = (RecordFragment.RecordItemHolder) convertView.getTag();
            }

            holder.nameView.setText(bean.chineseName);
            holder.nameView.setContentDescription("\u00a0");
            // Shows the time parsed from showName when there is one, otherwise falls back to
            // chineseName.
            String baseTime = parseTimeFromName(bean.showName);
            if (!TextUtils.isEmpty(baseTime)) {
                holder.timeView.setText(baseTime);
            } else {
                holder.timeView.setText(bean.chineseName);
            }
            holder.timeView.setContentDescription("\u00a0");

            GeneralBaseData gbData = PlayEngine.getInstance().getCurrentData();
            // Highlights the row whose file name matches the engine's current item, but only when
            // that item is a RecordItemBean.
            if (gbData instanceof RecordItemBean) {
                RecordItemBean curBean = (RecordItemBean) gbData;
                if (curBean.fileName.equals(bean.fileName)) {
                    holder.nameView.setTextColor(context.getResources().getColor(R.color.radio_check_text_color));
                } else {
                    holder.nameView.setTextColor(context.getResources().getColor(R.color.comm_list_title_text));
                }
            } else {
                holder.nameView.setTextColor(context.getResources().getColor(R.color.comm_list_title_text));
            }
            // 加载录播台Logo
            String logoUrl = bean.logo;
            CommUtils.displayImage(holder.iconView, logoUrl,
                    SolteTroApplication.getAlbumRoundOption(context));
            // A zero duration is displayed as one second.
            if (bean.durationSeconds.equals("00:00:00")) {
                holder.lengthView.setText("00:00:01");
            } else {
                holder.lengthView.setText(bean.durationSeconds);
            }
            holder.lengthView.setContentDescription("\u00a0");
            if (editMode == true) {
                if (bean.getIsDelete() == true) {
                    holder.checkBox.setImageResource(R.drawable.ic_cb_checked);
                } else {
                    holder.checkBox.setImageResource(R.drawable.ic_cb_normal);
                }
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
            String fileSize = bean.getFileSize() + "K";
            holder.sizeView.setText(fileSize);

            // Listeners are reattached on every bind because recycled rows must capture the
            // current bean and position.
            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ConfirmDialog dialog = new ConfirmDialog(getActivity());
                    dialog.setContentText(context.getString(R.string.record_list_delete_title));
                    dialog.setFirstButton(context.getString(R.string.cancel), null);
                    dialog.setSecondButton(context.getString(R.string.ok), new DialogCallbacks.ConfirmListener() {
                        @Override
                        public void onConfirm(View v) {
                            // 确定,删除文件
                            if (editMode == false) {
                                PlayEngine engine = PlayEngine.getInstance();
                                // The file currently playing under player type 4 cannot be
                                // deleted; a toast is shown instead.
                                if (engine.getPlayerType() == 4 && engine.getPlayingFileName().equals(bean.fileName)) {
                                    String delMsg = getResources().getString(R.string.record_play_no_delete);
                                    Toast.makeText(getActivity(), delMsg, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                deleteRecord(bean);
                                DialogHelper.create(context, R.string.record_list_delete_sucess).show();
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
                    // Position is checked against records again because the list may have shrunk
                    // since this row was bound.
                    if (records == null || position >= records.size()) {
                        return;
                    }
                    if (editMode == true) {
                        // 编辑状态下,当前是选中还是未选中都做反置处理
                        for (RecordItemBean item : records) {
                            // Finds the tapped item by file name and flips its flag, adding it to
                            // or removing it from selectedRecords so the two stay in step.
                            if (bean != null && !TextUtils.isEmpty(bean.fileName) && bean.fileName.equals(item.fileName)) {
                                // 判断该条目的状态
                                if (item.getIsDelete() == true) {
                                    // 选中状态设置为取消
                                    item.setIsDelete(false);
                                    //选中列表中去除
                                    selectedRecords.remove(item);
                                } else {
                                    // 取消状态设置为选中
                                    item.setIsDelete(true);
                                    //条目添加到选择列表中
                                    selectedRecords.add(item);
                                }
                                // 更改全选 取消全选状态
                                updateSelectAllText();
                                refreshList();
                                updateDeleteButton();
                                return;
                            }
                        }
                    } else {
                        //播放录音逻辑
                        if (records != null && records.size() > 0) {
                            // The whole records list is handed to the player, starting at the
                            // tapped position.
                            RecordListData rListData = new RecordListData(records, position);
                            rListData.programName = "本地音频";
                            Navigator.playList(getActivity(), rListData, position, null, true);
                        }
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * 名字转换
     */
    public String parseTimeFromName(String time) {
        // Takes the part after the first "_", splits it on "." and needs at least 4 pieces, then
        // joins the first three with ":". For "rec_10.20.30.mp3" this gives "10:20:30"; otherwise
        // it returns an empty string.
        String baseTime = "";
        String[] fenZhi = time.split("_");
        if (fenZhi != null && fenZhi.length > 1) {
            String[] timeResult = fenZhi[1].split("[.]");
            if (timeResult != null && timeResult.length >= 4) {
                baseTime = timeResult[0] + ":" + timeResult[1] + ":" + timeResult[2];
            }
        }
        return baseTime;
    }

    /**
     * 获取录音文件对应的logo图
     */
    public String getLogoUrl(String name) {
        // Builds the recording's full path and scans the cache's logoList for entries with that
        // fileName; the last match wins, and "" is returned when none match.
        String logo = "";
        String fileName = SolteTroApplication.gFileFolderAudio + File.separator + name;
        ArrayList<RecordLogoData> localId = logoCache.logoList;
        DebugLog.debug("record_list", "", "filePath=" + fileName);
        DebugLog.debug("record_list", "", localId == null ? "" : ("size=" + localId.size()));
        for (int i = 0; i < localId.size(); i++) {
            if (localId.get(i).fileName.equals(fileName)) {
                logo = localId.get(i).logoUrl;
                DebugLog.debug("record_list", "", "logo=" + logo);
            }
        }
        return logo;
    }

}
