package com.zalvaza.download;

import java.io.Serializable;

/**
 * One chapter download: where from (url), where to (path), how far (curSize of fileSize bytes;
 * showSize the size as the service announced it), and whether it runs or waits.
 */
public class DownloadData implements Serializable {
    private static final long serialVersionUID = 1L;
    public String id = "";
    public String name = "";
    public String url = "";
    /** The file it is written to (album folder / chapter name). */
    public String path = "";
    public String albumId = "";
    public String albumName = "";
    public String albumLogo = "";
    /** 1 a chapter with a known size, 2 one shown in percent. */
    public int type = 1;
    public int index;
    public long fileSize;
    public long curSize;
    public String showSize = "";
    public boolean mIsDelete;
    public boolean finished;
    transient volatile boolean running;
    private boolean isWaiting;

    public boolean running() {
        return running;
    }

    public boolean getIsWaiting() {
        return isWaiting;
    }

    public void setIsWaiting(boolean waiting) {
        isWaiting = waiting;
    }
}
