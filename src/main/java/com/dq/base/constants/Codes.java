/*
 * Integer codes for permission requests and QR-scan results.
 */
package com.dq.base.constants;

public interface Codes {
    /**
     * 权限管理
     */
    int PERMISSION = 1000;

    /**
     * 扫描二维码  返回结果
     */
    int RESULT_QRCODE = 10001;
}
