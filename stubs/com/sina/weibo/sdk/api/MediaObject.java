// Stand-in for Weibo SDK (io.github.sinaweibosdk:core), not served as it can run here (the served 11.11.1 loads a native library, libsharewind, that can't run here):
// the shared object's common fields.
package com.sina.weibo.sdk.api;

public class MediaObject implements java.io.Serializable {
    public String actionUrl;
    public String identify;
    public String title;
    public String description;
    public byte[] thumbData;
}
