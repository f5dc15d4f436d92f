// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), not served by the registry:
// the engine's start-up listener.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
