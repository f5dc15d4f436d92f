/*
 * Holds the server configuration as raw strings, one field per key of a configuration JSON object.
 * parse copies each key into the field of the same name. Fields whose comments show list-shaped
 * values are kept as unparsed text, so readers decode them themselves. Besides filling fields,
 * parse has one side effect: a non-empty welcome value is also saved through PrefUtils under the
 * key "welcome". Fields start null and stay null until parse runs with a non-null object.
 */
package cn.soltetro.protocol;

import android.text.TextUtils;

import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.PrefUtils;

import com.pelsarix.cinitalia.lib.SolteTroApplication;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 方法功能：CUID获取信息 名称：GetConfData 协议说明:
 */
public class GetConfData implements Serializable {
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 2L;
        /**
         * No field here has an initializer, so each one is null, not empty, until parse sets it;
         * code that reads them before parse must allow for null.
         */
        public String fullapk;    //FULL应用直接下载地址
        /**
         * Kept as the raw text of the list shown; nothing here splits it into ratios.
         */
        public String reward_pay;      // 支付赏金分成比例[{"A":"39"},{"B":"50"},{"C":"57"},{"D":"64"},{"E":"71"},{"F":"77"},{"G":"84"},{"H":"91"}]
        /**
         * The sample holds one flag per share target plus an overall switch, all as text.
         */
        public String chat_room_share;     //分享功能[{"qq_zone":"true"},{"sina_wb":"true"},{"wechat":"true"},{"qq":"true"},{"switch":"true"},{"wechat_circle":"true"}]
        public String fullhotshow;   //完整版是否显示热播节目[{"isshow":"true"},{"switch":"true"},{"isclose":"true"}]
        /**
         * Like the other show flags, this is stored as text, not as a boolean; callers must
         * interpret it.
         */
        public String showbaidu;     //是否显示百度广告
        public String app_level;     //APP_level
        public String hotshow;   //是否显示热播节目[{"isshow":"true"},{"switch":"true"},{"isclose":"true"}]
        public String showadmob;     //是否显示AdMob广告
        /**
         * The unicom_ fields (user, password, bid, proxy host and ports, order domain) are read
         * independently; parse does not check that they are set together.
         */
        public String unicom_password;     //联通的密码
        public String hotsearch;
        public String category_root;   //category root[{"11":"0"},{"13":"0"},{"3":"0"},{"2":"0"},{"18":"0"},{"15":"0"},{"17":"0"},{"16":"0"},{"20":"0"},{"22":"0"}]
        public String unicom_user;    //联通的用户名
        public String sond_box;     //韵歌接口
        public String unicom_bid;     //Unicom_bid
        /**
         * shareurl, regurl, loginurl, discussurl and the other address fields are taken as given;
         * parse neither validates nor resolves them.
         */
        public String shareurl;     //分享网址
        public String welcome;     //欢迎页信息
        public String wooboo;     //是否显示wooboo
        public String showadview;     //是否显示adview广告
        public String regurl;     //注册地址
        public String chatroom_user_info;      //进入聊天室点击用户头像获取个人信息的接口
        public String unicom_proxy_host;     //专区流量代理地址
        public String myactiv;     //个人动态
        public String url;
        /**
         * Each full-prefixed field (fullrecommend, fullchannel, fullarea, fullaodchannel,
         * fullalbumtype, fullchannelCT, fullhotshow) is read from its own key. parse never fills
         * one from its plain counterpart, such as recommend or channel.
         */
        public String fullrecommend;     //FULL版推荐
        public String albumtype;     //专辑分类[{"7":"有声书"},{"25":"相声小品"},{"24":"名家讲书"},{"23":"AR音乐"},{"22":"儿童睡前"},{"3":"广播剧"},{"9":"外语"},{"2":"有声小说"},{"11":"评书"},{"13":"相声"}]
        /**
         * The sample lists routes rather than full addresses; joining them to a host is left to
         * callers.
         */
        public String faq_pages;      //用户须知,帮助信息地址[{"route":"/api/view/fp/5"},{"route":"/api/view/fp/12"},{"route":"/api/view/fp/11"},{"route":"/api/view/fp/2"},{"route":"/api/view/fp/1"},{"route":"/api/view/fp/4"},{"route":"/api/view/fp/10"}]
        public String fullchannel;   //FULL版频道
        public String discussurl;    //建议接口地址
        public String localarea;    //同城
        /**
         * Both proxy ports are strings; converting them to numbers is left to the caller.
         */
        public String unicom_proxy_port_http;   //unicom_proxy_port_http
        public String fullaodchannel;    //FULL版点播季节表
        public String list_active;    //活动地址
        public String fullarea;      //FULL版地区
        public String mycomm;      //我的社区
        public String my_community;      //我的community
        public String sinaredirect;  //sinaredirect
        public String recommend;
        public String showwooboo;
        public String play_pages;
        public String area;
        public String fullchannelCT;  //FULL版CT
        public String post_info;      // 评论发送
        public String showyoumi;      //是否显示广点通或有米央视广告[{"youmi":"false"},{"switch":"true"},{"gdt":"true"}]
        public String aodchannel;    //点播季节表
        public String tencentredirect;   //tencentredirect
        public String logo;          //扫描二维码首页logo
        public String create_community;    //创建社区
        public String tencentkey;    //Tencentkey
        public String unicom_order_domain;    //专区流量包月地址
        public String showsuteng;    //showsuteng
        public String community;    //community
        public String unicom_proxy_port_tcp;      //unicom_proxy_port_tcp
        public String sinakey;     //Sinakey
        public String channelCT;   //CT频道
        public String recommend_page_list;      // 推荐列表
        public String fullalbumtype;    //专辑分类[{"7":"有声书"},{"25":"相声小品"},{"24":"名家讲书"},{"23":"AR音乐"},{"22":"儿童睡前"},{"3":"广播剧"},{"9":"外语"},{"2":"有声小说"},{"11":"评书"},{"13":"相声"}]
        /**
         * Stored as one string; parse does not split it into ids.
         */
        public String deny_download;    //禁止下载的节目id
        public String loginurl;   //登陆接口地址
        public String channel;   //频道接口
        /**
         * Kept as a string even though it names an id.
         */
        public String soltetro_room_id;    //直播间逻辑处理的id
        public String shake_url;
        public String vote_url;     // 投票
        public String radio_share;    //分享
      public String comm_community;    //综合社区
        public String private_letter;     //私信
        /**
         * force and updatestr are plain text as well; no update decision is made here.
         */
        public String force;      //下载接口强制更新
        public String updatestr;      //更新文案
    /**
     * Reads every declared field in declaration order through JsonUtils.getString. The assignments
     * are independent of one another, except that welcome must be read before the preference write
     * at the end.
     */
    public void parse(JSONObject jsonObject) {
		// With a null object nothing is assigned and nothing is saved; the fields keep whatever
		// values they held before.
		if (jsonObject != null) {
                fullapk=JsonUtils.getString(jsonObject, "fullapk");
                reward_pay=JsonUtils.getString(jsonObject, "reward_pay");
                chat_room_share=JsonUtils.getString(jsonObject, "chat_room_share");
                fullhotshow=JsonUtils.getString(jsonObject, "fullhotshow");
                showbaidu=JsonUtils.getString(jsonObject, "showbaidu");
                app_level=JsonUtils.getString(jsonObject, "app_level");
                hotshow=JsonUtils.getString(jsonObject, "hotshow");
                showadmob=JsonUtils.getString(jsonObject, "showadmob");
                unicom_password=JsonUtils.getString(jsonObject, "unicom_password");
                hotsearch=JsonUtils.getString(jsonObject, "hotsearch");
                category_root=JsonUtils.getString(jsonObject, "category_root");
                unicom_user=JsonUtils.getString(jsonObject, "unicom_user");
                sond_box=JsonUtils.getString(jsonObject, "sond_box");
                unicom_bid=JsonUtils.getString(jsonObject, "unicom_bid");
                shareurl=JsonUtils.getString(jsonObject, "shareurl");
                welcome=JsonUtils.getString(jsonObject, "welcome");
                wooboo=JsonUtils.getString(jsonObject, "wooboo");
                showadview=JsonUtils.getString(jsonObject, "showadview");
                regurl=JsonUtils.getString(jsonObject, "regurl");
                chatroom_user_info=JsonUtils.getString(jsonObject, "chatroom_user_info");
                unicom_proxy_host=JsonUtils.getString(jsonObject, "unicom_proxy_host");
                myactiv=JsonUtils.getString(jsonObject, "myactiv");
                url=JsonUtils.getString(jsonObject, "url");
                fullrecommend=JsonUtils.getString(jsonObject, "fullrecommend");
                albumtype=JsonUtils.getString(jsonObject, "albumtype");
                faq_pages=JsonUtils.getString(jsonObject, "faq_pages");
                fullchannel=JsonUtils.getString(jsonObject, "fullchannel");
                discussurl=JsonUtils.getString(jsonObject, "discussurl");
                localarea=JsonUtils.getString(jsonObject, "localarea");
                unicom_proxy_port_http=JsonUtils.getString(jsonObject, "unicom_proxy_port_http");
                fullaodchannel=JsonUtils.getString(jsonObject, "fullaodchannel");
                list_active=JsonUtils.getString(jsonObject, "list_active");
                fullarea=JsonUtils.getString(jsonObject, "fullarea");
                mycomm=JsonUtils.getString(jsonObject, "mycomm");
                my_community=JsonUtils.getString(jsonObject, "my_community");
                sinaredirect=JsonUtils.getString(jsonObject, "sinaredirect");
                recommend=JsonUtils.getString(jsonObject, "recommend");
                showwooboo=JsonUtils.getString(jsonObject, "showwooboo");
                play_pages=JsonUtils.getString(jsonObject, "play_pages");
                area=JsonUtils.getString(jsonObject, "area");
                fullchannelCT=JsonUtils.getString(jsonObject, "fullchannelCT");
                post_info=JsonUtils.getString(jsonObject, "post_info");
                showyoumi=JsonUtils.getString(jsonObject, "showyoumi");
                aodchannel=JsonUtils.getString(jsonObject, "aodchannel");
                tencentredirect=JsonUtils.getString(jsonObject, "tencentredirect");
                logo=JsonUtils.getString(jsonObject, "logo");
                create_community=JsonUtils.getString(jsonObject, "create_community");
                tencentkey=JsonUtils.getString(jsonObject, "tencentkey");
                unicom_order_domain=JsonUtils.getString(jsonObject, "unicom_order_domain");
                showsuteng=JsonUtils.getString(jsonObject, "showsuteng");
                community=JsonUtils.getString(jsonObject, "community");
                unicom_proxy_port_tcp=JsonUtils.getString(jsonObject, "unicom_proxy_port_tcp");
                sinakey=JsonUtils.getString(jsonObject, "sinakey");
                channelCT=JsonUtils.getString(jsonObject, "channelCT");
                recommend_page_list=JsonUtils.getString(jsonObject, "recommend_page_list");
                fullalbumtype=JsonUtils.getString(jsonObject, "fullalbumtype");
                deny_download=JsonUtils.getString(jsonObject, "deny_download");
                loginurl=JsonUtils.getString(jsonObject, "loginurl");
                channel=JsonUtils.getString(jsonObject, "channel");
                soltetro_room_id=JsonUtils.getString(jsonObject, "soltetro_room_id");
                shake_url=JsonUtils.getString(jsonObject, "shake_url");
                vote_url=JsonUtils.getString(jsonObject, "vote_url");
                radio_share=JsonUtils.getString(jsonObject, "radio_share");
                comm_community=JsonUtils.getString(jsonObject, "comm_community");
                private_letter=JsonUtils.getString(jsonObject, "private_letter");
                force=JsonUtils.getString(jsonObject, "force");
                updatestr=JsonUtils.getString(jsonObject, "updatestr");
  
                // Only a non-empty welcome is saved, so an empty or missing value keeps whatever
                // the preferences held from an earlier parse.
                if(!TextUtils.isEmpty(welcome)){
                    // Reads the static SolteTroApplication.mContext, so this relies on that
                    // context having been assigned before parse runs.
                    PrefUtils.putString(SolteTroApplication.mContext, "welcome", welcome);
                }
		}
	}
	
}
