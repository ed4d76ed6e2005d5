/*
 * Binds InfoCloseBean entries to item_info_close rows and supports load-more. Each row shows the
 * creation time, name and mobile, plus a confirm button whose look and action depend on status.
 * Status 0 hides the second time view, uses the info_close_true background and lets the button
 * pass the entry id to the registered listener. Any other status shows the second time and leaves
 * taps with no effect.
 */
package com.elnenia.kxqd.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.InfoCloseBean;

import java.util.List;

public class InfoCloseAdapter extends BaseQuickAdapter<InfoCloseBean.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public InfoCloseAdapter(List<InfoCloseBean.DataBean.ListBean> data) {
        super(R.layout.item_info_close, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoCloseBean.DataBean.ListBean infoCloseBean) {

        // created_at is cut before its first "+" and its "T" becomes a space, so a value shaped
        // yyyy-MM-ddTHH:mm:ss+zone shows as yyyy-MM-dd HH:mm:ss. If there is no "+", indexOf
        // returns -1 and substring throws.
        String time_one = infoCloseBean.getCreated_at();
        helper.setText(R.id.item_info_close_time_one, time_one.substring(0, time_one.indexOf("+")).replace("T", " "));

        // The second time view is filled from the same created_at value as the first.
        String time_two = infoCloseBean.getCreated_at();
        helper.setText(R.id.item_info_close_time_two, time_two.substring(0, time_two.indexOf("+")).replace("T", " "));

        // setGone must be set in both branches because a recycled row keeps the visibility it had
        // for the last entry.
        if (infoCloseBean.getStatus() == 0) {
            helper.setGone(R.id.item_info_close_time_two, true);
            helper.setBackgroundResource(R.id.item_info_close_confirm, R.drawable.info_close_true);
        } else {
            helper.setGone(R.id.item_info_close_time_two, false);
            helper.setBackgroundResource(R.id.item_info_close_confirm, R.drawable.info_close_false);
        }
        helper.setText(R.id.item_info_close_name, infoCloseBean.getReal_name())
                .setText(R.id.item_info_close_phone, infoCloseBean.getMobile());

        helper.getView(R.id.item_info_close_confirm).setOnClickListener(v -> {
            // Status is checked again at tap time on the bean this row was bound to, so only
            // status 0 entries reach the listener.
            if (infoCloseBean.getStatus() == 0)
                onClickListener.onClick(infoCloseBean.getId());
        });
    }

    private InfoCloseAdapter.onClickListener onClickListener;

    /**
     * Receives the id of the entry whose confirm button was tapped.
     */
    public interface onClickListener {
        void onClick(int id);
    }

    public void setonClickListener(InfoCloseAdapter.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


}
