/*
 * Page-view request body with a fixed device type of "1" and the device id read from
 * UserManagerHolder.
 */
package com.zy.app.model.request;

import user.UserManagerHolder;

public class ReqPV {

    /**
     * Y 用户使用设备类型
     */
    private final String deviceType;

    /**
     * Y 用户使用设备唯一标识
     */
    private final String deviceUniqueCode;

    public ReqPV() {
        deviceType = "1";
        deviceUniqueCode = UserManagerHolder.INSTANCE.getDeviceId();
    }
}
