package cn.soltetro.protocol;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.soltetro.utils.JsonUtils;

/** The chapters of an album, as a play list (play type 2), with the next page in moreData. */
public class AlbumChaptersListData extends BaseListData {
    private static final long serialVersionUID = 1L;
    public AlbumData album;
    public MoreData moreData;

    public AlbumChaptersListData() {
        super();
        type = PLAY_TYPE_ALBUM;
    }

    @Override
    public void parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            super.parse(jsonObject);
            type = PLAY_TYPE_ALBUM;
            JSONObject jAlbum = JsonUtils.getJSONObject(jsonObject, "album");
            if (jAlbum != null) {
                album = new AlbumData();
                album.parse(jAlbum);
            }
            mList.clear();
            JSONArray chapters = JsonUtils.getJSONArray(jsonObject, "chapters");
            if (chapters != null) {
                for (int i = 0; i < chapters.length(); i++) {
                    ChaptersData chapter = new ChaptersData();
                    chapter.parse(JsonUtils.getJSONObject(chapters, i));
                    chapter.album = album;
                    mList.add(chapter);
                }
            }
            JSONObject jMore = JsonUtils.getJSONObject(jsonObject, "more");
            moreData = null;
            if (jMore != null) {
                moreData = new MoreData();
                moreData.parse(jMore);
            }
        }
    }
}
