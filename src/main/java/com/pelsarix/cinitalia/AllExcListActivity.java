/*
 * Lists the exception records held by the app's content provider and lets the user open, count,
 * delete or export them. loadList queries the provider into the shared cursor field and binds that
 * cursor to the list. Item clicks pass the row under the cursor to the detail activity, and long
 * clicks record the position and ask to confirm a delete. The options menu clears the table, shows
 * a per-name summary, or writes every row to a log file on external storage and reports the path
 * in a dialog. Dialogs are built in onCreateDialog, and the summary is refilled in onPrepareDialog
 * on each show.
 */
package com.pelsarix.cinitalia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 
 * <p>Title: 所有异常列表Activity, 支持统计/清除/导出/删除功能</p>
 *
 */
public class AllExcListActivity extends Activity {
	
	// Menu Item的ID
	private static final int MENU_CLEAR = 1;
	private static final int MENU_STAT = 2;
	private static final int MENU_EXPORT = 3;
	// Dialog的ID
	private static final int DIALOG_SUMMARY = 1;
	private static final int DIALOG_SAVE = 2;
	private static final int DIALOG_DELETE = 3;
	
	// DB操作Cursor
	private Cursor cursor = null;
	// 导出log的路径
	private String savedPath = null;
	// Long click选中item
	private int selectedPosition = -1;
	// DB Uri
	private Uri excUri = null;
	// Log文件名
	private String logFileName = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loglist);

		// The authority must equal the provider's AUTHORITY, so this only matches when the package
		// name is com.pelsarix.cinitalia. "ExcInfo" is the only path the provider's matcher accepts.
		excUri = Uri.parse("content://" + getPackageName() + ".SolteTroProvider/ExcInfo");
		
		// Starts with a slash because it is appended directly to the export directory path.
		logFileName = "/SolteTroException.log";
		
		loadList();
	}
	
	/**
	 * 加载list
	 */
	private int loadList(){
		// Replaces the cursor field with a fresh query and binds a new adapter to it. It runs at
		// start, after clearing and after a single delete, so the list always reflects the table;
		// it returns 0 in every case.
		ContentResolver cr = getContentResolver();
		
		ListView LVLog = (ListView) this.findViewById(R.id.loglist);

		// The provider ignores projection, selection and sort order and returns every row, or null
		// when the URI does not match.
		cursor = cr.query(excUri, null, null, null, null);
		Log.d("soltetro", "cr.query " + cursor);

		if (cursor != null && cursor.getCount() > 0) {

			cursor.moveToFirst();
			do {
			} while (cursor.moveToNext());

			// Ties the cursor to the activity lifecycle so the activity closes it on destroy; the
			// else branch does the same for any non-null empty cursor.
			startManagingCursor(cursor);

		} else {
			Log.d("AndroidTools", "query exc info select as null " + cursor);
			if(cursor != null) {
				Log.d("AndroidTools", "query exc info select as null num " + cursor.getCount());
				startManagingCursor(cursor);
			}
		}

		// The time and name columns fill the two row views; CursorAdapter also needs an _id
		// column, which the provider's table defines.
		SimpleCursorAdapter log_adapter = new SimpleCursorAdapter(this, R.layout.logview, cursor, new String[] { "time", "name" }, new int[] { R.id.logtime, R.id.logcontent });

		LVLog.setAdapter(log_adapter);
		LVLog.setOnItemClickListener(itemClickListener);
		LVLog.setOnItemLongClickListener(itemLongClickListener);
		log_adapter.notifyDataSetChanged();
		
		return 0;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		
		// The second argument is the id that picks the branch in onOptionsItemSelected, and the
		// third sets the item order.
		menu.add(Menu.NONE, MENU_CLEAR, 1, "清除异常数据");
		menu.add(Menu.NONE, MENU_STAT, 2, "统计异常数据");
		menu.add(Menu.NONE, MENU_EXPORT, 3, "输出到文件");
		
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		
		switch (item.getItemId())
		{
		case MENU_CLEAR:
			ContentResolver cr = getContentResolver();
			// A null selection deletes every row, and the reload swaps in a cursor over the now
			// empty table.
			cr.delete(excUri, null, null);
			loadList();
			break;
		case MENU_STAT:
			showDialog(DIALOG_SUMMARY);
			break;
		case MENU_EXPORT:
			// Exports only when the cursor holds rows; otherwise savedPath becomes null and the
			// dialog reports that there is nothing to save.
			if (Environment.getExternalStorageState() != null && cursor != null && cursor.getCount() > 0)
			{
				// The target is <external storage>/nq_log/SolteTroException.log.
				File f = new File(Environment.getExternalStorageDirectory().getPath() + "/nq_log");
				// 先设置一个外部文件的名字
				File f_log = new File(f.getPath() + logFileName);

				if (!f.exists())
				{
					f.mkdirs();
				}
				if (!f_log.exists())
				{
					try
					{
						f_log.createNewFile();
					}
					catch (IOException e1)
					{
						e1.printStackTrace();
					}
				}

				FileWriter bwLogFile = null;

				try
				{
					// FileWriter without the append flag truncates the file, so each export
					// overwrites the previous one; if opening fails, bwLogFile stays null and
					// savedPath is cleared below.
					bwLogFile = new FileWriter(f_log);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}

				StringBuilder sb = new StringBuilder();
				// Each row becomes "name: time", then a line with the content, then a blank line,
				// so two rows give six lines.
				cursor.moveToFirst();
				do {
					sb.append("" + cursor.getString(cursor.getColumnIndex("name")) + ": ").append(cursor.getString(cursor.getColumnIndex("time")) + "\n").append(cursor.getString(cursor.getColumnIndex("content")) + "\n\n");

				} while (cursor.moveToNext());

				if (bwLogFile != null)
				{
					try
					{
						bwLogFile.append(sb.toString());
						bwLogFile.flush();
						bwLogFile.close();
					}
					catch (IOException e1)
					{
						e1.printStackTrace();
					}

					// The stored path becomes the DIALOG_SAVE message when onCreateDialog rebuilds
					// the dialog.
					savedPath = f_log.getPath();
				}
				else
				{
					savedPath = null;
				}
			}
			else
			{
				savedPath = null;
			}
			// onCreateDialog picks the save message, so the dialog kept from an earlier export is
			// dropped first.
			removeDialog(DIALOG_SAVE);
			showDialog(DIALOG_SAVE);
			
			break;
		}
		
		return true;
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		// Runs before every display, so the summary is recomputed from the current cursor and
		// replaces the message set when the dialog was built.
		switch(id){
		case DIALOG_SUMMARY:{  
			ArrayList<NameCount> list = new ArrayList<NameCount>();
			
			StringBuilder sb = new StringBuilder();
			if(cursor != null && cursor.getCount() > 0){
				cursor.moveToFirst();
				String name;
				do {
					name = cursor.getString(cursor.getColumnIndex("name"));
					
					int index;
					// A linear search keeps names in the order first seen, and index ==
					// list.size() afterwards means no match; rows named A, B, A give "Summary:",
					// "A: 2", "B: 1".
					for(index = 0; index < list.size(); index++){
						NameCount nc = list.get(index);
						if(name.equals(nc.name)){
							nc.count++;
							break;
						}
					}
					if(index == list.size()){
						NameCount nc = new NameCount();
						nc.name = name;
						nc.count = 1;
						list.add(nc);
					}
					
				} while (cursor.moveToNext());
			}
			
			sb.append("Summary:");
			// With no rows the message is just "Summary:".
			if(list.size() > 0){
				for(int i = 0; i < list.size(); i++){
					NameCount nc = list.get(i);
					sb.append("\n" + nc.name + ": ").append(nc.count);
				}
			}

			AlertDialog dialog2 = (AlertDialog)dialog;
			Log.d("CMTEST", "Count message " + sb.toString());
			dialog2.setMessage(sb.toString());
			break;
		}
		}
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// The Activity caches the dialog returned for each id, so the save dialog is removed
		// before each show to be rebuilt, and the delete dialog keeps its first build.
		super.onCreateDialog(id);
		Dialog dialog = null;
		switch(id){
		case DIALOG_SUMMARY:{
			 // 定义一个对话框
            dialog = new AlertDialog.Builder(this)
                    .setMessage("Just a test")
                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        // 添加按钮事件
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .create();
			break;
		}
        case DIALOG_SAVE:{
	        // The message is fixed when the dialog is built, which is why the export branch
	        // removes the cached one first.
	        if(savedPath != null){
	        	dialog = new AlertDialog.Builder(this)
	            .setMessage("Save data in " + savedPath)
	            		.setPositiveButton("ok", new DialogInterface.OnClickListener() {
	            			// 添加按钮事件
	            			public void onClick(DialogInterface dialog, int which) {
	            			}
	            		})
	            		.create();
			} else {
	            dialog = new AlertDialog.Builder(this)
	                    .setMessage("No data to save")
	                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
	                        // 添加按钮事件
	                        public void onClick(DialogInterface dialog, int which) {
	                        }
	                    })
	                    .create();
			}
        	break;
        }
        case DIALOG_DELETE:{
        	// With an empty cursor or no selection, nothing is built and null is returned.
        	if(cursor != null && cursor.getCount() > 0 && selectedPosition >=0){
	        	dialog = new AlertDialog.Builder(this)
	                    .setMessage("是否确定删除这一项？")
	                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
	                        // 添加按钮事件
	                        public void onClick(DialogInterface dialog, int which) {
	                        	// selectedPosition is read when OK is pressed, so the cached
	                        	// dialog deletes the latest long-clicked row; _id is read before
	                        	// loadList replaces the cursor.
	                        	cursor.moveToPosition(selectedPosition);
	                        	
	                        	ContentResolver cr = getContentResolver();
	                        	cr.delete(excUri, "_id=" + cursor.getInt(cursor.getColumnIndex("_id")), null);
	                        	
	                        	loadList();
	                        	// Reset after a delete; cancel leaves the last position in place.
	                        	selectedPosition = -1;
	                        }
	                    })
	                    .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
	                        public void onClick(DialogInterface dialog, int which) {
	                         
	                        }
	                    })
	                    .create();
        	}
        	break;
        }
		}
		return dialog;
	}


	private OnItemClickListener itemClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent it = new Intent(AllExcListActivity.this, AllExcDetailActivity.class);

			// The list position equals the cursor row because the adapter is bound to this same
			// cursor.
			cursor.moveToPosition(position);
			
			// These extra keys must match the ones AllExcDetailActivity reads.
			it.putExtra("name", cursor.getString(cursor.getColumnIndex("name")));
			it.putExtra("time", cursor.getString(cursor.getColumnIndex("time")));
			it.putExtra("content", cursor.getString(cursor.getColumnIndex("content")));
			
			startActivity(it);
		}
	};
	
	private OnItemLongClickListener itemLongClickListener = new OnItemLongClickListener() {
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Kept for the delete dialog's OK handler.
			selectedPosition = position;
			showDialog(DIALOG_DELETE);
			// true consumes the long click, so no item click follows it.
			return true;
		}
	};
	
	/**
	 * Holds one exception name and the number of rows with that name; it is used only while
	 * building the summary.
	 */
	private class NameCount {
		public String name;
		public int count;
	}
}
