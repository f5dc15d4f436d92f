package cn.soltetro.protocol;

import org.json.JSONObject;

import java.io.File;

import cn.soltetro.utils.JsonUtils;

/** An audio on demand: from the server, or a downloaded file (fileName, length in bytes). */
public class AodData extends GeneralBaseData {
    private static final long serialVersionUID = 1L;
    public String fileName = "";
    public long length = 0;
    private boolean isDelete = false;

    @Override
    public void parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            super.parse(jsonObject);
        }
    }

    /** True when url names a file on this device. */
    public boolean isLocalFile() {
        return url != null && url.startsWith("/") && new File(url).exists();
    }

    public void setIsDelete(boolean delete) {
        isDelete = delete;
    }

    public boolean getIsDelete() {
        return isDelete;
    }

    @Override
    public String getKey() {
        return id + "_" + url + "_" + name;
    }
}
