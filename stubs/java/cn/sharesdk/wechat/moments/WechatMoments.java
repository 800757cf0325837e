// Stand-in for ShareSDK: the WeChat Moments platform name.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
