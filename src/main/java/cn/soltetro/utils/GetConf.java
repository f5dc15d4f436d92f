package cn.soltetro.utils;

import android.text.TextUtils;

import cn.soltetro.protocol.GetConfPage;

import com.pelsarix.cinitalia.lib.SolteTroApplication;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取统计配置信息,服务器地址等
 */
public class GetConf implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String community;
	private String my_community;
	private String create_community;
	private String post_info;
	private String UserID="";
	private String Pwd="";
	private String ActionPagePath="";
	private String DiscussAddress="";
	private static GetConf gGetConf=null;
	private String WelcomePath = "";
	private String havesond_box = "";
	private String RegisterAddress="";
	private String Interface="";
	private String TimingAudioPack = "";
	private String DefaultChannel = "";
	private String ApkFilePath = "";
	private String ForceUpdate = "";
	private String updateContext = "";
	private String chatroom_user_info = "";
	
	private String soltetro_room_id = "";
	
	
	private int playMode=0;
	
	private final String Play_Mode_Key = "playMode";
	
	private String m_KeyInfoString = "";
	
	public String faq_pages = "";
	
	private final int ERROR_UPDATEV = -1;
	private final int NO_ERROR = 0;
	
	private final int HOTSEARCH_LIST = 8;
	
	private GetConfPage getConfPage;
	
	public GetConf()
	{
	    timePath = SolteTroApplication.gFilePath + SolteTroApplication.getVersionID() + "_GetConf_lastModified";
	    savePath = SolteTroApplication.gFilePath + SolteTroApplication.getVersionID() + "_GetConf";
	    refreshPageData();
	}

    public static GetConf getInstance()
    {
        if (gGetConf==null)
        {
            gGetConf = new GetConf();
        }
        return gGetConf;
    }  
    
    /**
     * 销毁唯一实例。调用该方法后 ，之前所保存的信息请调用getInstance()方法来获取
     */
    public static void destoryInstance()
    {
        if (gGetConf!=null)
        {
            gGetConf = null;
        }
    } 
    
    /**
     * 刷新请求页面数据内容
     */
    private void refreshPageData()
    {
        if( getConfPage == null )
        {
            getConfPage = new GetConfPage( null );
            getConfPage.setShowWaitDialogState( false );
        }
        getConfPage.refresh("");
    }
    /**
     * @Description:分享信息url地址
     */
    public String getRadio_shared(){
  
    	String radio_share="";
    	if(getConfPage != null && getConfPage.datas != null && getConfPage.datas.size() > 0 ){
    		radio_share=getConfPage.datas.get(0).radio_share;
    	}
    	return radio_share;
    }
    /**
     * @Description:返回gethavesond_box是否返回
     */
    public boolean gethavesond_box(){
    	if(TextUtils.isEmpty(havesond_box)){
    		return true;
    	}
    	if(!havesond_box.equals("0")){
    		//有
    		return true;
    	}
    	return false;
    }
    /**
     * 根据缓存文件判断直接是否需要重新获取
     */
    public synchronized void refreshDataNoLimit()
    {
        refreshData();
    }
    
	public synchronized void refreshData()
	{
		LogUtils.debug("执行getconfig");
		try{			
			File timeFile = new File(timePath);
			//  文件存在，再判断是否超过24小时
			if( timeFile.exists() ){
				BufferedReader br = new BufferedReader( new FileReader( timePath ) );
				String timeString = br.readLine();
				br.close();
				long oldTime = CommUtils.parseLong(timeString);
				//文件在24小时内再读本地文件
				if (System.currentTimeMillis() - oldTime < 86400000L )
				{
				    Object obj = ObjectStore.readObject( savePath ); // 缓存的信息
				    if( obj != null )
				    {
				        GetConf2 getConf2 = (GetConf2)obj;
				        UserID=getConf2.UserID;
				        Pwd=getConf2.Pwd;
				        ActionPagePath = getConf2.ActionPagePath;
				        faq_pages = getConf2.faq_pages;
				        chatroom_user_info = getConf2.chatroom_user_info;
				        soltetro_room_id = getConf2.soltetro_room_id;
				        DiscussAddress = getConf2.DiscussAddress;
				        RegisterAddress = getConf2.RegisterAddress;
				        Interface = getConf2.Interface;
				        DefaultChannel = getConf2.DefaultChannel;
				        ApkFilePath = getConf2.ApkFilePath;
				        ForceUpdate = getConf2.ForceUpdate;
				        updateContext = getConf2.updateContext;

				        playMode = getConf2.playMode;
				        
				        m_KeyInfoString = getConf2.m_KeyInfoString;
				        
				        post_info=getConf2.post_info;
				        my_community=getConf2.my_community;
				        create_community=getConf2.create_community;
				        community=getConf2.community;
				        return;
				    }
				}	
			}
		}catch (Exception er) {
			
		}
		
		new Thread() {
			public void run() {
				CommUtils.prepareThread();
				try {
					refreshSync();
					//更新Version
					UpDateV();
					GetWeiboSendPics();
					ObjectStore.writeObject( GetConf.this.convert2GetConf2(), savePath );
					File timeFile = new File( timePath );
					if( !timeFile.exists() )
					{
						timeFile.getParentFile().mkdirs();
						timeFile.createNewFile();
					}
					FileWriter fw = new FileWriter( timePath, false );
					BufferedWriter bw = new BufferedWriter( fw );
					bw.write( System.currentTimeMillis() + "");
					bw.close();
					fw.close();
				} catch (Exception e) {
				}
			}
		}.start();
	}
	/**
	 * 获取发送图片地址并下载图片
	 * @return 1:成功 -1:失败
	 */
	private int GetWeiboSendPics(){
		int flag = -1;
		try {
			urlData = new ArrayList<String>();
		    String dns = FileDownloader.getServerHost();
            InetAddress inetAdd = InetAddress.getByName( dns );
            String hostAdd = inetAdd.getHostAddress();
            
			String params = CommUtils.toQueryString( CommUtils.getBaseParams());
			
	        byte[] jsonString = CommUtils.httpRequest( hostAdd, "api/ServiceCenter.do", "action=getWeiboSendPics" + "&" + params + "&format=json");
	        if( jsonString == null )
	        	return -1;
	        
			String result = new String(jsonString, "utf-8");
			JSONObject obj = new JSONObject(result);
			if (obj.has("errcode")) {
				String error_string = obj.getString("errcode");
				if (!error_string.equals("100000")) {
					return -1;
				}
			}
			JSONArray jary = obj.getJSONArray("result");
			int len = jary.length();
			JSONObject item;
			for (int i = 0; i < len; i++) {
				String url = "";
				item = jary.getJSONObject(i);
				if (item.has("pic_url")) {
					url = item.getString("pic_url");
					urlData.add(url);
				}
			}
			
		} catch (Exception e1) {
			LogUtils.exception(e1);
			return -1;
		}
		if (urlData != null) {
			String fileName = "";
			for (int i = 0; i < urlData.size(); i++) {
				fileName = "pic_" + i + ".jpg";
				FileDownloader.download(urlData.get(i), SolteTroApplication.gFilePath + fileName);
			}
			flag = 1;
		}
		return flag;
	}
	/**
	 * @Description:获取欢迎页面预留
	 */
	private int GetWelcomePicture(){ 
		return 1;
	}
	/**
	 * @Description:获取定时音频包
	 */
	private int HttpGetTimingAudioPack(){

		int flag = 1;
		String path = SolteTroApplication.gFilePath + "timingAudio";
		FileDownloader.download(TimingAudioPack, path);
		return flag;
	}
	/**
	 * 获取音效包
	 * @return 1
	 * @throws IOException
	 */
	private int HttpGetAudioPack() throws IOException {
		int flag = 1;
		return flag;
	}
	/**
	 * @Description:获取强制更新标志
	 */
	public String getForceUpdate(){
		String flag = "";
		
		if (getConfPage != null && ListUtils.isNotEmpty( getConfPage.datas )) {
        
        	flag = getConfPage.datas.get(0).force;
        	ForceUpdate = flag;
        } else {
        	flag = ForceUpdate;
        }
	
		return flag;
	}
	/**
	 * @Description:获得apk文件路径
	 */
	public String getApkFilePath(){
		String flag = "";
		
		if (getConfPage != null && ListUtils.isNotEmpty( getConfPage.datas )) {
        
        	flag = getConfPage.datas.get(0).fullapk;
        	ApkFilePath = flag;
        } else {
        	flag = ApkFilePath;
        }
	
		return flag;
	}
	/**
	 * @Description:获取反馈地址
	 */
	public String getDiscussAddress(){
	   
		return DiscussAddress;
	}
	/**
	 * @Description:获取更新日志
	 */
	public String getUpdateContext(){
		String updatestr = "";
		
		if (getConfPage != null && ListUtils.isNotEmpty( getConfPage.datas )) {
        
        	updatestr = getConfPage.datas.get(0).updatestr;
        	updateContext = updatestr;
        } else {
        	updatestr = updateContext;
        }
	
		return updatestr;
	}
	public String getCommunityUrl() {
		
		return getCommenCommunityUrl() + "mycommunity.html";
		
	}
	/**我的活动
	 * @return
	 */
	public String getMyActivityUrl(){
		String myactiv = "";
		try{
			myactiv = getConfPage.datas.get(0).myactiv;
		}catch (Exception e) {
			e.printStackTrace();
		}
		LogUtils.info("getconf myactiv == " + myactiv);		
		return myactiv;
	}
	/**聊天室入口
	 * @return
	 */
	public String getChatRoomShare(){
		String chat_room_share = "";
		try{
			chat_room_share = getConfPage.datas.get(0).chat_room_share;
		}catch (Exception e) {
			e.printStackTrace();
		}
		LogUtils.info("getconf chat_room_share == " + chat_room_share);		
		return chat_room_share;
	}
	/**
	 *创建社区URL 
	 */
	public String getCreateCommunityUrl(){
		String create_community = "";
		try{
			create_community = getConfPage.datas.get(0).create_community;
		}catch (Exception e) {
			e.printStackTrace();
		}
		LogUtils.info("getconf create_community == " + create_community);		
		return create_community;
	}
	/**
	 * 获取摇摇url
	 */
	public String getshake_url(){
		String shake_url = "";
		try{
			shake_url = getConfPage.datas.get(0).shake_url;
		}catch (Exception e) {
			e.printStackTrace();
		}
		LogUtils.info("getconf community == " + shake_url);		
		return shake_url;
	}
	/**
	 * 获取投票url
	 */
	public String getvote_url(){
		String vote_url = "";
		try{
			vote_url = getConfPage.datas.get(0).vote_url;
		}catch (Exception e) {
			e.printStackTrace();
		}
		LogUtils.info("getconf community == " + vote_url);		
		return vote_url;
	}
	public String getCommenCommunityUrl() {
		String comm_community = "";
		try{
			comm_community = getConfPage.datas.get(0).comm_community;
		}catch (Exception e) {
			e.printStackTrace();
			comm_community = "http://web.stationhub.example/website/wap/wx_yg/";
		}
		return comm_community;		
	}
	/**
	 * 私信通用url
	 * @return
	 */
	public String getCommenPrivateLetterUrl() {
		String private_letter = "";
		try{
			private_letter = getConfPage.datas.get(0).private_letter;
		}catch (Exception e) {
			e.printStackTrace();
			private_letter = "http://web.stationhub.example/website/wap/wx_pm/";
		}
		return private_letter;
	}
	/**
	 * 我的私信url
	 * @return
	 */
	public String getPrivateLetterUrl(){
		return getCommenPrivateLetterUrl() + "minepm.html";
	}
	/**
	 * 私信列表url
	 * @return
	 */
	public String getPrivateLetterListUrl(){
		return getCommenPrivateLetterUrl() + "pmdetail.html";
	}
	/**
	 * 打赏页面url
	 * @return
	 */
	public String getRewardPayUrl(){
		String reward_pay = "";
		try{
			reward_pay = getConfPage.datas.get(0).reward_pay;
		}catch (Exception e) {
			e.printStackTrace();
			reward_pay = "http://web.stationhub.example/website/weixin/rewardpay/reward.html";
		}
		return reward_pay;
	}
	/**
	 * 我的社团url
	 * @return
	 */
	public String getMemberCommunityUrl(){
		
		return getCommenCommunityUrl() + "com_member.html";
	}
	/**
	 * 我的专辑url
	 * @return
	 */
	public String getAlbumCommunityUrl(){
		
		return getCommenCommunityUrl() + "channel.html";
	}
	/**
	 * 广播T圈url
	 * @return
	 */
	public String getPost_infoUrl(){
		
		return getCommenCommunityUrl() + "post.html";
	}
	/**
	 * 发帖url
	 * @return
	 */
	public String getSendPost(){
		
		return getCommenCommunityUrl() + "sendpost.html";
	}
	/**
	 * 帖子列表url
	 * @return
	 */
	public String getPostList(){
		return getCommenCommunityUrl() + "posts_in_channel.html";
	}
	/**
	 * 获取当前播放模式
	 */
	public int getPlayMode()
	{
		playMode = PrefUtils.getInt( SolteTroApplication.mContext, Play_Mode_Key, 0 );
	    return playMode;
	}
	/**
	 * 设置播放模式
	 */
	public void setPlayMode(int model)
	{
		if( getPlayMode() != model )
		{
			playMode = model;
			PrefUtils.putInt( SolteTroApplication.mContext, Play_Mode_Key, playMode );
		}
	}
	public String getRegisterAddress(){
		return RegisterAddress;
	}
	public String getInterface(){
		return Interface;
	}
	public String getActionPagePath(){
		return ActionPagePath;
	}
	
	public String getFaq_pages()
	{
	    return faq_pages;
	}
	
	public String  getChatroomUserInfo() {
		return chatroom_user_info;
	}
	
	public String getSoltetroRoomId() 
	{
	    return soltetro_room_id;
    }
	
	private void parserConfig( JSONObject obj ) throws Exception
	{
	}
	/**
	 * @Description:版本或渠道变化时更新版本信息并写入本地key
	 */
	private int UpDateV()
	{
		
		int flag = NO_ERROR ;
		
		if (TextUtils.isEmpty(m_KeyInfoString))
		{
			flag = ERROR_UPDATEV ;
			return flag ;
		}
		
		String[] infos = m_KeyInfoString.split("\\|");
		if (infos.length < 5)
		{
			flag = ERROR_UPDATEV ;
			return flag ;
		}
		
		String userID = infos[0];
		String password = infos[1];
		
		String localSysID = infos[2];
		String localChannelID = infos[3];
		String localfullmark = infos[4];
		
		if (SolteTroApplication.getVersionID() != CommUtils.parseInt(localSysID) ||
			SolteTroApplication.getChannelID() != CommUtils.parseInt(localChannelID))
		{
			int res = UpdateVer() ;
			if (res > 0 )
			{
				String infoMsg = userID + "|"+ password + "|" + SolteTroApplication.getVersionID() + "|" + 
								 SolteTroApplication.getChannelID()+ "|" + localfullmark ;
				
				try {
					res = WriteKey(infoMsg);
					if(res < 0)
					{
						flag = ERROR_UPDATEV ;
					}
				} catch (IOException e) {
					LogUtils.exception(e);
					flag = ERROR_UPDATEV ;
					return flag ;
				}

			}

		}		
		
		return flag;
	}
	
	/**
	 * @Description:获取热词信息
	 */
	
	private int GetChannelList(String url, int type) throws IOException {
		String filePath = "";
		switch (type){
        case HOTSEARCH_LIST:
			filePath = SolteTroApplication.gFilePath + SolteTroApplication.getSysID() + "_hotsearch.dat";
			break;
		default:
			break;
		}
		
		FileDownloader.download(url, filePath);

		return 1;
	}
	/**
	 * @Description:根据版本更新
	 */
	private int UpdateVer() {
		int flag = -1 ;
		try{
	        String dns = FileDownloader.getServerHost();
	        InetAddress inetAdd;
	        try {
	        	  inetAdd = InetAddress.getByName( dns );
				  dns = inetAdd.getHostAddress();
	        } catch (UnknownHostException e) {
	            LogUtils.exception(e);
	            return flag ;
	        }
	        
	        String params = CommUtils.toQueryString( CommUtils.getBaseParams());
	        flag = UpLoadData(dns, "channelServ/updateV", params);
	        
		}catch (Exception e) {
			
		}
                       
		return flag;
	}
	/**
	 * @Description:上传数据
	 */
	private int UpLoadData(String dns, String Face, String params){
		int flag = -1 ;
		try {

	        byte[] result = CommUtils.httpRequest( dns, "api/ServiceCenter.do", "action=" + Face + "&" + params + "&" + "format=json");
	        String xmlAdd  = new String(result, "utf-8");
	        JSONObject obj = new JSONObject(xmlAdd);
			if( obj.has( "errcode" ) ){
				String error_string = obj.getString( "errcode" );
				if( !error_string.equals( "100000" ) ){
					return flag;
				}
			}
			flag = 1;
		}catch (Exception e) {
			LogUtils.exception(e);
		}
		return flag;
	}
	/**
	 * @Description:写入本地key文件
	 */
	private int WriteKey(String KeyInfo) throws IOException {

		int flag = -1 ;
		FileOutputStream out = null;
		try {
			
			String filePath =SolteTroApplication.gFilePath + SolteTroApplication.getSysID() + "_idpwd.key";
			File file = new File(filePath);
			if (!file.exists()){
				file.createNewFile();
			}
			int IDError = KeyInfo.indexOf("IDerror");
			LogUtils.debug("write key");
			if (IDError >= 0){
			}
			else
			{

				int passWordError = KeyInfo.indexOf("passwordError");
				if (passWordError >= 0)
				{
				}
				else
				{
					out = new FileOutputStream(file, false);
					out.write(KeyInfo.getBytes());
					out.close();
					flag = 1;
				}
			
					
			}
		} catch (UnknownHostException e) {
			LogUtils.exception(e);
		} catch (IOException e) {
			LogUtils.exception(e);
		}
		
		return flag;
	}
	/**
	 * @Description:删除定时播放音频文件
	 */
	private void DeleteTimingAudioPack(){
		String filePath = SolteTroApplication.gFilePath + "timingAudio.mp3";
		File file = new File(filePath);
		if (file.exists()){
			file.delete();
		}
	}
	/**
	 * @Description:删除音频文件
	 */
	private void DeleteAudioPack(){
		String filePath = SolteTroApplication.gFileFolderAudioPack + "/";
		File file = new File(filePath);
		if (file.exists()){
			File fArray[] = file.listFiles();
			if (fArray != null){
				for (File f : fArray){
					f.delete();
				}
			}	
		}
	}
	/**
	 * @Description:写默认电台文件
	 */
	private int WriteDefaultRadioFile() {
		try {
			String filePath =SolteTroApplication.gFilePath + SolteTroApplication.getSysID() + "_radiolist.dat";
			
			File file = new File(filePath);
			if (!file.exists()){
				file.createNewFile();
				LogUtils.debug("Create file for default radio " + filePath);
			}
			
			FileOutputStream out = null;
			out = new FileOutputStream(file, false); 
			out.write(DefaultChannel.getBytes());
			out.close();
		} catch (IOException e) {
			LogUtils.exception(e);
		}
		return 1;
	}
	/************************************	
	 * @Description:获取欢迎页
	 ***********************************/
	public String getWelcomPath()
	{
		return PrefUtils.getString( SolteTroApplication.mContext, "welcome", ""); 
	}
	// 发送图片地址列表
	private ArrayList< String > urlData;
	 /**
	  * 刷新同步数据
	  */
	 private void refreshSync()
	 {
	     if( this.getConfPage == null )
		 {
		     getConfPage = new GetConfPage( null );
	     	 getConfPage.setShowWaitDialogState( false ); // 设置后，刷新时不出现等待框
		 }
	     getConfPage.refreshSync( "" ); // 获取页面的统计信息
	 }
	 // 时间保存文件路径
	 private String timePath;
		
   // 数据保存文件路径
   private String savePath;
   
   public GetConf2 convert2GetConf2()
   {
       GetConf2 getConf2 = new GetConf2();
       getConf2.UserID=UserID;
       getConf2.Pwd=Pwd;
       getConf2.ActionPagePath = ActionPagePath;
       getConf2.faq_pages = faq_pages;
       getConf2.chatroom_user_info = chatroom_user_info;
       getConf2.soltetro_room_id = soltetro_room_id;
       getConf2.DiscussAddress = DiscussAddress;
       getConf2.RegisterAddress = RegisterAddress;
       getConf2.Interface = Interface;
       getConf2.DefaultChannel = DefaultChannel;
       getConf2.ApkFilePath = ApkFilePath;
       getConf2.ForceUpdate = ForceUpdate;
       getConf2.updateContext = updateContext;
       getConf2.playMode = playMode;
       getConf2.m_KeyInfoString = m_KeyInfoString;
       getConf2.post_info = post_info;
       getConf2.my_community = my_community;
       getConf2.create_community = create_community;
       getConf2.community = community;
       return getConf2;
   }
	
}
