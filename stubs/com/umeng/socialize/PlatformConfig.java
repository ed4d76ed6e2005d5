// Stand-in for the Umeng share SDK's PlatformConfig (not served on Maven Central): setting the WeChat keys does nothing.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }
}
