/*
 * Keeps a local SQLite table named "collection" that works as a log of favourite changes, and
 * pushes those changes to the server. Each row has two action columns: lstact holds a local change
 * not yet picked up, and curact holds the action handed to the latest upload. save records
 * changes, uploadPending turns rows into UpCollectionBean items, uploadList posts them, and
 * handleSyncMessage clears or deletes rows once the server accepts. The readers treat a row as
 * deleted when lstact is delete, or when lstact is empty and curact is delete. A main-looper
 * Handler debounces listener notifications and the follow-up sync that save schedules.
 */
package cn.soltetro.utils;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.soltetro.protocol.UpCollectionBean;
import cn.soltetro.protocol.UpSaveListSortPage;
import cn.soltetro.protocol.UpUserPreferencePageData;
import cn.soltetro.protocol.UserPreferencePage;

import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.google.gson.Gson;
import com.zalvaza.bean.CollectionBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 应用内通过这个类来进行本地收藏操作 实时更新本地数据库
 */
public class CollectionManager {
	
    /**
     * Action values stored in the lstact and curact columns and sent as act in upload items.
     */
    public static final String ACTION_ADD = "add";
    public static final String ACTION_UPDATE = "update";
    public static final String ACTION_DELETE = "delete";
    
    /**
     * Group type values a caller can pass as rtp; the methods here use rtp only to select and
     * order rows.
     */
    public static final String TYPE_RADIO = "radio";
    public static final String TYPE_ALBUM = "album";
    public static final String TYPE_ARTICLE = "article";
    
    /**
     * Action of the broadcast that sendUpdateBroadcast sends after a save that did not fail.
     */
    public static final String ACTION_COLLECTION_UPDATE = "com.pelsarix.cinitalia.action.collection.update";
    
    /**
     * What-codes for handler messages; callers remove any queued copy before sending, so bursts
     * collapse into one delivery.
     */
    private static final int MSG_NOTIFY_COLLECTION_CHANGE = 999;    // 通知收藏改变
    private static final int MSG_SAVE_COLLECTION = 1000001;         // 延迟同步收藏
    
    /**
     * Created lazily by getInstance and set back to null by release.
     */
    private static CollectionManager instance = null;
    /**
     * Created on the first addListener call and set to null by release; notified on the main
     * thread by handler.
     */
    private ArrayList<CollectionChangeListener> listeners;
    private RefreshCallback refreshCallback;
    /**
     * One handle shared by every query method, opened on first use through the passed helper and
     * reused until closeDatabase.
     */
    private SQLiteDatabase database = null;
	/**
	 * Holds "rid|action" strings for the batch uploadPending is sending; handleSyncMessage reads
	 * them to clear curact or delete rows after the server accepts.
	 */
	private ArrayList<String> pendingActions = null;
	/**
	 * Helper last given to save, uploadPending or a refresh step; handleSyncMessage uses it
	 * because the upload result arrives without one.
	 */
	private CollectionDbHelper dbHelper = null;
	/**
	 * True while uploadList blocks on the network; save does not schedule a new delayed sync while
	 * it is set, and the failure paths reset it.
	 */
	private boolean uploading = false;
	
    public static interface RefreshCallback {
        public void onRefresh();
    }
	
    /**
     * Result of getCollType for one rid.
     */
    public static enum CollType
    {
    	COLL_ERROR, // 错误
    	COLL_NONE, // 未收藏
    	COLL_HAVE, // 已收藏
    	COLL_DELETE // 删除，等待上传
    }
    
    /**
     * Private so instances come only from getInstance; each switch to logged in starts a full
     * refreshAll.
     */
    private CollectionManager() {
        // listen login state:
        AccountManager.getInstance().addLoginListener(new LoginListener() {

            @Override
            public void onLoginStateChanged(boolean islogin) {
            	LogUtils.log("CollectionManager listener to refresh coll ");
                if (islogin) {
                    refreshAll();
                }
            }
        });
    }
    
    /**
     * Duplicates are ignored, so a listener is called once per notification.
     */
    public void addListener(CollectionChangeListener l) {
        if (listeners == null) {
            listeners = new ArrayList<CollectionChangeListener>();
        }
        if (!listeners.contains(l)) {
            listeners.add(l);
        }
    }
    
    public void removeListener(CollectionChangeListener l) {
        if (listeners == null || !listeners.contains(l)) {
            return;
        }
        listeners.remove(l);
    }

    /**
     * Debounce: each call drops the queued notification and queues a new one 2000 ms out. An
     * insert followed by its own notify inside save therefore yields one onCollectionChanged
     * round.
     */
    public void notifyChangedDelayed() {
        handler.removeMessages(MSG_NOTIFY_COLLECTION_CHANGE);
        handler.sendEmptyMessageDelayed(MSG_NOTIFY_COLLECTION_CHANGE, 2000);
    }
    
    // 刷新电台收藏
    private synchronized void refreshRadio() {
    	if (AccountManager.getInstance().isLoggedIn()) {
	    	// 防止重复同步
	    	if (refreshingRadio) {
	    		LogUtils.log("CollectionManager refreshRadio is running return");
	    		return;
	    	}
	    	
	    	refreshingRadio = true;
	    	try {
	    		Context context = SolteTroApplication.mContext;
	    		dbHelper = CollectionDbHelper.getInstance(context);
	    		uploadPending(dbHelper);
	    		CommUtils.syncRadioCollection(context);
	    	} catch (Exception e) {
	    		e.printStackTrace();
	    	}
	    	refreshingRadio = false;
    	}
    }
    
    // 同步本地和服务器的收藏数据
    private synchronized void syncAll() {
		if (!syncing) {
			syncing = true;
			if (AccountManager.getInstance().isLoggedIn()) {
				try {
		    		Context context = SolteTroApplication.mContext;
		    		
		    		dbHelper = CollectionDbHelper.getInstance(context);
		    		uploadPending(dbHelper);
		    		CommUtils.syncCollection(context);
		    	} catch (Exception e) {
		    		e.printStackTrace();
            	}
			}
			SyncManager.getInstance().setCallbackHandler(null);
			syncing = false;
		}
    }
    
    
    
    // 刷新图文收藏
    private synchronized void refreshArticle() {
    	if (AccountManager.getInstance().isLoggedIn()) {
	    	// 防止重复同步
	    	if (refreshingArticle) {
	    		LogUtils.log("CollectionManager refreshRadio is running return");
	    		return;
	    	}
	    	
	    	refreshingArticle = true;
	    	try {
	    		Context context = SolteTroApplication.mContext;
	    		dbHelper = CollectionDbHelper.getInstance(context);
	    		uploadPending(dbHelper);
	    		CommUtils.syncArticleCollection(context);
	    	} catch (Exception e) {
	    		e.printStackTrace();
    		}
	    	refreshingArticle = false;
    	}
    }
    
    /**
     * Each call starts a new thread. The three steps are synchronized on this manager, so they run
     * one after another and also serialize with save and uploadPending. Each step calls
     * uploadPending again. Rows still holding curact after a failed upload are sent again.
     */
    public void refreshAll() {
    	new Thread() {

			@Override
			public void run() {
				super.run();
				refreshRadio();
				syncAll();
		    	refreshArticle();
			}
    		
    	}.start();
    }
    
    /**
     * Re-entry flags for the three sync steps; each is reset when its step finishes.
     */
    private boolean refreshingRadio = false;
    private boolean syncing = false;
    private boolean refreshingArticle = false;

    /**
     * Builds the instance on first call. After release, the next call builds a fresh one, which
     * registers another login listener.
     */
    public static CollectionManager getInstance() {
        if (instance == null) {
            synchronized (CollectionManager.class) {
                if (instance == null) {
                    instance = new CollectionManager();
                }
            }
        }
        return instance;
    }
    
    // 查询所有收藏，用于上传提交
    public Cursor queryAll(CollectionDbHelper dbHelper) {
    	
        Cursor c = null;
        try {
        	if (dbHelper != null) {
        		if (database == null) {
                	database= dbHelper.getWritableDatabase();
                }
	            String sql = "select * from collection";
	            c = database.rawQuery(sql, new String[] {});
        	}
        } catch (Exception e) {
        	// A failure resets uploading so later saves can schedule a sync again.
        	if (uploading) {
        		uploading = false;
        	}
            e.printStackTrace();
        } 
        return c;
    }

    // 通过RID查询数据库内容
    public Cursor queryByRid(CollectionDbHelper dbHelper, String rid) {
    	Cursor c = null;
        String sql = "select * from collection where rid = ?;";
        try {
            if (database == null) {
            	database= dbHelper.getWritableDatabase();
            }
            c = database.rawQuery(sql, new String[] { String.valueOf(rid) });
        } catch (Exception e) {
            e.printStackTrace();
        } 
        return c;
    }
    
    
    /**
     * 根据传进来的ChannelID 更新对应的curact状态
     * @param dbHelper
     * @param rid
     */
    public boolean updateCurAct(CollectionDbHelper dbHelper, String curAct, String rid) {
        String sql = "update collection set curact = ? where rid = ?";
        try {
            if (database == null) {
            	database= dbHelper.getWritableDatabase();
            }
            database.execSQL(sql, new Object[] { curAct, rid });
        } catch (SQLException e) {
        	if (uploading) {
        		uploading = false;
        	}
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * 根据传进来的ChannelID 更新对应的lstact状态
     * @param dbHelper
     * @param rid
     */
    private boolean updateLstAct(CollectionDbHelper dbHelper, String lstAct, String rid) {
        String sql = "update collection set lstact = ? where rid = ?";
        try {
            if (database == null) {
            	database = dbHelper.getWritableDatabase();
            }
            database.execSQL(sql, new Object[] { lstAct, rid });
        } catch (SQLException e) {
        	if (uploading) {
        		uploading = false;
        	}
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 根据ChannelID删除对应的记录
     * @param dbHelper
     * @param rid
     */
    public boolean deleteByRid(CollectionDbHelper dbHelper, String rid) {
        boolean result = false;
        String sql = "delete from collection where rid = ?";
        try {
            if (database == null) {
            	database= dbHelper.getWritableDatabase();
            }
            database.execSQL(sql, new Object[] { rid });
            result = true;
        } catch (Exception e) {
        	if (uploading) {
        		uploading = false;
        	}
        }
        notifyChangedDelayed();
        return result;
    }
    
    // 插入一条收藏记录
	public boolean insert(CollectionDbHelper dbHelper, CollectionBean cBean, String action) {
		boolean result = false;
		try {
            if (database == null) {
            	database = dbHelper.getWritableDatabase();
            }

            ContentValues cv = new ContentValues();
            cv.put("id", cBean.id);
            cv.put("rtp", cBean.rtp);
            cv.put("rid", cBean.ChannelID);
            cv.put("rne", cBean.rne);
            cv.put("rul", cBean.rul);
            cv.put("curact", "");
            cv.put("sn", cBean.sn);
            cv.put("lstact", action);
            cv.put("name", cBean.ChannelName);
            cv.put("ename", cBean.ChannelEnName);
            cv.put("logo", cBean.logo);
            cv.put("url", cBean.url);
            cv.put("act", "");
            cv.put("article_type",  cBean.article_type);
            cv.put("meta", "");
            cv.put("author", cBean.author);
            cv.put("updatetime", "");
            // myindex stores the bean's index string converted by CommUtils.parseIndex.
            cv.put("myindex",CommUtils.parseIndex(cBean.index));
            cv.put("newest_chap_id",cBean.newest_chap_id);
            cv.put("newest_chap_name",cBean.newest_chap_name);
            cv.put("newest_chap_time",cBean.newest_chap_time);
            cv.put("newest_chap_content",cBean.newest_chap_content);
            cv.put("intro",cBean.intro);
            LogUtils.log("dbInsert intro " + cBean.intro);
            // result becomes true once insert returns without an exception; the row id it returns
            // is not examined.
            database.insert("collection", null, cv);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyChangedDelayed();
        return result;
	}
	
	/**
     * 根据ChannelID 查找数据库内容，如果查找到就更新lastact字段，收藏自加时并更新index
     * 如果没有找到，那么就插入一条数据
     * @param dbHelper
     * @param cBean
     * @param action
     */
    public synchronized  int save(CollectionDbHelper dbHelper, CollectionBean cBean, String action) {
    	int ret = -1;  // -1 执行失败, 1执行成功，不需要插入数据, 2执行成功，插入了数据
    	this.dbHelper = dbHelper;
    	Cursor cursor = null;
    	// Only an empty ChannelID falls back to rid; a null ChannelID is kept.
    	if ("".equals(cBean.ChannelID)) {
    		cBean.ChannelID = cBean.rid;
    	}
    	try {
	        cursor = queryByRid(dbHelper, cBean.ChannelID);
	        // 已收藏
	        if (cursor.moveToNext()) {
	        	ret = 1;
	        	if (ACTION_ADD.equals(action)) {
		        	// 重新获取Index
		        	int curIndex = getFirstIndex(dbHelper, cBean.rtp);
		        	updateIndex(dbHelper, cBean.ChannelID, curIndex - 1);
		        }
	        	
	        	String id = cursor.getString(cursor.getColumnIndex("id"));
	        	String lstAct = cursor.getString(cursor.getColumnIndex("lstact"));
		        
		        // Repeating the pending action does nothing. A delete of a row with an empty id
		        // removes it at once, so the server never hears of it. Otherwise the new action
		        // overwrites lstact; e.g. pending "add" then "update" leaves "update".
		        if (!action.equals(lstAct)) {
		            if ("".equals(id) && ACTION_DELETE.equals(action)) {
		                deleteByRid(dbHelper, cBean.ChannelID);
		            } else {
		                updateLstAct(dbHelper, action, cBean.ChannelID);
		            }
		        }
	            notifyChangedDelayed();
	        } else {
	        	ret = 2;
	        	cBean.index = Integer.toString(getFirstIndex(dbHelper, cBean.rtp) - 1);
	        	insert(dbHelper, cBean, action);
	        }
    		// A sync is queued 1000 ms out only with network, login and a helper, and any earlier
    		// queued one is replaced. While an upload is running nothing is queued, so the change
    		// waits for the next sync.
    		if (CommUtils.isNetworkAvailable(SolteTroApplication.mContext)
					&& AccountManager.getInstance().isLoggedIn()
					&& dbHelper != null) {
    			if (handler.hasMessages(MSG_SAVE_COLLECTION)) {
    				handler.removeMessages(MSG_SAVE_COLLECTION);
    			}
    			if (!uploading) {
    				handler.sendEmptyMessageDelayed(MSG_SAVE_COLLECTION, 1000);
    			}
            	
            }
    		
         } catch (Exception e) {
             e.printStackTrace();
             ret = -1;
         }finally {
        	 if (cursor != null) {
        		 cursor.close();
        	 }
         }
        // The broadcast goes out for both 1 (row existed) and 2 (row inserted).
        if (ret > 0) {
        	sendUpdateBroadcast();
        }
    	return ret;
    }
    
    /**
     * 发送更新收藏广播事件
     */
    private void sendUpdateBroadcast() {
    	Context context = SolteTroApplication.mContext;
    	if (context != null) {
    		Intent intent = new Intent(ACTION_COLLECTION_UPDATE);
    		context.sendBroadcast(intent);
    	}
    }
    
    /**
     * 读取数据表的记录
     * @param dbHelper
     */
    public synchronized int uploadPending(CollectionDbHelper dbHelper) {
    	this.dbHelper = dbHelper;
    	if (pendingActions == null) {
    		pendingActions = new ArrayList<String>();
    	}
    	pendingActions.clear();
    	Cursor cursor = null;
    	int ret = -1; // -1 未执行或执行失败， 1执行成功
    	ArrayList<UpCollectionBean> upList = null;
    	try {
    		// 查询所有的数据
	    	cursor = queryAll(dbHelper);
	    	if (cursor != null) {
	    		upList = new ArrayList<UpCollectionBean>();
	    		// 遍历所有数据
		    	while (cursor.moveToNext()) {
		    		UpCollectionBean upBean = new UpCollectionBean();
	    			String id = cursor.getString(cursor.getColumnIndex("id"));
	    			String rid = cursor.getString(cursor.getColumnIndex("rid"));
	    			String curAct = cursor.getString(cursor.getColumnIndex("curact"));
	    			String lstAct = cursor.getString(cursor.getColumnIndex("lstact"));
	    			String rtp = cursor.getString(cursor.getColumnIndex("rtp"));
	    			String rne = cursor.getString(cursor.getColumnIndex("rne"));
	    			String rul = cursor.getString(cursor.getColumnIndex("rul"));
	    			String sn = cursor.getString(cursor.getColumnIndex("sn"));
	    			upBean.index = Integer.toString(cursor.getInt(cursor.getColumnIndex("myindex")));
	    			// Case 1: a delete was handed to an earlier upload but not confirmed. A row
	    			// without an id is simply deleted; otherwise the delete is queued again.
	    			if ("".equals(lstAct) && ACTION_DELETE.equals(curAct)) {
	    				if ("".equals(id)) {
	    					
	    					deleteByRid(dbHelper, rid);
                        } else {
                        	if (!"".equals(upBean.rid)) {
                        		upBean.id = id;
                        		upBean.rid = rid;
                        		pendingActions.add(rid + "|" + curAct);
                        		upBean.act = ACTION_DELETE;
                        		upBean.rtp = rtp;
                        		upBean.sn = sn;
                        		upList.add(upBean);
                        	}
                        }
	    				continue;
	    			} else if (ACTION_DELETE.equals(lstAct)) {
	    				if ("".equals(id)) {
	    					// 无ID 直接删除
	    					deleteByRid(dbHelper, rid);
                            continue;
                        }
	    				upBean.id = id;
	    				upBean.rid = rid;
	                    pendingActions.add(rid + "|" + ACTION_DELETE);
	                    upBean.act = ACTION_DELETE;
	                    upBean.rtp = rtp;
                		upBean.sn = sn;
	                    upList.add(upBean);
	                    continue;
	    			} else if (!"".equals(curAct)) {
	                    if (ACTION_UPDATE.equals(lstAct) || !curAct.equals(lstAct)) {
	                        lstAct = curAct;
	                    } else {
	                        updateCurAct(dbHelper, lstAct, rid);
	                        updateLstAct(dbHelper, "", rid);
	                    }
	                    
	                    upBean.id = id;
	                    upBean.rid = rid;
	                    pendingActions.add(rid + "|" + lstAct);
	                    upBean.act = lstAct;
	                    upBean.rtp = rtp;
	                    upBean.rne = rne;
	                    upBean.rul = rul;
                		upBean.sn = sn;
                		
	    			}  else {
	    				if ("".equals(lstAct)) {
	    					// 没有操作跳过
	                        continue;
	                    }
	    				upBean.id = id;
	                    upBean.rid = rid;
	                    pendingActions.add(rid + "|" + lstAct);
	                    upBean.act = lstAct;
	                    upBean.rtp = rtp;
	                    upBean.rne = rne;
	                    upBean.rul = rul;
                		upBean.sn = sn;
	                    updateCurAct(dbHelper, lstAct, rid);
	                    updateLstAct(dbHelper, "", rid);
	    			}
	    			
	    			// Only items with a non-empty rid join the upload.
	    			if (!"".equals(upBean.rid)) {
	    				upList.add(upBean);
	    			}
		    	} 
		    	ret = 1;
	    	} 
    	} catch(Exception e) {
    		uploading = false;
    		e.printStackTrace();
    	} finally {
    		if (cursor != null) {
    			cursor.close();
    		}
    		
    		// uploading brackets the blocking uploadList call so save does not queue a sync during
    		// it.
    		if (upList != null && upList.size() > 0) {
    			uploading = true;
    			uploadList(upList);
    			uploading = false;
    		}
    	}
		
		return ret;
    }
    
    
    /**
     * 查询某一分组下第一条未删除记录（index最小）的index
     * index为空或没有记录时返回-1
     */
    public int getFirstIndex(CollectionDbHelper dbHelper, String rtp) {
    	int ret = -1;
    	Cursor cursor = null;
    	try {
    		String[] colms = new String[]{};
    		if (database == null) {
            	database= dbHelper.getWritableDatabase();
            }
    		String selection = "rtp = ?";
    		String orderBy = "myindex asc";
    		cursor = database.query("collection", colms, selection, new String[] { String.valueOf(rtp) }, null, null, orderBy);
	        while(cursor.moveToNext()){
	        	String curAct = cursor.getString(cursor.getColumnIndex("curact"));
	        	String lstAct = cursor.getString(cursor.getColumnIndex("lstact"));
	        	if (ACTION_DELETE.equals(lstAct) || ("".equals(lstAct) && ACTION_DELETE.equals(curAct))) {
	        		continue;
	        	}
	        	String index = cursor.getString(cursor.getColumnIndex("myindex"));
	        	if (!TextUtils.isEmpty(index)) {
	        		ret = CommUtils.toInt(index);
	        	}
	        	break;
	        }
    	} catch (Exception e) {
    		e.printStackTrace();
    	} finally {
    		if (cursor != null) {
    			cursor.close();
    		}
    	}
    	return ret;
    }
    
    /**
     * 查询出某一个分组下的所有的收藏，返回一个list对象
     * @param dbHelper
     * @param rtp
     */
    public ArrayList<CollectionBean> getBeansByRtp(CollectionDbHelper dbHelper, String rtp) {
    	ArrayList<CollectionBean> list = new ArrayList<CollectionBean>();
    	Cursor cursor = null;
    	try {
    		String[] colms = new String[]{};
            if (database == null) {
            	database= dbHelper.getWritableDatabase();
            }
    		String selection = "rtp = ?";
    		String orderBy = "myindex asc";
    		cursor = database.query("collection", colms, selection, new String[] { String.valueOf(rtp) }, null, null, orderBy);
	        
	        while (cursor.moveToNext()){
	        	String curAct = cursor.getString(cursor.getColumnIndex("curact"));
	        	String lstAct = cursor.getString(cursor.getColumnIndex("lstact"));
	        	if (ACTION_DELETE.equals(lstAct) || ("".equals(lstAct) && ACTION_DELETE.equals(curAct))) {
	        		continue;
	        	}
	        	
	        	String index = "";
	        	CollectionBean cBean = new CollectionBean();
	        	cBean.curact = curAct;
	        	cBean.lstact = lstAct;
	        	cBean.rtp = cursor.getString(cursor.getColumnIndex("rtp"));
	        	cBean.rid = cursor.getString(cursor.getColumnIndex("rid"));
	        	int cIndex = cursor.getInt(cursor.getColumnIndex("myindex"));
	        	index = Integer.toString(cIndex);
	        	cBean.index = index;
	        	
	        	cBean.ChannelID = cBean.rid;
	        	cBean.ChannelName = cursor.getString(cursor.getColumnIndex("name"));
            	// In debug builds the name carries its sort index, e.g. "【-3】 name".
            	if(LogUtils.DEBUG) {
            		cBean.ChannelName = "【" + cIndex + "】 " + cBean.ChannelName;
            	}
	        	cBean.ChannelEnName = cursor.getString(cursor.getColumnIndex("ename"));
	        	cBean.ChannelAddress = cursor.getString(cursor.getColumnIndex("url"));
	        	cBean.url = cursor.getString(cursor.getColumnIndex("url"));
	        	cBean.RadioLogo = cursor.getString(cursor.getColumnIndex("logo"));
	        	cBean.logo = cursor.getString(cursor.getColumnIndex("logo"));
	        	cBean.article_type = cursor.getInt(cursor.getColumnIndex("article_type"));
	        	cBean.sn = cursor.getString(cursor.getColumnIndex("sn"));
	        	cBean.newest_chap_id = cursor.getString(cursor.getColumnIndex("newest_chap_id"));
	        	cBean.newest_chap_name = cursor.getString(cursor.getColumnIndex("newest_chap_name"));
	        	cBean.newest_chap_time = cursor.getString(cursor.getColumnIndex("newest_chap_time"));
	        	cBean.newest_chap_content = cursor.getString(cursor.getColumnIndex("newest_chap_content"));
	        	cBean.intro = cursor.getString(cursor.getColumnIndex("intro"));
	        	list.add(cBean);

	        }
    	} catch (Exception e) {
    		e.printStackTrace();
    	} finally {
    		if (cursor != null) {
    			cursor.close();
    		}
    	}
    	return list;
    }
    
    
    /**
     * 根据频道的ChannelID 检查收藏状态
     * @param dbHelper
     * @param rid
     */
    public synchronized CollType getCollType(CollectionDbHelper dbHelper, String rid) {
        CollType ret = CollType.COLL_ERROR;
        if (TextUtils.isEmpty(rid)) {
            return ret;
        }

        Cursor cursor = null;
        try {
            cursor = queryByRid(dbHelper, rid);
            if (cursor == null) {
                return ret;
            }
            if (cursor.moveToNext()) {
                String curAct = cursor.getString(cursor.getColumnIndex("curact"));
                String lstAct = cursor.getString(cursor.getColumnIndex("lstact"));
                if (ACTION_DELETE.equals(lstAct)) {
                	ret = CollType.COLL_DELETE;
                } else if ("".equals(lstAct)) {
                    if (!ACTION_DELETE.equals(curAct)) {
                    	ret = CollType.COLL_HAVE;
                    } else {
                    	ret = CollType.COLL_DELETE;
                    }
                } else {
                	ret = CollType.COLL_HAVE;
                }
            } else {
            	ret = CollType.COLL_NONE;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;

    }
    
    /**
     * 删除某一分组下没有待处理操作的记录
     */
    public synchronized void removeEmptyPending(CollectionDbHelper dbHelper, String rtp) {
    	StringBuilder sb = new StringBuilder();
    	sb.append("delete from collection where ");
    	sb.append("rtp = ? and curact = '' and lstact = '' ");
    	try {
			if (database == null) {
				database= dbHelper.getWritableDatabase();
			}
			database.execSQL(sb.toString(), new Object[] { String.valueOf(rtp) });
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * 根据ChannelID 更新对应的index
     * @param dbHelper
     * @param rid
     * @param index
     */
    public void updateIndex(CollectionDbHelper dbHelper, String rid, int index) {
        String sql = "update collection set myindex = " + index + " where rid = ?";
        try {
            if (database == null) {
            	database= dbHelper.getWritableDatabase();
            }
            database.execSQL(sql, new Object[] { rid });
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Setting the field to null makes the next query reopen the database through its helper.
     */
    public void closeDatabase() {
        try {
            if (database != null) {
                database.close();
                database = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops queued messages and listeners, closes the database and clears the singleton; the next
     * getInstance builds a new one.
     */
    public static void release() {
        if (instance != null) {
            instance.refreshCallback = null;
            instance.handler.removeCallbacksAndMessages(null);
            if (instance.listeners != null) {
                instance.listeners.clear();
            }
            instance.listeners = null;
            instance.closeDatabase();
            instance = null;
        }
    }
    
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()){
    	@Override
    	public void handleMessage(Message msg) {
    		super.handleMessage(msg);
    		switch (msg.what) {
    		case MSG_NOTIFY_COLLECTION_CHANGE:
    			if (listeners != null && listeners.size() > 0) {
                    System.out.println("lzf CollectionManager notify CollectChange");
                    for (CollectionChangeListener listener : listeners) {
                        if (listener != null) {
                            listener.onCollectionChanged();
                        }
                    }
                } else {
                    LogUtils.log("CollectionManager CollectChange null");
                }
    			break;
    		case MSG_SAVE_COLLECTION:
    			refreshAll();
    			break;
    		}
    	}
    };
    
    /**
     * On success or "data not changed", each "rid|action" entry is split at "|" (e.g. "r1|delete")
     * and curact is cleared. Rows sent as delete are then removed. An lstact written during the
     * upload stays for the next run. On failure curact stays set, so case 3 or case 1 of
     * uploadPending resends it.
     */
    protected void handleSyncMessage(Message msg) {
    	switch (msg.what) {
    		// 上传完成，清除本地待处理状态
    		case UserPreferencePage.MSG_WHAT_OK:
    		case UserPreferencePage.MSG_WHAT_DATA_NOT_CHANGE:
    			// pendingActions is non-null here because uploadPending creates it before any
    			// upload.
    			if (pendingActions.size() > 0) {
	    			for (int i = 0; i < pendingActions.size(); i++) {
		            	String action = pendingActions.get(i);
		                String id = action.split("\\|")[0];
		                String curAct = action.split("\\|")[1];
		                if (!"".equals(id) && CollectionManager.this.dbHelper != null) {
		                    updateCurAct(CollectionManager.this.dbHelper, "", id);
		                    if (ACTION_DELETE.equals(curAct)) {
		                        deleteByRid(CollectionManager.this.dbHelper, id);
		                    }
		                }
	            	}
    			}
    			uploading = false;
    			break;
    		case UserPreferencePage.MSG_WHAT_FAIL:
    			uploading = false;
    			if (LogUtils.DEBUG) {
    			}
    			break;
    	}
    }
    
    /**
     * 上传收藏列表到服务器 并根据结果更新本地
     * @param upList
     */
    private synchronized void uploadList(ArrayList<UpCollectionBean> upList) {
    	UpUserPreferencePageData data = new UpUserPreferencePageData();
		Gson gson = new Gson();  
		String pfsJson = gson.toJson(upList);
		data.pfs = pfsJson;
		UserPreferencePage page = new UserPreferencePage(data, null, null);
		Message msg = page.refreshSync(data);
		if (msg.what != UserPreferencePage.MSG_WHAT_FAIL) {
        	UpSaveListSortPage sortPage = new UpSaveListSortPage("", null);
        	JSONArray jsonArray = buildAddArray(upList);
        	// buildAddArray never returns null, so the sort request is sent even when the array
        	// holds no add entries.
        	if (jsonArray != null) {
        		sortPage.setShowWaitDialogState(false);
        		sortPage.refreshSync(jsonArray);
        	}
        	
        }
		handleSyncMessage(msg);
    }
    
    /**
     * Collects rtp, rid and index (as smk) for items whose act is add. An exception, such as a
     * null act, stops the loop and returns the entries built so far.
     */
    private JSONArray buildAddArray(ArrayList<UpCollectionBean> upList) {
    	JSONArray jsonObject = new JSONArray();
    	if (upList != null) {
    		try {
    			for (int i = 0; i < upList.size(); i++) {
    				UpCollectionBean cBean = upList.get(i);
		    		if (cBean.act.equals(ACTION_ADD)) {
		    			JSONObject cItem = new JSONObject();
		    			cItem.put("rtp", cBean.rtp);
		    			cItem.put("rid", cBean.rid);
		    			cItem.put("smk", cBean.index);
		    			jsonObject.put(cItem);
		    		}
    			}
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
    	return jsonObject;
    }
    
}
