/*
 * Plain data for a translation class: code, word and two icon URLs.
 */
package com.zy.app.model.response;

public class RespTranslateClasData {
    public String bigLogoUrl;

    public String code;
    public String smallIconUrl;
    public String word;
}
