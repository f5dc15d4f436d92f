package cn.soltetro.protocol;

import java.io.Serializable;
import java.util.ArrayList;

/** The screens of a notification re-entry (Umeng): their list and the one to show. */
public class UmengData implements Serializable {
    private static final long serialVersionUID = 1L;
    public ArrayList<ActivityItem> mActivityList = new ArrayList<ActivityItem>();
    public int index = 0;
}
