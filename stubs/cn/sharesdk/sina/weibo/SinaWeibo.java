// Stand-in for ShareSDK (cn.sharesdk, MobTech ShareSDK), not served by the registry:
// the name of the SinaWeibo share target.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
