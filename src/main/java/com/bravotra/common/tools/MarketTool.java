package com.bravotra.common.tools;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bravotra.common.Tool;

/**
 * 跳转应用市场
 */
public class MarketTool {

    private static volatile MarketTool instance;
    private static final Object lock = new Object();

    private MarketTool() {}

    public static MarketTool instance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new MarketTool();
                }
            }
        }
        return instance;
    }

    /**
     * 跳转应用市场
     * @return
     */
    public boolean market(@NonNull String packageName){
       // An empty market package leaves the intent unrestricted, so the system picks any app that
       // handles market URIs.
       return market(packageName,"");
    }

    /**
     * 跳转到指定market
     *
     * @return
     */
    public boolean market(@NonNull String packageName,@NonNull String marketPackageName) {
        Tool.log().d("open app market with app packageName:"+packageName+", market packageName:"+marketPackageName);
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if(!Tool.string().isEmpty(marketPackageName))
            intent.setPackage(marketPackageName);
        // Returns false only when no activity can handle the intent, for example when the named
        // store package is not installed.
        try {
            Tool.app().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }


    /**
     * google网页端商店
     */
    public void marketWebGoogle(String packageName){
        // ActivityNotFoundException is not caught here, so it reaches the caller.
        Intent _intent = new Intent();
        _intent.setData(Uri.parse(MarketDetail.GOOGLE+packageName));
        _intent.setAction(Intent.ACTION_VIEW);
        Tool.app().startActivity(_intent);
    }


    public static class Market{
        /**
         * Package name to pass as marketPackageName to target the Play Store app.
         */
        public static final String GOOGLE = "com.android.vending";
    }

    public static class MarketDetail{
        public static final String GOOGLE = "https://play.google.com/store/apps/details?id=";
    }


}
