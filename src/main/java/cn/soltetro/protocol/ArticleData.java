/*
 * Holds one article item read from a JSON object: the parent parse fills the inherited fields,
 * then tid and rid are read from the same object. Two items count as equal when their inherited
 * url and rid strings match, and each comparison is logged.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import org.json.JSONObject;

/**
 * 文章Item
 */
public class ArticleData extends GeneralBaseData  {
    public String tid = "";
    public String rid = "";

    @Override
    public String getKey() {
        return null;
    }
    
    
    @Override
    public void parse(JSONObject jo) {
        // A null object skips the parent parse as well, leaving tid and rid at their empty
        // defaults.
        if (jo != null) {
            super.parse(jo);
            tid = JsonUtils.getString(jo, "tid");
            rid = JsonUtils.getString(jo, "rid");
        }
    }

    /**
     * 判断两个对象是否相同
     * 标识Url和rid相同,即为同一记录
     */
    @Override
    public boolean equals(Object obj) {
        boolean bRet = false;
        if (obj instanceof ArticleData)
        {
            ArticleData tmp = (ArticleData)obj; 
            // Only url and rid decide equality; tid and every other field are ignored.
            if (url.equals(tmp.url)
                    && rid.equals(tmp.rid)) {
                bRet = true;
            }
        }
        LogUtils.log(getClass().getName() + ".equals() " + bRet);
        return bRet;
    }
    
    /**
     * 获取自己的类型
     * @return 数据类型
     */
    public int getFragmentType() {
        return 0;
    }

}
