/*
 * Shows a bottom sheet that offers to share one bitmap to WeChat friends or to WeChat Moments
 * through the Umeng-based ShareUtils helper, or to cancel. Each button first dismisses the sheet.
 * The two share buttons then pass the same bitmap, with their own SHARE_MEDIA target, to the
 * helper.
 */
package com.elnenia.kxqd.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elnenia.base.dialog.ApplicationDialog;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.utils.ShareUtils;

public class ShareDialog {


    public static void buildShareDialog(final Context context, Bitmap bmp) {

        View mShareView = LayoutInflater.from(context).inflate(R.layout.kx_dialog_view_share_material, null);

        // Full width, content height and fromBottom(true) place it as a sheet along the bottom
        // edge; its animation comes from the style resource.
        ApplicationDialog mShareDialog = new ApplicationDialog.Builder(context, R.style.dialog_from_bottom_anim)
                .setContentView(mShareView)
                .setWidthAndHeight(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .fromBottom(true)
                .show();
        mShareView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check avoids dismissing a dialog that has already closed, for
                // example on a quick second tap.
                if (mShareDialog != null && mShareDialog.isShowing()) {
                    mShareDialog.dismiss();
                }
            }
        });
        // 分享微信好友
        mShareView.findViewById(R.id.wechat_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareDialog != null && mShareDialog.isShowing()) {
                    mShareDialog.dismiss();
                }

                // Dismissing before sharing means the sheet is already gone when the share screen
                // opens. The two share buttons differ only in the SHARE_MEDIA value they pass.
                ShareUtils.WxBitmapShare(context, bmp, SHARE_MEDIA.WEIXIN);


            }
        });
        // 分享微信朋友圈
        mShareView.findViewById(R.id.wechat_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareDialog != null && mShareDialog.isShowing()) {
                    mShareDialog.dismiss();
                }

                ShareUtils.WxBitmapShare(context, bmp, SHARE_MEDIA.WEIXIN_CIRCLE);


            }
        });
    }
}
