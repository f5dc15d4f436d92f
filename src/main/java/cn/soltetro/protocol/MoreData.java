/*
 * A "more" entry pointing at the next page: the constructor sets type 46, parse reads next_page,
 * and getKey builds the key from id.
 */
package cn.soltetro.protocol;

import android.text.TextUtils;

import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import org.json.JSONObject;

public class MoreData extends GeneralBaseData {
    private static final long serialVersionUID = 1L;
    
    public String next_page = "";
    
    public MoreData()
    {
        type = 46;
    }
    @Override
    public void parse(JSONObject jsonObject) {
        if(jsonObject != null)
        {
            super.parse(jsonObject);
            
            next_page = JsonUtils.getString(jsonObject, "next_page");
            // When the base parse leaves id empty, next_page is used as the id, so the key still
            // carries a value. Example: an empty id with next_page "p2" gives id "p2" and key
            // "more_p2".
            if(TextUtils.isEmpty(id))
            {
                id = next_page;
            }
        }
        printMe();
    }
    
    private void printMe()
    {
        LogUtils.print("printMe " + getClass().getName());
        LogUtils.print("printMe next_page: " + id);
    }

    @Override
    public String getKey() {
        return "more_" + id;
    }
}
