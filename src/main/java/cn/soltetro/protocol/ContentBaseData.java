package cn.soltetro.protocol;

import java.io.Serializable;

/** One cell of a feed row (RecomAdData.contentList). */
public class ContentBaseData implements Serializable {
    private static final long serialVersionUID = 1L;
    /** How the cell is shown; RecomAdData.initContentTypes sets it from the row kind. */
    public int contentType = 0;
}
