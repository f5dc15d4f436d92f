/*
 * Stores login data and app flags in two MMKV instances. The USER store holds the token and login
 * flag and is wiped by loginOut. The APP store keeps the first-load, gray-mode and agreement flags
 * across logouts. A shared instance is built on the first getInstance call through the holder
 * class.
 */
package com.dq.base.manager;

import com.tencent.mmkv.MMKV;

public class BaseUserManager {
  protected final MMKV userMMKV;
  protected final MMKV appMMKV;

  public static class NewInstance {
    /**
     * Built on first access to NewInstance, so MMKV must already be initialized before the first
     * getInstance call. Because the constructor is public, other instances on the same IDs can
     * also be created.
     */
    private static final BaseUserManager instance = new BaseUserManager();

    private NewInstance() {}

    public static BaseUserManager getInstance() {
      return instance;
    }
  }

  public static BaseUserManager getInstance() {
    return NewInstance.getInstance();
  }

  public interface Keys {
    // 用户相关信息
    String USER_TOKEN = "user_token";
    String IS_LOGIN = "isLogin";

    // app相关
    String IS_FIRST_LOAD = "is_first_load";
    String IS_GRAY_MODEL = "is_gray_model";
    String IS_AGREE_AGREEMENT = "is_agree_agreement";

  }

  public BaseUserManager() {
    userMMKV = MMKV.mmkvWithID("USER");
    appMMKV = MMKV.mmkvWithID("APP");
  }

  public boolean isFirstLoad() {
    // Defaults to true until saveIsFirstLoad stores false.
    return appMMKV.getBoolean(Keys.IS_FIRST_LOAD, true);
  }

  public void saveIsFirstLoad() {
    appMMKV.putBoolean(Keys.IS_FIRST_LOAD, false);
  }

  public void saveGrayModel(boolean isGrayModel) {
    appMMKV.putBoolean(Keys.IS_GRAY_MODEL, isGrayModel);
  }

  public boolean isGrayModel() {
    return appMMKV.getBoolean(Keys.IS_GRAY_MODEL, false);
  }

  public boolean isAgreeAgreement() {
    return appMMKV.getBoolean(Keys.IS_AGREE_AGREEMENT, false);
  }

  public void saveIsAgreeAgreement() {
    appMMKV.putBoolean(Keys.IS_AGREE_AGREEMENT, true);
  }

  public void loginOut() {
    // clear all stored user data
    userMMKV.clearAll();
  }

  public boolean isLogin() {
    return userMMKV.getBoolean(Keys.IS_LOGIN, false);
  }

  public void saveUserToken(String token) {
    userMMKV.putString(Keys.USER_TOKEN, token);
  }

  public String getUserToken() {
    return userMMKV.getString(Keys.USER_TOKEN, "");
  }
}
