package cn.soltetro.protocol;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import cn.soltetro.utils.JsonUtils;

/** An album (audio book, series) with its presenters. */
public class AlbumData extends GeneralBaseData {
    private static final long serialVersionUID = 1L;
    public String small_pic = "";
    public String play_pic = "";
    public String author = "";
    public String chapters_count = "";
    public String listened_count = "";
    public String collectionCount = "";
    public boolean is_getgame_info = false;
    public ArrayList<DjData> albumDJDataList = new ArrayList<DjData>();
    /** The users who own the album ("owner"). */
    public ArrayList<PostsOwner> ownerList = new ArrayList<PostsOwner>();
    private String styleName = "";

    @Override
    public void parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            super.parse(jsonObject);
            small_pic = JsonUtils.getString(jsonObject, "small_pic");
            play_pic = JsonUtils.getString(jsonObject, "play_pic");
            author = JsonUtils.getString(jsonObject, "author");
            chapters_count = JsonUtils.getString(jsonObject, "chapters_count");
            listened_count = JsonUtils.getString(jsonObject, "listened_count");
            collectionCount = JsonUtils.getString(jsonObject, "collection_count");
            albumDJDataList.clear();
            JSONArray djs = JsonUtils.getJSONArray(jsonObject, "dj");
            if (djs != null) {
                for (int i = 0; i < djs.length(); i++) {
                    DjData dj = new DjData();
                    dj.parse(JsonUtils.getJSONObject(djs, i));
                    albumDJDataList.add(dj);
                }
            }
            ownerList.clear();
            JSONArray owners = JsonUtils.getJSONArray(jsonObject, "owner");
            if (owners != null) {
                for (int i = 0; i < owners.length(); i++) {
                    PostsOwner owner = new PostsOwner();
                    owner.parse(JsonUtils.getJSONObject(owners, i));
                    ownerList.add(owner);
                }
            }
        }
    }

    /** The album picture: logo, else the small picture. */
    public String getLogo() {
        return logo.length() > 0 ? logo : small_pic;
    }

    public void setStyleType(String styleName) {
        this.styleName = styleName;
    }

    public String getStyleName() {
        return styleName;
    }

    @Override
    public String getKey() {
        return id + "_" + url + "_" + name;
    }
}
