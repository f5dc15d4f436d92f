// Stand-in for ShareSDK (cn.sharesdk, MobTech ShareSDK), not served by the registry:
// the name of the Twitter share target.
package cn.sharesdk.twitter;

public class Twitter {
    public static final String NAME = "Twitter";
}
