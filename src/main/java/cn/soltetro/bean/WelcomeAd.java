/*
 * Holds the welcome-page ad read from JSON: message, picture, click text, display types, title,
 * corner text and one Action built from the "action" object. parse replaces actionList with that
 * single action and then logs the main fields. OnClick hands the list and the clicked view to
 * Action.actionOnClick.
 */
package cn.soltetro.bean;

import android.view.View;

import cn.soltetro.protocol.Action;
import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class WelcomeAd implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 欢迎广告
     */
    public String welcome_message = "";            //欢迎语
    public String welcome_picture = "";            //欢迎图片
    public String welcome_click = "";              //欢迎语动作

    public String title = "";                   //标题
    public int show_type = 0;                   //欢迎页面图片展示类型
    /**
     * After parse with a non-null object it holds exactly one Action, because the list is cleared
     * before the add.
     */
    public ArrayList<Action> actionList = new ArrayList<Action>();
    public String corner_text = "";
    public int ad_pic_type = 0;

    public void parse(JSONObject jObject) {
        if (null != jObject) {
            welcome_message = JsonUtils.getString(jObject, "welcome_message");
            show_type = JsonUtils.getInt(jObject, "show_type");
            welcome_picture = JsonUtils.getString(jObject, "welcome_picture");
            welcome_click = JsonUtils.getString(jObject, "welcome_click");
            corner_text = JsonUtils.getString(jObject, "corner_text");
            ad_pic_type = JsonUtils.getInt(jObject, "ad_pic_type");

            title = JsonUtils.getString(jObject, "title");
            JSONObject jAction = JsonUtils.getJSONObject(jObject, "action");
            // An Action is built and added whether or not an "action" object is found.
            Action action = new Action();
            action.parse(jAction);
            actionList.clear();
            actionList.add(action);
        }
        // This runs even for null input, so the current field values are logged.
        printMe();
    }

    /**
     * Logs only five fields; corner_text, ad_pic_type and the action are left out.
     */
    private void printMe() {
        LogUtils.log("printMe " + getClass().getName());
        LogUtils.log("printMe welcome_message: " + welcome_message);
        LogUtils.log("printMe show_type: " + show_type);
        LogUtils.log("printMe welcome_picture: " + welcome_picture);
        LogUtils.log("printMe welcome_click: " + welcome_click);
        LogUtils.log("printMe title: " + title);
    }

    /**
     * Without a prior parse the list is empty when it is passed on.
     */
    public void OnClick(View view) {
        Action.actionOnClick(actionList, view);
    }

}
