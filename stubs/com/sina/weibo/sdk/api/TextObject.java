// Stand-in for Weibo SDK (io.github.sinaweibosdk:core), not served as it can run here (the served 11.11.1 loads a native library, libsharewind, that can't run here):
// a text to share.
package com.sina.weibo.sdk.api;

public class TextObject extends MediaObject {
    public String text;
}
