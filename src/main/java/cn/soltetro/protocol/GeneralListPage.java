/*
 * Requests the "getCategory" action, sending its argument as "pad", and turns the reply's JSON
 * array into a list of typed items. parserJson hands each element to the static dispatcher, which
 * picks a GeneralBaseData subclass from the element's type code and, for section codes, from its
 * show type. Elements the dispatcher does not recognize are dropped. setData casts what it
 * receives to that list type and keeps it in mData, and the page opts into the cache file.
 */
package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GeneralListPage extends BaseProtocolPage {
    
    /**
     * Returned by the three getMsgWhat methods, so a Handler can tell this page's three outcomes
     * apart.
     */
    public static final int MSG_WHAT_OK = 0xFA;
    public static final int MSG_WHAT_FAIL = 0xFB;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 0xFC;
    
    private static final long serialVersionUID = 1L;
    
    public ArrayList<GeneralBaseData> mData;
    
    public GeneralListPage(String key, String categoryId, Handler handler, BaseAppCmpatActivity baseActivity, boolean showWaitDialog){
        super(key, categoryId, handler, baseActivity, showWaitDialog);
        // Gives mData an empty list, so it is not null before any reply is stored.
        if(mData == null){
            mData = new ArrayList<GeneralBaseData>();
        }
    }

    @Override
    public boolean supportCacheFile() {
        return true;
    }

    @Override
    public int getMsgWhatOk() {
        return MSG_WHAT_OK;
    }

    @Override
    public int getMsgWhatError() {
        return MSG_WHAT_FAIL;
    }

    @Override
    public String getActionName() {
        return "getCategory";
    }

    @Override
    public String getExtParam(Object param) {
        // A null param yields "pad=null", because string concatenation prints null.
        return "pad=" + param;
    }

    @Override
    public Object parserJson(byte[] response) {
        Object page;
        JSONArray itemArray = getJsonArray(response);
        // A null array from getJsonArray makes the whole result null rather than an empty list; an
        // empty array gives an empty list.
        if (itemArray == null) {
            page = null;
        } else {
            ArrayList<GeneralBaseData> itemList = new ArrayList<GeneralBaseData>();

            for (int i = 0; i < itemArray.length(); i++) {
                // The boolean result is ignored, so unknown items are skipped silently and the
                // list may be shorter than the array.
                parserGeneralListPageData(JsonUtils.getJSONObject(itemArray, i), itemList);
            }
            page = itemList;
        }
        return page;
    }

    @Override
    void setData(Object data) {
        mData = (ArrayList<GeneralBaseData>) data;
        LogUtils.print("mData.size(): " + mData.size());
    }
    
    
    /**
     * Adds the parsed item and returns true only when the element maps to a known type; a null
     * object or an unknown code adds nothing and returns false.
     */
    public static boolean parserGeneralListPageData(JSONObject jsonObject, ArrayList<GeneralBaseData> dataArrayList) {
        boolean result = false;
        
        GeneralBaseData data = parserGeneralListPageData(jsonObject);
        if(data != null){
            result = true;
            dataArrayList.add(data);
        }else{
            result = false;
        }
        
        return result;
    }

    
    public static GeneralBaseData parserGeneralListPageData(JSONObject jsonObject){
        GeneralBaseData data = null;
        if (jsonObject != null) {
            // Codes 1, 31 and 32 share one branch, and each other listed code maps to its own
            // class. Any other code, for example 25, reaches default and yields null.
            int type = GeneralBaseData.getType(jsonObject);
            switch(type){
            case 1:    //分区数据
            case 31:
            case 32:
                int showType = GeneralBaseData.getShowType(jsonObject);
                // Show type 0 selects CategoryData; any other value, for example 1, selects
                // NewCategoryData.
                if(showType == 0){
                    data = new CategoryData();
                    data.parse(jsonObject);
                }else{
                    data = new NewCategoryData();
                    data.parse(jsonObject);
                }
                break;
            case 2:    //电台数据
                data = new RadioData();
                data.parse(jsonObject);
                break;
            case 3:    //节目数据
                data = new ProgramData();
                data.parse(jsonObject);
                break;
            case 4:   //大牌数据
                data = new DjData();
                data.parse(jsonObject);
                break;
            case 5:   //点播
                data = new AodData();
                data.parse(jsonObject);
                break;
            case 6:  //专辑
                data = new AlbumData();
                data.parse(jsonObject);
                break;
            case 7:  //章节
                data = new ChaptersData();
                data.parse(jsonObject);
                // Set after parse, so the item keeps 7 whatever parse leaves in type.
                data.type = type;
                break;
            case 20:  //分区推荐 频道
                data = new CategoryRecommend();
                data.parse(jsonObject);
                break;
            case 21:  //名人大牌 分区
                data = new CategoryStarDJ();
                data.parse(jsonObject);
                break;
            case 22:  //专题 分区
                data = new CategorySpecial();
                data.parse(jsonObject);
                break;
            case 23:  //节目表 分区
                data = new CategorySchedule();
                data.parse(jsonObject);
                break;
            case 26:
                data = new CategoryData();
                data.parse(jsonObject);
                // CategoryData is reused here; assigning 26 after parse sets this item apart from
                // the section codes that share the class.
                data.type = 26;
                break;
            case 37:  //社区
                data = new CategoryCommunity();
                data.parse(jsonObject);
                break;
            case 56:   //图片
                data = new PicData();
                data.parse(jsonObject);
                break;
            case 57:   //文字
                data = new WordData();
                data.parse(jsonObject);
                break;
            default:
                data = null;
                break;
            }
        }
        return data;
    }
    
    /**
     * With all false, the input list itself is returned, not a copy. With all true, a new list
     * keeps only the RadioData items whose enable is true, in order: [enabled radio, program,
     * disabled radio] becomes [enabled radio].
     */
    public static ArrayList<GeneralBaseData> getRadioListByShowAll(ArrayList<GeneralBaseData> data, boolean all) {
        ArrayList<GeneralBaseData> result = data;

        if(all){
            result = new ArrayList<GeneralBaseData>();
            for(int i = 0; i < data.size(); i++){
                GeneralBaseData info = data.get(i);
                if(info instanceof RadioData){  //只保留已上线的电台数据
                    if(((RadioData)info).enable){
                        result.add(data.get(i));
                    }
                }
            }
        }
        return result;
    }

    @Override
    public int getMsgWhatDataNotChange() {
        return MSG_WHAT_DATA_NOT_CHANGE;
    }
}
