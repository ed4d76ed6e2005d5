// Stand-in for the Umeng share SDK's ShareAction (not served on Maven Central): share() sends nothing; it records
// the action so a test can check what was shared (getLastShared()).
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private static ShareAction lastShared;
    private SHARE_MEDIA platform;
    private Object media;
    private String text;

    public ShareAction(Activity activity) {
    }

    public static ShareAction getLastShared() {
        return lastShared;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public void share() {
        lastShared = this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public Object getMedia() {
        return media;
    }

    public String getText() {
        return text;
    }
}
