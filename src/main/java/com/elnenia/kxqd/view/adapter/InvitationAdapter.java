/*
 * Fills kx_item_table rows for invitation entries and supports load-more. Numeric fields become
 * "是" or "否" flags, and the creation timestamp is trimmed. A grade above 0 shows "是", and so does
 * a nonzero advanced KYC status or count; zero shows "否".
 */
package com.elnenia.kxqd.view.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.model.InvitationInfo;

public class InvitationAdapter extends BaseQuickAdapter<InvitationInfo.DataBean.InviteListBean, BaseViewHolder> implements LoadMoreModule {

    public InvitationAdapter() {
        super(R.layout.kx_item_table);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationInfo.DataBean.InviteListBean inviteListBean) {
        helper.setText(R.id.tv_index, inviteListBean.getGrade() > 0 ? "是" : "否");
        helper.setText(R.id.tv_register_mobile, inviteListBean.getRegister_mobile());
        helper.setText(R.id.tv_invite_mobile, inviteListBean.getRegister_mobile());

        Log.i("InvitationAdapter", "convert: " + inviteListBean.getCreated_at());

        // The timestamp is cut before its first "+" and the "T" becomes a space; if there is no
        // "+", the substring call throws.
        helper.setText(R.id.tv_created_at, inviteListBean.getCreated_at().substring(0, inviteListBean.getCreated_at().indexOf("+")).replace("T", " "));
        // The value is compared as an Integer: 0 gives "否" and any other number, such as 2, gives
        // "是".
        if (Integer.valueOf(inviteListBean.getAdvanced_kyc_status()) == 0) {
            helper.setText(R.id.tv_advanced_kyc_status, "否");
        } else {
            helper.setText(R.id.tv_advanced_kyc_status, "是");
        }

        // The count uses the same zero versus nonzero rule, so it shows only whether any exist,
        // not how many.
        if (Integer.valueOf(inviteListBean.getCount()) == 0) {
            helper.setText(R.id.tv_count, "否");
        } else {
            helper.setText(R.id.tv_count, "是");
        }
    }


}
