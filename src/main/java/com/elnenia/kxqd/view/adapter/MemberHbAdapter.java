/*
 * Declares a list adapter over AA items using the item_member_hb row layout. convert sets no
 * fields, so each row shows only what that layout defines.
 */
package com.elnenia.kxqd.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.AA;

public class MemberHbAdapter extends BaseQuickAdapter<AA,BaseViewHolder> {

    public MemberHbAdapter() {
        super(R.layout.item_member_hb);
    }

    @Override
    protected void convert(BaseViewHolder helper, AA item) {

    }
}
