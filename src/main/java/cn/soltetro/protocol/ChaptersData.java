package cn.soltetro.protocol;

import org.json.JSONObject;

import cn.soltetro.utils.JsonUtils;

/** A chapter of an album; also a row of the download list (checked, download state). */
public class ChaptersData extends GeneralBaseData {
    private static final long serialVersionUID = 1L;
    public String duration = "";
    /** File size with its unit letter, e.g. "12.5M". */
    public String size = "";
    public String listened_count = "";
    public AlbumData album;
    public boolean isChecked = false;
    public boolean isDownload = false;
    /** 0 waiting, 1 downloading, 2 paused, 3 done; -1 none. */
    public int downloadState = -1;

    @Override
    public void parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            super.parse(jsonObject);
            duration = JsonUtils.getString(jsonObject, "duration");
            size = JsonUtils.getString(jsonObject, "size");
            listened_count = JsonUtils.getString(jsonObject, "listened_count");
            JSONObject jAlbum = JsonUtils.getJSONObject(jsonObject, "album");
            if (jAlbum != null) {
                this.album = new AlbumData();
                this.album.parse(jAlbum);
            }
        }
    }

    @Override
    public String getKey() {
        return id + "_" + url + "_" + name;
    }
}
