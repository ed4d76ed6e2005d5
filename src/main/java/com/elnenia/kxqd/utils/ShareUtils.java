package com.elnenia.kxqd.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * WeChat shares (a friend or moments, by platform) through the Umeng share SDK.
 */
public class ShareUtils {

    /**
     * Shares an image; context must be the activity the share starts from.
     */
    public static void WxBitmapShare(Context context, Bitmap bitmap, SHARE_MEDIA platform) {
        new ShareAction((Activity) context)
                .setPlatform(platform)
                .withMedia(new UMImage(context, bitmap))
                .share();
    }

    /**
     * Shares a web link. The thumbnail is the drawable thumbRes, or the image at thumbUrl when
     * thumbRes is 0.
     */
    public static void shareWeb(Activity activity, String url, String title, String description,
                                String thumbUrl, int thumbRes, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        web.setThumb(thumbRes != 0 ? new UMImage(activity, thumbRes) : new UMImage(activity, thumbUrl));
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .share();
    }
}
