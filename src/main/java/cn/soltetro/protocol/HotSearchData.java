/*
 * Collects hot search words from the "keywords" array of one JSON object into searchWords, keeping
 * their order.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 热门搜索词类
 */
public class HotSearchData implements Serializable{
    
    private static final long serialVersionUID = 1L;

    /**
     * 热门搜索词列表
     */
    public ArrayList<String> searchWords = new ArrayList<String>();

    public void parse(JSONObject jsonObject) {
        if(jsonObject != null)
        {
            // 关键词列表
            JSONArray jsonArray = JsonUtils.getJSONArray(jsonObject,"keywords");
            
            // Words are appended to the existing list, so a second parse adds to the first set. A
            // non-null object must carry a "keywords" array for this loop to run.
            for(int i = 0; i < jsonArray.length(); i++)
            {
                String word = JsonUtils.getString(jsonArray, i);
                
                searchWords.add(word);
            }
        }
    }

}
