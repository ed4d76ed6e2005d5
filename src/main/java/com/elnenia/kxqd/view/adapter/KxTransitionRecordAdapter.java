/*
 * Renders transaction records as rows with load-more paging support. It formats the timestamp,
 * then picks the remark, the signed amount and the label from status and type.
 */
package com.elnenia.kxqd.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.TransitionInfo;

import java.util.List;

/**
 * 购买、消费与充值记录
 */
public class KxTransitionRecordAdapter extends BaseQuickAdapter<TransitionInfo.DataBean, BaseViewHolder>
        implements LoadMoreModule {

    public KxTransitionRecordAdapter(List<TransitionInfo.DataBean> list) {
        super(R.layout.kx_item_view_transition_record, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransitionInfo.DataBean item) {
        String created_at=item.getCreated_at();
        // Cuts the timestamp at the first '+' and swaps 'T' for a space, so a value shaped like
        // yyyy-MM-ddTHH:mm:ss+zone becomes yyyy-MM-dd HH:mm:ss. A string with no '+' makes indexOf
        // return -1, and substring then throws.
        helper.setText(R.id.date,created_at.substring(0,created_at.indexOf("+")).replace("T"," "));
        // A positive status takes priority over type and shows the item name with its unsigned
        // price. Otherwise type 0 is spending with a minus sign and type 1 is a top-up with a plus
        // sign. Any other type leaves remark, amount and label unset here.
        if (item.getStatus()>0){
            helper.setText(R.id.remark,item.getName());
            helper.setText(R.id.amount,item.getPrice()+"元").setText(R.id.item_record_type,"购买成功");
        }else if (item.getType()==0){
            helper.setText(R.id.remark,item.getRemark());
            helper.setText(R.id.amount,"-"+item.getAmount()+"元").setText(R.id.item_record_type,"消费成功");
        }else if (item.getType()==1){
            helper.setText(R.id.remark,item.getRemark());
            helper.setText(R.id.amount,"+"+item.getAmount()+"元").setText(R.id.item_record_type,"充值成功");
        }
    }
}
