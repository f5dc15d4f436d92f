package cn.soltetro.protocol;

import org.json.JSONObject;

/** An album's detail page: the album and a page of its chapters (mData). */
public class AlbumDetailsPageData extends GeneralBaseData {
    private static final long serialVersionUID = 1L;
    public AlbumChaptersListData mData = new AlbumChaptersListData();

    @Override
    public void parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            super.parse(jsonObject);
            mData = new AlbumChaptersListData();
            mData.parse(jsonObject);
        }
    }

    @Override
    public String getKey() {
        return id + "_" + url + "_" + name;
    }
}
