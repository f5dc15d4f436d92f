// Stand-in for ShareSDK (cn.sharesdk, MobTech ShareSDK), not served by the registry:
// the name of the QZone share target.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
