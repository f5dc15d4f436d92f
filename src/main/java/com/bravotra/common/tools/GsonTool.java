/*
 * Converts between JSON text and Java objects with Gson through one lazily created instance.
 * gsonString and the gson-prefixed readers use the shared, replaceable Gson and signal failure by
 * returning null. The parserJson methods and toJsonString build a default Gson each call and throw
 * RuntimeException on empty or mistyped input. The overloads taking a note first pull one named
 * member out of a top-level object with getNoteJsonString, then hand that member's JSON text to
 * the matching single-argument parser.
 */
package com.bravotra.common.tools;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.bravotra.common.Tool;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * gson 工具类
 */
public class GsonTool {
    /**
     * Volatile so the double-checked locking in instance() never gives another thread a half-built
     * object; lock guards the single construction.
     */
    private static volatile GsonTool instance;
    private static final Object lock = new Object();
    private Gson gson = null;

    private GsonTool() {
        if (gson == null) gson = new Gson();
    }

    public static GsonTool instance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new GsonTool();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the Gson for gsonString and the gson-prefixed readers for every caller of
     * instance(), and null makes them all return null. jsonToList, the parserJson methods and
     * toJsonString keep using a default Gson regardless.
     */
    public void setGson(Gson gson) {
        this.gson = gson;
    }

    /**
     * 将bean转化为json字符串
     *
     * @param object
     * @return
     */
    public String gsonString(Object object) {
        String gsonString = null;
        // Returns null rather than throwing when no Gson is set.
        if (gson != null) {
            gsonString = gson.toJson(object);
        }
        return gsonString;
    }

    /**
     * 将json字符串转化为bean对象
     *
     * @param json
     * @param cls
     * @param <T>
     * @return
     */
    public <T> T gsonToBean(String json, Class<T> cls) {
        T t = null;
        if (gson != null) {
            // Only JsonSyntaxException is caught; it is logged with the target class name and null
            // is returned, so null covers both malformed JSON and a missing Gson.
            try {
                t = gson.fromJson(json, cls);
            } catch (JsonSyntaxException e) {
                Tool.log().e("error while read json to bean:" + cls.getName());
            }
        }
        return t;
    }

    /**
     * 将json字符串转为list集合
     *
     * @param json
     * @param cls
     * @param <T>
     * @return
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public <T> List<T> gsonToList(String json, Class<T> cls) {
        List<T> list = null;
        if (gson != null) {
            // Reads the text as a JsonArray first, then converts each element to cls, so a plain
            // Class works without a generic type token. The result is null when no Gson is set or
            // Gson yields no array, and Gson exceptions are not caught.
            JsonArray array = gson.fromJson(json, JsonArray.class);
            if (array != null) {
                list = new ArrayList<T>();
                for (final JsonElement elem : array) {
                    list.add(gson.fromJson(elem, cls));
                }
            }
        }
        return list;
    }

    /**
     * 转list
     *
     * @param gsonString
     * @param cls
     * @return
     */
    public <T> List<T> jsonToList(String gsonString, Class<T> cls) {
        // Input [] gives an empty list, while input that is not a JSON array makes getAsJsonArray
        // throw IllegalStateException.
        Gson gson = new Gson();
        List<T> list = new ArrayList<T>();
        JsonArray array = new JsonParser().parse(gsonString).getAsJsonArray();
        for (final JsonElement elem : array) {
            list.add(gson.fromJson(elem, cls));
        }
        return list;
    }

    /**
     * 将json字符串转为含有Map对象的list集合
     *
     * @param json
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T> List<Map<String, T>> gsonToListMaps(String json) {
        List<Map<String, T>> list = null;
        if (gson != null) {
            // The anonymous TypeToken subclass captures the list-of-maps type for Gson; parse
            // errors are not caught here.
            Type type = new TypeToken<List<Map<String, T>>>() {
            }.getType();
            list = gson.fromJson(json, type);
        }
        return list;
    }

    /**
     * 将json字符串转为map对象
     *
     * @param json
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T> Map<String, T> gsonToMaps(String json) {
        Map<String, T> map = null;
        if (gson != null) {
            try {
                // Any exception is swallowed, so malformed input gives the same null as a missing
                // Gson.
                Type type = new TypeToken<Map<String, T>>() {
                }.getType();
                map = gson.fromJson(json, type);
            }catch (Exception e){
            }
        }
        return map;
    }


    /**
     * 从json字符串中取出固定的某个对象
     * @param json
     * @param note
     * @return
     */
    public String getNoteJsonString(String json,String note){
        if (TextUtils.isEmpty(json))throw new RuntimeException("json字符串");
        if (TextUtils.isEmpty(note))throw new RuntimeException("note标签不能为空");
        JsonParser jsonParser = new JsonParser();
        JsonElement jsonElement =  jsonParser.parse(json);
        if (jsonElement.isJsonNull())throw new RuntimeException("得到的jsonElement对象为空");
        // The top level must be a JSON object; getAsJsonObject throws IllegalStateException for an
        // array or primitive.
        JsonObject jsonObject =  jsonElement.getAsJsonObject();
        JsonElement noteElement = jsonObject.get(note);
        // A missing key throws, but a key whose value is JSON null is present and yields the text
        // null.
        if (noteElement == null)throw new RuntimeException("json中不存在该note标签:" + note);
        // Returns the member re-serialised as JSON: {"data":[1,2]} with note data gives [1,2], and
        // {"name":"x"} with note name gives "x" with the quotes kept.
        return noteElement.toString();
    }

    /**
     * 从json字符串中取出固定的某个对象转为数组bean
     * @param json
     * @param note
     * @return
     */
    public <T> List<T> parserJsonToArrayBeans(String json,String note,Class<T> cls){
        // For {"list":[{...},{...}]} and note list, the text [{...},{...}] is extracted and parsed
        // into two beans of cls.
        String data = getNoteJsonString(json,note);
        return parserJsonToArrayBeans(data,cls);
    }

    /**
     * json字符串转成对象集合
     * @param json
     * @return
     */
    public <T> List<T> parserJsonToArrayBeans(String json,Class<T> cls){
        //判空处理
        if (TextUtils.isEmpty(json))throw new RuntimeException("json字符串为空");
        JsonParser jsonParser = new JsonParser();
        //jsonelement解析 jsonObject 不支持转换
        JsonElement jsonElement =  jsonParser.parse(json);
        if (jsonElement.isJsonNull())throw new RuntimeException("得到的jsonElement对象为空");
        // A non-array value gets its own RuntimeException message; [] gives an empty list.
        if (!jsonElement.isJsonArray())throw new RuntimeException("json字符不是一个数组对象集合");
        JsonArray array =  jsonElement.getAsJsonArray();
        List<T> list = new ArrayList<>();
        for (final JsonElement elem : array) {
            list.add(new Gson().fromJson(elem, cls));
        }
        return list;
    }

    /**
     * json字符串转对象
     * @param json
     * @param cls
     * @return
     */
    public <T> T parserJsonToArrayBean(String json,Class<T> cls){
        //判空处理
        if (TextUtils.isEmpty(json))throw new RuntimeException("json字符串为空");
        JsonParser jsonParser = new JsonParser();
        //jsonelement解析 jsonObject 不支持转换
        JsonElement jsonElement =  jsonParser.parse(json);
        if (jsonElement.isJsonNull())throw new RuntimeException("json字符串为空");
        // Only a JSON object passes, so an array or a bare value such as 5 throws here whatever
        // cls is.
        if (!jsonElement.isJsonObject())throw new RuntimeException("json不是一个对象");
        return new Gson().fromJson(jsonElement,cls);
    }



    /**
     * json字符串转对象
     * @param json
     * @param cls
     * @return
     */
    public <T> T parserJsonToArrayBean(String json,String note,Class<T> cls){
        // For {"user":{"id":1}} and note user, {"id":1} is parsed into cls.
        String data = getNoteJsonString(json,note);
        return parserJsonToArrayBean(data,cls);
    }


    /**
     * 将组装好的对象object 转换成json格式的字符串
     * @param object
     * @return
     */
    public String toJsonString(Object object){
        if (object == null)throw new RuntimeException("对象不能为空");
        return  new Gson().toJson(object);
    }
}
