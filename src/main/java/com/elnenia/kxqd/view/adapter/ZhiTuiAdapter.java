/*
 * Renders audience groups for intelligent promotion. Each row has a numbered header, texts built
 * from the group's name, price and chosen count, an optional tag, and an add-or-remove button. The
 * has flag sets the button drawable when the row is bound. At tap time it also decides which
 * listener method runs: 0 calls onAddClick with the group id and price, and any other value calls
 * onDeleteClick with intelligent_promotion_id.
 */
package com.elnenia.kxqd.view.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.ZhiTuiBean;

import java.util.List;

public class ZhiTuiAdapter extends BaseQuickAdapter<ZhiTuiBean.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public ZhiTuiAdapter(List<ZhiTuiBean.DataBean.ListBean> data) {
        super(R.layout.item_zhi_tui,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZhiTuiBean.DataBean.ListBean zhiTuiBean) {
        if(zhiTuiBean.getHas() == 0){
            //添加
            holder.getView(R.id.item_zhi_tui_btn).setBackgroundResource(R.drawable.zhi_tui_add);
        }else {
            //删除
            holder.getView(R.id.item_zhi_tui_btn).setBackgroundResource(R.drawable.zhi_tui_delete);
        }

        // The tag view is hidden when tag_name is empty, yet its text is still set below.
        if(TextUtils.isEmpty(zhiTuiBean.getTag_name())){
            holder.setGone(R.id.item_zhi_tui_jian,true);
        }else {
            holder.setGone(R.id.item_zhi_tui_jian,false);
        }

        // The header number is the adapter position plus one, so the first row reads 推广人群1. It is
        // computed during binding, so it reflects the row's position at that moment.
        holder.setText(R.id.item_zhi_tui_top,"推广人群"+(holder.getAdapterPosition()+1))
        .setText(R.id.item_zhi_tui_name,"含"+zhiTuiBean.getName()+"的优质用户群")
        .setText(R.id.item_zhi_tui_name2,"注：该群的客户多项资质中必含"+zhiTuiBean.getName()+"这一项")
        .setText(R.id.item_zhi_tui_price,"预计推广成本："+zhiTuiBean.getPrice()+"元/单条线索")
        .setText(R.id.item_zhi_tui_num,"已有："+zhiTuiBean.getNum()+"人选择")
        .setText(R.id.item_zhi_tui_jian,zhiTuiBean.getTag_name());
        holder.getView(R.id.item_zhi_tui_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(zhiTuiBean.getHas() == 0){
                    zhiTuiClickListener.onAddClick(holder.getAdapterPosition(),zhiTuiBean.getId(),zhiTuiBean.getPrice());
                }else {
                    zhiTuiClickListener.onDeleteClick(holder.getAdapterPosition(),zhiTuiBean.getIntelligent_promotion_id());
                }
            }
        });
    }

    /**
     * The button handler calls this directly, so set it before the first tap.
     */
    private  ZhiTuiClickListener zhiTuiClickListener;

    public void setZhiTuiClickListener(ZhiTuiClickListener zhiTuiClickListener) {
        this.zhiTuiClickListener = zhiTuiClickListener;
    }

    public interface ZhiTuiClickListener{
        void onAddClick(int position,int id,float price);

        void onDeleteClick(int position,int Promotionid);
    }
}
