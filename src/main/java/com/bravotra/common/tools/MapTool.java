/*
 * Joins a map into one string such as a URL query, with = between key and value and & between
 * pairs by default.
 */
package com.bravotra.common.tools;

import com.bravotra.common.Tool;

import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class MapTool {

    private static volatile MapTool instance;
    private static final Object lock = new Object();

    private MapTool() {}

    public static MapTool instance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new MapTool();
                }
            }
        }
        return instance;
    }

    /**
     * 默认使用&连接
     *
     * @param map
     * @return
     */
    public String mapToStr(Map<String, Object> map) {
        return mapToStr("&", map);
    }


    public String mapToStr(String link, Map<String, Object> map) {
        return mapToStr("=", link, map);
    }

    /**
     * 将map集合转化为url字符串
     *
     * @param link
     * @param map
     * @return
     */
    public String mapToStr(String opt, String link, Map<String, Object> map) {
        // Each pair is written with the link in front, in the map's key iteration order, and a
        // null value appears as null.
        StringBuffer buffer = new StringBuffer();
        Set<String> set = map.keySet();
        for (String key : set) {
            buffer.append(link)
                    .append(key)
                    .append(opt)
                    .append(map.get(key));
        }
        String store = buffer.toString();
        //勿用正则
        if (!Tool.string().isEmpty(link)) {
            // Removes the one leading link, so {a=1, b=2} gives &a=1&b=2 and then a=1&b=2; quoting
            // keeps a link such as | or . from acting as a regex. An empty map gives an empty
            // string.
            store = store.replaceFirst(Pattern.quote(link), "");
        }
        Tool.log().d(" map to string ,join with:" + link + " ->" + store);
        return store;
    }
}
