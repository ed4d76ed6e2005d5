// Stand-in for XBanner's entity class com.stx.xhb.androidx.entity.SimpleBannerInfo (XBanner is not
// served on Maven Central): the base class of the items a banner shows.
package com.stx.xhb.androidx.entity;

public abstract class SimpleBannerInfo {

    public abstract Object getXBannerUrl();

    public String getXBannerTitle() {
        return null;
    }
}
