// Stand-in for ShareSDK (cn.sharesdk, MobTech ShareSDK), not served by the registry:
// the name of the Facebook share target.
package cn.sharesdk.facebook;

public class Facebook {
    public static final String NAME = "Facebook";
}
