/*
 * Renders promoted product rows with a name, a price, exposure/click/lead counts, an amount range
 * and several toggles, and sends taps to a TfProClickListener. convert reads everything from the
 * item's info object. check_status picks the review badge, and status decides whether that badge
 * or the running label shows and which switch icon appears. lifting and is_intelligent_promotion
 * paint two on/off toggles. Each click handler is rebuilt on every bind and passes the current
 * values, so the listener can work out the change. Paging support comes from LoadMoreModule.
 */
package com.elnenia.kxqd.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.ProductTfBean;
import com.elnenia.kxqd.utils.StringUtils;

import java.util.List;

public class TfProAdapter extends BaseQuickAdapter<ProductTfBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public TfProAdapter(List<ProductTfBean.DataBean> data) {
        super(R.layout.item_tf_product,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductTfBean.DataBean mProductList) {

        // The price goes through StringUtils.getFloatValue as a string before 元 is appended. The
        // counts become text by concatenation with an empty string.
        holder.setText(R.id.item_tf_product_quart_name,mProductList.getInfo().getQuart_name())
                .setText(R.id.item_tf_product_rate, StringUtils.getFloatValue(""+ mProductList.getInfo().getPrice()) +"元")
                .setText(R.id.item_tf_product_bg,""+mProductList.getExposure_num())
                .setText(R.id.item_tf_product_dj,""+mProductList.getClick_num())
                .setText(R.id.item_tf_product_clue,""+mProductList.getNum());
        // Amounts are shown in units of 万 (10000). If max/10000 equals 99, the row reads min/10000
        // followed by 万以上. Otherwise it shows min/10000, a dash, max/10000 and 万.
        if (mProductList.getInfo().getMax_amount()/10000 ==99){
            holder.setText(R.id.item_tf_product_money,(mProductList.getInfo().getMin_amount()/10000)+"万以上");
        }else {
            holder.setText(R.id.item_tf_product_money,(mProductList.getInfo().getMin_amount()/10000)+"-"+(mProductList.getInfo().getMax_amount()/10000)+"万");
        }


        // Only 0 and 1 set a drawable; any other check_status keeps whatever background the
        // recycled view already had.
        switch (mProductList.getInfo().getCheck_status()) {
            case 0:
                holder.getView(R.id.item_tf_product_status).setBackgroundResource(R.drawable.tf_no_passed);
                break;
            case 1:
                holder.getView(R.id.item_tf_product_status).setBackgroundResource(R.drawable.tf_passed);
                break;
        }
        ImageView imageView = (ImageView) holder.findView(R.id.auto_switch);
        // Status 1 hides the review badge, shows item_tf_status and uses tf_close. Other values do
        // the reverse and use tf_open. setGone(id, true) hides a view.
        if (mProductList.getInfo().getStatus() == 1) {
            holder.setGone(R.id.item_tf_product_status,true);
            holder.setGone(R.id.item_tf_status,false);
            imageView.setBackgroundResource(R.drawable.tf_close);
        } else {
            imageView.setBackgroundResource(R.drawable.tf_open);
            holder.setGone(R.id.item_tf_status,true);
            holder.setGone(R.id.item_tf_product_status,false);

        }
        // lifting 1 shows pop_swich_true and other values show pop_swich_false; the next block
        // does the same for intelligent promotion.
        if(mProductList.getInfo().getLifting() == 1){
            holder.getView(R.id.item_tf_product_ql).setBackgroundResource(R.drawable.pop_swich_true);
        }else {
            holder.getView(R.id.item_tf_product_ql).setBackgroundResource(R.drawable.pop_swich_false);
        }
        if(mProductList.getInfo().getIs_intelligent_promotion() == 1){
            holder.getView(R.id.item_tf_zmtg).setBackgroundResource(R.drawable.pop_swich_true);
        }else {
            holder.getView(R.id.item_tf_zmtg).setBackgroundResource(R.drawable.pop_swich_false);
        }

        LinearLayout ql_line = (LinearLayout) holder.findView(R.id.item_tf_product_ql_line);
        ql_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tfProSwickClickListener.onqlClick(holder.getAdapterPosition(),mProductList.getInfo().getId(),mProductList.getInfo().getLifting());
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tfProSwickClickListener.onSwichClick(holder.getAdapterPosition(),mProductList.getInfo().getId(),mProductList.getInfo().getStatus());
            }
        });

        holder.getView(R.id.item_tf_product_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tfProSwickClickListener.onUpdateClick(holder.getAdapterPosition());
            }
        });

        holder.getView(R.id.item_tf_product_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tfProSwickClickListener.onDetailClick(mProductList.getInfo().getId());
            }
        });

        holder.getView(R.id.item_tf_zmtg_line).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen at tap time from the bound item. With promotion on (1),
                // onZntgClick gets the current flag. Otherwise the row makes the same
                // configuration call as item_tf_zt_pz.
                if(mProductList.getInfo().getIs_intelligent_promotion() == 1){
                    tfProSwickClickListener.onZntgClick(holder.getAdapterPosition(),mProductList.getInfo().getId(),mProductList.getInfo().getIs_intelligent_promotion());
                }else {
                    // Unlike the other callbacks, id comes before position here. The third
                    // argument is the width of the age range, so ages 22 to 45 pass 23 even though
                    // the parameter is named max_age.
                    tfProSwickClickListener.onZtpzClick(mProductList.getInfo().getId(),holder.getAdapterPosition(),mProductList.getInfo().getMax_age()-mProductList.getInfo().getMin_age(),mProductList.getInfo().getWage_month());
                }
            }
        });

        holder.getView(R.id.item_tf_zt_pz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             tfProSwickClickListener.onZtpzClick(mProductList.getInfo().getId(),holder.getAdapterPosition(),mProductList.getInfo().getMax_age()-mProductList.getInfo().getMin_age(),mProductList.getInfo().getWage_month());
            }
        });

    }

    /**
     * Every handler calls this directly, so it must be set before taps arrive.
     */
    private TfProClickListener tfProSwickClickListener;

    public void setTfProClickListener(TfProClickListener tfProClickListener) {
        this.tfProSwickClickListener = tfProClickListener;
    }

    public interface TfProClickListener {
        void onSwichClick(int position, int id, int status);

        void onUpdateClick(int positon);

        void onDetailClick(int id);

        void onqlClick(int position, int id, int ql);

        void onZntgClick(int position, int id, int status);

        void onZtpzClick(int id, int position, int max_age, int month);
    }
}
