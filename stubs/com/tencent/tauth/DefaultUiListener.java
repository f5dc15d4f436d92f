// Stand-in for the Tencent QQ open SDK (com.tencent.tauth:qqopensdk 3.53.0), not served by the registry: a listener whose callbacks all do nothing until overridden.
package com.tencent.tauth;

public class DefaultUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onWarning(int code) {
    }
}
