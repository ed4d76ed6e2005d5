/*
 * Describes one banner entry (title, picture, link, status, type) that an XBanner can show
 * directly, because the class extends SimpleBannerInfo.
 */
package com.elnenia.kxqd.bean;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

public class WelfareInfo extends SimpleBannerInfo {
    private int id;
    private String title;
    private String pic;
    private String link_url;
    private int status;
    private int type;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getLink_url() {
        return link_url;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    @Override
    public Object getXBannerUrl() {
        return pic;
    }
}
