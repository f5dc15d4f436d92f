/*
 * Fetches the tab list with the "getDiscoveryTypes" action and parses it into MainTabTextData
 * entries in mList, allowing a cache file and using codes 2460 to 2462. It is built with no
 * handler and no activity. getTabText reads the stored list and falls back to fixed labels while
 * the list is absent or too short for the requested index.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainTabTextProtocol extends BaseProtocolPage {
    private static final long serialVersionUID = 1L;
    public static final int MSG_WHAT_OK = 2460;
    public static final int MSG_WHAT_FAIL = 2461;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 2462;
    
    /**
     * mList is not created in the constructor, so it stays null until setData assigns it;
     * getTabText checks for that.
     */
    public ArrayList<MainTabTextData> mList;
    public int updateFlag;
    
    public MainTabTextProtocol() {
        super(null, null, null, null, true);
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
    public int getMsgWhatDataNotChange() {
        return MSG_WHAT_DATA_NOT_CHANGE;
    }

    @Override
    public String getActionName() {
        return "getDiscoveryTypes";
    }

    @Override
    public String getExtParam(Object param) {
        return "";
    }

    @Override
    public Object parserJson(byte[] jsonBytes) {
        JSONArray jsonArray = getJsonArray(jsonBytes);
        ArrayList<MainTabTextData> contents = null;
        if(jsonArray != null) {
            contents = new ArrayList<MainTabTextData>();
            // Each element becomes one entry in reply order, so position i of the list matches tab
            // index i in getTabText.
            for(int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = JsonUtils.getJSONObject(jsonArray, i);
                MainTabTextData content = new MainTabTextData();
                content.parseJson(jsonObject);
                contents.add(content);
            }
        }
        return contents;
    }

    @Override
    void setData(Object data) {
        mList = (ArrayList<MainTabTextData>)data;
    }
    
    public String getTabText(int index){
        // Example: with three entries, index 1 gives the second entry's type_name, while index 4
        // falls back to the default label for 4.
        if(mList!=null && mList.size()>index){
            return mList.get(index).type_name;
        }else{
            return getDefaultTabText(index);
        }
    }
    private String getDefaultTabText(int index){
        // Indexes 0 to 4 map to fixed labels; any other index keeps this text, so index 7 yields
        // "tab_7".
        String text = "tab_"+index;
        switch (index) {
        case 0:
            text = "推荐";
            break;
        case 1:
            text = "直播";
            break;
        case 2:
            text = "分类";
            break;
        case 3:
            text = "专题";
            break;
        case 4:
            text = "排行榜";
            break;
        default:
            break;
        }
        return text;
    }
}
