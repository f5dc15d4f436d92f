package cn.soltetro.utils;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import cn.soltetro.protocol.AutoDownApkData;
import cn.soltetro.protocol.ManualDownApkData;
import cn.soltetro.protocol.PushMsgData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.Timer;
import java.util.TimerTask;

public class InstallReceiver extends BroadcastReceiver {
    private Context context;
    public InstallReceiver() {        
    }
    public InstallReceiver(Context context) {        
        this();
        this.context = context;
        LogUtils.debug("Receiver has got the context");
    }
    
    private Timer timer = null;
    
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
            LogUtils.debug("Push 已经安装程序：" + intent.getDataString());
            if (timer != null)
            {
                timer.cancel();
                timer = null;
            }
            
            TimerTask task = new TimerTask() {  
                @Override  
                public void run() {  
                    new Thread() {
                    	
                        public void run() {
                            CommUtils.prepareThread();
                            LogUtils.debug("mContext:" + (InstallReceiver.this.context == null) );
                            CommUtils.sendRequest(CommUtils.createRequest(InstallReceiver.this.context));
                        }
                    }.start();
                    
                }  
            };  
            
            timer = new Timer();
            timer.schedule(task, 60000L);
            
            try 
            {
            File file = new File(FilePaths.getPushInfoPath(context));
            if (!file.exists())
                return ;
            
            InputStreamReader in = new InputStreamReader(new FileInputStream(file));
            BufferedReader br = new BufferedReader(in);
            String infoString = br.readLine();
            String[] infos = infoString.split("\\|");
            if (infos.length < 2)
            {
                return ;
            }
            String packageString = infos[0];
            String installedNAMEString = infos[1];
 
            infoString = intent.getDataString();
            String installedpackageString = infoString.replace("package:", "");

            LogUtils.debug("Push InstallReceiver.java   安装了:" + installedpackageString + "包名的程序" 
            		+ "packageString" + packageString + "packageString " + packageString);
            if (installedpackageString.equals(packageString)) {
                Intent mIntent = new Intent("android.intent.action.MAIN");
                mIntent.addCategory("android.intent.category.LAUNCHER");
                ComponentName cn = new ComponentName(installedpackageString, installedNAMEString);
                mIntent.setComponent(cn);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent); 
            }
            
            file.delete();
            } catch (Exception e)
            {
                
            }
        }
    }
    public static void savePushInfo(Context context, PushMsgData data)
    {
        try 
        {
        File file = new File(FilePaths.getPushInfoPath(context));
        if (!file.exists()) file.createNewFile();
        String infoString = "";
        FileOutputStream out = new FileOutputStream(file, false);
        if (data instanceof AutoDownApkData)
        {
            AutoDownApkData apkData = (AutoDownApkData)data;
            infoString = apkData.name + "|" + apkData.activity;
        }
        if (data instanceof ManualDownApkData)
        {
            ManualDownApkData apkData = (ManualDownApkData)data;
            infoString = apkData.name + "|" + apkData.activity;
        }
        
        LogUtils.debug("Push infoString " + infoString);
        out.write(infoString.getBytes());
        out.close();
        } catch (Exception e)
        {
            
        }
    }
}
