package cn.soltetro.utils;

import java.io.Serializable;

/** The logo of the radio a recording was made from (fileName: the recording's path). */
public class RecordLogoData implements Serializable {
    private static final long serialVersionUID = 1L;
    public String fileName = "";
    public String logoUrl = "";
}
