package com.pelsarix.cinitalia.mvp.model.entity.language;

import java.io.Serializable;

/**
 * A language of the language list.
 */
public class CNGetLanguageListPageData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String lanId;
    private String lanName;

    public String getLanId() {
        return lanId;
    }

    public void setLanId(String lanId) {
        this.lanId = lanId;
    }

    public String getLanName() {
        return lanName;
    }

    public void setLanName(String lanName) {
        this.lanName = lanName;
    }
}
