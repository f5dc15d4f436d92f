/*
 * Header strings in the "Name: value" form that Retrofit's @Headers expects, shared by the service
 * interfaces.
 */
package com.pelsarix.cinitalia.mvp.model.api.service;

public interface NetSetting {

    String HEADER_API_APPMARK = "appMark: zhongyi.app";
    /***************Retrofit 统一配置区******************/
    String HEADER_API_VERSION = "Accept: application/vnd.github.v3+json";

}
