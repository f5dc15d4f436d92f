package com.zalvaza.engine;

import android.content.Context;

import com.zalvaza.bean.CollectionBean;

import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.utils.CollectionDbHelper;

/**
 * The follows of the DJ pages. They are favourites like radios and albums, kept (and synced) by
 * the favourites store cn.soltetro.utils.CollectionManager under the kind {@link #TYPE_DJ}.
 */
public class CollectionManager {
    public static final String TYPE_DJ = "dj";
    public static final String OP_ADD = cn.soltetro.utils.CollectionManager.ACTION_ADD;
    public static final String OP_REMOVE = cn.soltetro.utils.CollectionManager.ACTION_DELETE;
    private static CollectionManager instance;

    private final CollectionDbHelper dbHelper;

    private CollectionManager(Context context) {
        dbHelper = CollectionDbHelper.getInstance(context);
    }

    public static synchronized CollectionManager getInstance(Context context) {
        if (instance == null) {
            instance = new CollectionManager(context.getApplicationContext());
        }
        return instance;
    }

    /** 1 when item is followed, else 0. */
    public int count(GeneralBaseData item) {
        return cn.soltetro.utils.CollectionManager.getInstance().getCollType(dbHelper, item.id)
                == cn.soltetro.utils.CollectionManager.CollType.COLL_HAVE ? 1 : 0;
    }

    /** Follows (OP_ADD) or unfollows (OP_REMOVE) item as kind type; true when the store took it. */
    public boolean update(GeneralBaseData item, String type, String extra, String operation) {
        CollectionBean bean = new CollectionBean();
        bean.rtp = type;
        bean.rid = item.id;
        bean.ChannelID = item.id;
        bean.name = item.name;
        bean.ChannelName = item.name;
        bean.logo = item.logo;
        bean.intro = item.intro;
        return cn.soltetro.utils.CollectionManager.getInstance().save(dbHelper, bean, operation) > 0;
    }
}
