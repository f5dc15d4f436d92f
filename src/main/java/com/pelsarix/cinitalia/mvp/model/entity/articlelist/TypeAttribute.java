/*
 * Type record holding a type id, name, logo and navigation target, usable wherever
 * ArticleCommonData is expected. Only getIntentActivity and getIntentExtra return stored data. The
 * other interface methods return null or 0 no matter what the fields hold, so through the
 * interface the item reads as untitled, not liked and not collected.
 */
package com.pelsarix.cinitalia.mvp.model.entity.articlelist;

import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtra;

import java.io.Serializable;

public class TypeAttribute implements Serializable, ArticleCommonData {

    /**
     * typeId : 10006
     * typeName :专栏
     * typeLogo:typeLogo
     */

    private String typeId;
    private String typeName;
    private String typeLogo;
    private String intentActivity;
    /**
     * intentExtra is written with the object during Java serialization, so a non-null value must
     * be Serializable too.
     */
    private IntentExtra intentExtra;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeLogo() {
        return typeLogo;
    }

    public void setTypeLogo(String typeLogo) {
        this.typeLogo = typeLogo;
    }

    @Override
    public String getIntentActivity() {
        return intentActivity;
    }

    public void setIntentActivity(String intentActivity) {
        this.intentActivity = intentActivity;
    }

    @Override
    public IntentExtra getIntentExtra() {
        return intentExtra;
    }

    public void setIntentExtra(IntentExtra intentExtra) {
        this.intentExtra = intentExtra;
    }

    /**
     * Returns null, not typeId. Code reading this item through ArticleCommonData gets no id, so
     * identity checks need getTypeId.
     */
    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSource() {
        return null;
    }

    /**
     * Both getIsLike and getIsCollect return 0, the interface's "not liked" and "not collected"
     * value, whatever the server sent.
     */
    @Override
    public int getIsLike() {
        return 0;
    }

    @Override
    public int getIsCollect() {
        return 0;
    }

    @Override
    public String getSummary() {
        return null;
    }

    @Override
    public String getSmallCoverUrl() {
        return null;
    }

    @Override
    public String getBigCoverUrl() {
        return null;
    }

    @Override
    public String getReleaseTime() {
        return null;
    }

    /**
     * getWidget and getOutWidget both return null, so callers working through ArticleCommonData
     * must guard before using the result.
     */
    @Override
    public ArticleWidgets getWidget() {
        return null;
    }

    @Override
    public ArticleWidgets getOutWidget() {
        return null;
    }
}
