// Stand-in for Weibo SDK (io.github.sinaweibosdk:core), not served as it can run here (the served 11.11.1 loads a native library, libsharewind, that can't run here):
// one share: text, image and/or page.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage implements java.io.Serializable {
    public MediaObject mediaObject;
    public TextObject textObject;
    public ImageObject imageObject;
}
