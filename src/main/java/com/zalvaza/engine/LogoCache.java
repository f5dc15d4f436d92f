package com.zalvaza.engine;

import com.pelsarix.cinitalia.lib.SolteTroApplication;

import java.io.File;
import java.util.ArrayList;

import cn.soltetro.utils.ObjectStore;
import cn.soltetro.utils.RecordLogoData;

/** The logos of the recordings, kept in the recordings folder (logos.info); loaded when made. */
public class LogoCache {
    public ArrayList<RecordLogoData> logoList;

    public LogoCache() {
        Object stored = ObjectStore.load(file());
        logoList = stored instanceof ArrayList ? (ArrayList<RecordLogoData>) stored : new ArrayList<RecordLogoData>();
    }

    private static String file() {
        return SolteTroApplication.gFileFolderAudio + File.separator + "logos.info";
    }

    public void addLogo(String filePath, String logoUrl) {
        RecordLogoData data = new RecordLogoData();
        data.fileName = filePath;
        data.logoUrl = logoUrl == null ? "" : logoUrl;
        logoList.add(data);
        ObjectStore.save(logoList, file());
    }

    public void removeLogo(String filePath) {
        for (int i = logoList.size() - 1; i >= 0; i--) {
            if (logoList.get(i).fileName.equals(filePath)) {
                logoList.remove(i);
            }
        }
        ObjectStore.save(logoList, file());
    }
}
