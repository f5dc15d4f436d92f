/*
 * Serializable configuration record holding scalar settings, a navigation string list, and four
 * nested objects. Every accessor passes values straight through, so callers get back the same
 * references they stored. Java serialization of a whole instance also writes each non-null nested
 * object. It throws NotSerializableException if any of those objects' runtime types is not
 * Serializable.
 */
package com.pelsarix.cinitalia.mvp.model.entity.mainframe;

import java.io.Serializable;
import java.util.List;

public class AppConfigInfo implements Serializable{
    private int id;
    private String appMark;

    private String language;
    private String size;
    /**
     * AppLayout and UpdateInfo must be Serializable whenever they are non-null here, or writing
     * this object fails.
     */
    private AppLayout layout;
    private String themeUrl;
    private OpenScreen openscreen;
    /**
     * The setter keeps the caller's list reference without copying it, so later changes to that
     * list show through getNavigate.
     */
    private List<String> navigate;
    /**
     * isPush and isDialog are primitive ints that default to 0, so a config without them reads the
     * same as one that sets 0.
     */
    private int isPush;
    private int isDialog;
    private UpdateInfo updateInfo;
    private ImportantEventTheme importantEventTheme;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppMark() {
        return appMark;
    }

    public void setAppMark(String appMark) {
        this.appMark = appMark;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public AppLayout getLayout() {
        return layout;
    }

    public void setLayout(AppLayout layout) {
        this.layout = layout;
    }

    public String getThemeUrl() {
        return themeUrl;
    }

    public void setThemeUrl(String themeUrl) {
        this.themeUrl = themeUrl;
    }

    public OpenScreen getOpenscreen() {
        return openscreen;
    }

    public void setOpenscreen(OpenScreen openscreen) {
        this.openscreen = openscreen;
    }

    public List<String> getNavigate() {
        return navigate;
    }

    public void setNavigate(List<String> navigate) {
        this.navigate = navigate;
    }

    public int getIsPush() {
        return isPush;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public int getIsDialog() {
        return isDialog;
    }

    public void setIsDialog(int isDialog) {
        this.isDialog = isDialog;
    }

    public UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    public ImportantEventTheme getImportantEventTheme() {
        return importantEventTheme;
    }

    public void setImportantEventTheme(ImportantEventTheme importantEventTheme) {
        this.importantEventTheme = importantEventTheme;
    }
}
