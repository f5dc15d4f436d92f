package cn.soltetro.protocol;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.pelsarix.cinitalia.Navigator;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;
import cn.soltetro.utils.UpdateService;

/**
 * Base of every item the server sends in lists and actions. {@link #type} is the item's kind in
 * the numbering Action gives (2 radio, 4 DJ, 6 album, 9 radio play, 12 out link, 59 article list,
 * ...; list entries carry the same numbers); a click on the item opens what that kind names.
 */
public class GeneralBaseData extends BaseData implements View.OnClickListener {
    private static final long serialVersionUID = 4L;
    /** Item kinds (Action's numbering) that this class opens itself. */
    public static final int TYPE_OUT_LINK = 12;
    public static final int TYPE_IN_LINK = 13;
    public static final int TYPE_HIDE_LINK = 14;
    public static final int TYPE_LOGIN = 38;
    /** An article list; 58 and 60-63 are articles (text, PDF, audio, video; GetArticleListPageData). */
    public static final int TYPE_ARTICLE_LIST = 59;
    public static final int TYPE_CLOSE_AND_IN_LINK = 44;

    public int type = 0;
    public String content = "";
    public String big_pic = "";
    public String logo = "";
    public String audio_url = "";
    public String release_time = "";
    public String details_url = "";
    /** Whether the list shows this item with a rank arrow ("has_rank"). */
    public boolean hasRank = false;
    /** How a list shows the item ("show_type"; 0 = classic); CommonListAdapter picks the row from it. */
    public int styleType = 0;
    /** Sub-entries of the item ("children"), e.g. the entries of a ranking. */
    public java.util.ArrayList<GeneralBaseData> childrenList = new java.util.ArrayList<GeneralBaseData>();

    @Override
    public void parse(JSONObject jsonObject) {
        super.parse(jsonObject);
        if (jsonObject != null) {
            if (jsonObject.has("type")) {
                type = getType(jsonObject);
            }
            content = JsonUtils.getString(jsonObject, "content");
            big_pic = JsonUtils.getString(jsonObject, "big_pic");
            logo = JsonUtils.getString(jsonObject, "logo");
            audio_url = JsonUtils.getString(jsonObject, "audio_url");
            release_time = JsonUtils.getString(jsonObject, "release_time");
            details_url = JsonUtils.getString(jsonObject, "details_url");
            hasRank = "1".equals(JsonUtils.getString(jsonObject, "has_rank"));
            styleType = getShowType(jsonObject);
            JSONArray children = jsonObject.optJSONArray("children");
            if (children != null) {
                for (int i = 0; i < children.length(); i++) {
                    JSONObject child = children.optJSONObject(i);
                    if (child != null) {
                        GeneralBaseData item = new GeneralBaseData();
                        item.parse(child);
                        childrenList.add(item);
                    }
                }
            }
        }
    }

    /** The item kind of a list entry ("type"). */
    public static int getType(JSONObject jsonObject) {
        return JsonUtils.getInt(jsonObject, "type");
    }

    /** How a category entry is shown ("show_type"; 0 = classic). */
    public static int getShowType(JSONObject jsonObject) {
        return JsonUtils.getInt(jsonObject, "show_type");
    }

    public int getStyleType() {
        return styleType;
    }

    public String getTitle() {
        return name;
    }

    /** The key that identifies this item among others of its kind. */
    public String getKey() {
        return id + "_" + type;
    }

    /**
     * Opens what the item names: links in the browser, the login screen, articles, the pages of
     * radios, albums, DJs and categories, the lists, or the player playing the item; an offered
     * app is downloaded as P1's own update and handed to the installer.
     */
    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        LogUtils.log("GeneralBaseData.onClick type " + type + " " + getClass().getSimpleName());
        switch (type) {
            case TYPE_OUT_LINK:
            case TYPE_IN_LINK:
            case TYPE_HIDE_LINK:
            case TYPE_CLOSE_AND_IN_LINK:
                String link = !TextUtils.isEmpty(url) ? url : details_url;
                if (!TextUtils.isEmpty(link)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                break;
            case TYPE_LOGIN:
                Navigator.openLogin(context);
                break;
            case TYPE_ARTICLE_LIST:
                if (this instanceof ArticleData) {
                    Navigator.openArticleList(context, ((ArticleData) this).rid, ((ArticleData) this).tid);
                }
                break;
            case 58:
            case 60:
            case 61:
            case 62:
            case 63:
                Navigator.openArticle(context, this, id);
                break;
            case 1:   // general_list, radio_areas, radio_types
            case 24:  // dj_list: the category of the DJs
            case 26:  // category_list
                Navigator.openCategory(context, this);
                break;
            case 2:   // radio_details
            case 54:  // radio_album: the radio's page lists its albums
                Navigator.openRadio(context, this);
                break;
            case 3:   // program_details: the album of the programme's replays
                if (this instanceof ProgramData && ((ProgramData) this).albumData != null) {
                    Navigator.openAlbum(context, ((ProgramData) this).albumData);
                }
                break;
            case 4:   // dj_details
                Navigator.openDj(context, this);
                break;
            case 6:   // album_details
                Navigator.openAlbum(context, this);
                break;
            case 5:   // aod_details
            case 10:  // aod_play
                AodListData aodList = new AodListData();
                aodList.mList.add(this);
                Navigator.startPlay(context, aodList, 0, view);
                break;
            case 7:   // chapter_details
            case 8:   // chapter_play
                if (this instanceof ChaptersData) {
                    AlbumChaptersListData chapterList = new AlbumChaptersListData();
                    chapterList.album = ((ChaptersData) this).album != null ? ((ChaptersData) this).album : new AlbumData();
                    chapterList.mList.add(this);
                    Navigator.startPlay(context, chapterList, 0, view);
                }
                break;
            case 9:   // radio_play
                Navigator.startPlay(context, RadioListData.createListData(this), 0, view);
                break;
            case 11:  // album_play: the album's chapters from the first
                if (this instanceof AlbumDetailsPageData) {
                    Navigator.startPlay(context, ((AlbumDetailsPageData) this).mData, 0, view);
                }
                break;
            case 15:  // auto_apk_download (also on its load event)
            case 16:  // manual_apk_download
                context.startService(new Intent(context, UpdateService.class).putExtra("url", url));
                break;
            case 49:  // news live: url, position and start_time come from the action's id
                Navigator.openVideo(context, url);
                break;
            case 20:  // recommend: a section's recommendations, classic (show type 0) or its rows only
                if (this instanceof CategoryRecommend) {
                    Navigator.openRecommend(context, styleType == 0 ? 1 : 2, ((CategoryRecommend) this).triple);
                }
                break;
            case 30:  // album_list
                UpRecommendTripleData albumSection = new UpRecommendTripleData();
                albumSection.rid = id;
                albumSection.name = getTitle();
                Navigator.openAlbumList(context, albumSection, new UpAlbumListData());
                break;
            case 33:  // special_list
                Navigator.openSpecialList(context, id);
                break;
            case 34:  // ranking: the most read news
                Navigator.openMostRead(context);
                break;
            case 39:  // record: the recordings
                Navigator.openSimpleActivity(context, Navigator.SIMPLE_RECORD);
                break;
            case 40:  // share
                Navigator.share(context, this);
                break;
            default:
                break;
        }
    }

    /** Work an item does when its page loads (a load event); nothing by default. */
    public void onLoad(View view) {
    }
}
