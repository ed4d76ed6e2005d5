/*
 * Builds two popup dialogs on the shared ApplicationDialog builder. One presents a single
 * membership benefit chosen by a label string. The other confirms that a red packet was claimed
 * and can open the coupon screen. Each call inflates a fresh layout and shows it sized to its
 * content and cancelable. It then works only on views inside that inflated tree, so nothing is
 * shared between calls.
 */
package com.elnenia.kxqd.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.base.dialog.ApplicationDialog;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.view.activity.CouponActivity;

public class MemberDialog {


    /**
     * The dialog is shown first and styled afterwards. This order works because the lookups above
     * hold references into the same view tree the dialog displays, so later setters change what is
     * on screen. The type must match one of the case labels exactly. An unmatched label leaves the
     * layout's own defaults in place. A null type makes the String switch throw
     * NullPointerException after the dialog is already showing.
     */
    public static void buildMemberDialog(final Context context, String type) {

        // Inflated with no parent, so the root's own layout params are not applied; the size comes
        // from setWidthAndHeight below instead.
        View mTipView = LayoutInflater.from(context).inflate(R.layout.dialog_member, null);
        ImageView title = (ImageView) mTipView.findViewById(R.id.dialog_member_title);
        LinearLayout mLayout = (LinearLayout) mTipView.findViewById(R.id.dialog_member);
        ImageView icon = (ImageView) mTipView.findViewById(R.id.dialog_member_icon);
        TextView name = (TextView) mTipView.findViewById(R.id.dialog_member_name);
        TextView context1 = (TextView) mTipView.findViewById(R.id.dialog_member_context);

        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so both width and height follow the content
        // of the inflated view.
        new ApplicationDialog.Builder(context, R.style.UnbundledAccountTipDialog)
                .setContentView(mTipView)
                .setWidthAndHeight(-2, -2)
                .setCancelAble(true)
                .show();

        // Every case sets the same five things: title image, card background, icon, headline text
        // with its colour, and body text. The numeric suffix of the drawables ties the three
        // images of one benefit together; for example, this first case uses the _5 set for title,
        // background and icon.
        switch (type) {
            case "抢先体验":

                title.setBackgroundResource(R.drawable.dialog_member_title_5);
                mLayout.setBackgroundResource(R.drawable.bg_member_5);
                icon.setBackgroundResource(R.drawable.dialog_member_icon_5);
                name.setText("新功能 先体验");
                // Color.parseColor reads #AARRGGBB, so the leading FF means fully opaque; a
                // malformed string would throw IllegalArgumentException.
                name.setTextColor(Color.parseColor("#FF40E09C"));
                context1.setText("开通会员后，抢先体验app新功能，让您的展业不耽误。");
                break;
            case "退单加速":

                title.setBackgroundResource(R.drawable.dialog_member_title_2);
                mLayout.setBackgroundResource(R.drawable.bg_member_2);
                icon.setBackgroundResource(R.drawable.dialog_member_icon_2);
                name.setText("当日退单");
                name.setTextColor(Color.parseColor("#FF40E09C"));
                context1.setText("开通会员后，您提交的退单申请审批速度极速加快。");

                break;
            case "优先推广":

                title.setBackgroundResource(R.drawable.dialog_member_title_6);
                mLayout.setBackgroundResource(R.drawable.bg_member_6);
                icon.setBackgroundResource(R.drawable.dialog_member_icon_6);
                name.setText("快人一步");
                name.setTextColor(Color.parseColor("#FFFBDD43"));
                context1.setText("开通会员后，将优先展示您的投放产品，帮你抢到一手客户。");

                break;
            case "退单率高":

                title.setBackgroundResource(R.drawable.dialog_member_title_9);
                mLayout.setBackgroundResource(R.drawable.bg_member_9);
                icon.setBackgroundResource(R.drawable.dialog_member_icon_9);
                name.setText("多退100单");
                name.setTextColor(Color.parseColor("#FF9A7EFD"));
                context1.setText("开通会员后，您提交的退单申请成功率将大幅度提升。");


                break;
            case "每月会员日":

                title.setBackgroundResource(R.drawable.dialog_member_title_4);
                mLayout.setBackgroundResource(R.drawable.bg_member_4);
                icon.setBackgroundResource(R.drawable.dialog_member_icon_4);
                name.setText("5%现金返利");
                name.setTextColor(Color.parseColor("#FFFBDD43"));
                context1.setText("开通会员后，每月都能参加，返利金额无上限。");


                break;
            case "专享活动":

                title.setBackgroundResource(R.drawable.dialog_member_title_3);
                mLayout.setBackgroundResource(R.drawable.bg_member_3);
                icon.setBackgroundResource(R.drawable.dialog_member_icon_3);
                name.setText("仅限会员参与");
                name.setTextColor(Color.parseColor("#FF9A7EFD"));
                context1.setText("开通会员后，专属福利活动仅限会员参与。");


                break;
            case "推荐有奖":

                title.setBackgroundResource(R.drawable.dialog_member_title_8);
                mLayout.setBackgroundResource(R.drawable.bg_member_8);
                icon.setBackgroundResource(R.drawable.dialog_member_icon_8);
                name.setText("100元现金");
                name.setTextColor(Color.parseColor("#FFFE6DA9"));
                context1.setText("开通会员后，邀请好友开会员，100元现金赚不停。");


                break;
            case "每日红包":

                title.setBackgroundResource(R.drawable.dialog_member_title_7);
                mLayout.setBackgroundResource(R.drawable.bg_member_7);
                icon.setBackgroundResource(R.drawable.dialog_member_icon_7);
                name.setText("每月900元");
                name.setTextColor(Color.parseColor("#FFFE6DA9"));
                context1.setText("开通会员后，无门槛派单红包天天免费领，派单更省钱。");


                break;
            case "尊享客服":

                title.setBackgroundResource(R.drawable.dialog_member_title_10);
                mLayout.setBackgroundResource(R.drawable.bg_member_10);
                icon.setBackgroundResource(R.drawable.dialog_member_icon_10);
                name.setText("1对1服务");
                name.setTextColor(Color.parseColor("#FFFBDD43"));
                context1.setText("开通会员后，将有专属客服，随时贴心的为您解答疑惑。");

                break;
            // This case leaves the numbered pattern: title and icon use the _one drawables, and
            // the card uses a general background resource rather than a bg_member one.
            case "免费会员":

                title.setBackgroundResource(R.drawable.dialog_member_title_one);
                mLayout.setBackgroundResource(R.drawable.bg_fen_white_25);
                icon.setBackgroundResource(R.drawable.dialog_member_icon_one);
                name.setText("全额返");
                name.setTextColor(Color.parseColor("#FFFE6DA9"));
                context1.setText("开通会员后，抢先体验app新功能，让您的展业不耽误。");


                break;


        }
    }


    //红包领取成功
    public static void buildHbSucDialog(final Context context) {

        // The layout is inflated before show, and its two controls are looked up afterwards. Both
        // refer to the same tree, so the listeners attach to what is on screen.
        View mTipView = LayoutInflater.from(context).inflate(R.layout.dialog_hb_lq_suc, null);

        // The returned dialog is kept in an effectively final local so that both anonymous click
        // handlers can capture it and dismiss it.
        ApplicationDialog mTipDialog = new ApplicationDialog.Builder(context, R.style.UnbundledAccountTipDialog)
                .setContentView(mTipView)
                .setWidthAndHeight(-2, -2)
                .setCancelAble(true)
                .show();

        ImageView look = (ImageView) mTipView.findViewById(R.id.hb_look);
        RelativeLayout close = (RelativeLayout) mTipView.findViewById(R.id.hb_close);

        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the coupon screen first and dismisses second, so the popup closes as the
                // new screen starts.
                Intent intent = new Intent(context, CouponActivity.class);
                context.startActivity(intent);

                mTipDialog.dismiss();

            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Close only dismisses the dialog; nothing else is launched.
                mTipDialog.dismiss();

            }
        });

    }
}
