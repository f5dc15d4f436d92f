// Stand-in for the Tencent QQ open SDK (com.tencent.tauth:qqopensdk 3.53.0), not served by the registry: the result listener of sign-in and share calls.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    default void onWarning(int code) {
    }
}
