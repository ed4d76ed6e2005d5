/*
 * Lists SnatchOrder items through BaseQuickAdapter using the item_view_home_snatch_order layout.
 * Because createBaseViewHolder is overridden, the library builds HomeSnatchOrderViewHolder
 * instances, whose constructor binds nine TextView fields by id. convert casts the library's
 * holder and item back to these types and then writes the row. It sets the same text and
 * visibility on every row and gives the item and holder to the order button's
 * SnatchOrderClickListener.
 */
package com.elnenia.kxqd.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;

import app.core.base.listener.OnItemChildClickListener;
import app.core.module.bean.SnatchOrder;
import app.core.module.view.adapter.ItemClickListener;
import app.core.module.view.adapter.SnatchOrderClickListener;

import java.text.SimpleDateFormat;
import java.util.List;

public class HomeSnatchOrderAdapter extends BaseQuickAdapter {

    public SimpleDateFormat dateFormat;

    /**
     * The list becomes BaseQuickAdapter's data; because the raw BaseQuickAdapter type is used,
     * convert receives plain Objects.
     */
    public HomeSnatchOrderAdapter(List<SnatchOrder> data) {
        super(R.layout.item_view_home_snatch_order, data);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new HomeSnatchOrderViewHolder(view);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        // The cast holds because createBaseViewHolder builds every holder of this adapter; without
        // that override it would throw ClassCastException.
        HomeSnatchOrderViewHolder holder = (HomeSnatchOrderViewHolder) helper;
        SnatchOrder item = (SnatchOrder) o;

        if (item == null) {
            // throw null raises a NullPointerException for a null item.
            throw null;
        }
        holder.setText(R.id.order_type, "优");
        // A null text leaves the city view empty, and the nickname view below likewise.
        holder.setText(R.id.city, null);
        holder.setText(R.id.income_type, "未知");
        holder.setText(R.id.loan_amount, String.valueOf(0));
        holder.setText(R.id.month_income, String.valueOf(0));
        holder.setText(R.id.nickname, null);
        if(!TextUtils.isEmpty(null)){
            throw null;
        }
        holder.setText(R.id.create_time, "申请时间:未知");

        // Visibility is set on every bind because holders are recycled, so a row must not keep the
        // state that another item left on it.
        holder.mHaveSesameTv.setVisibility(View.GONE);
        holder.mMicrofinanceTv.setVisibility(View.GONE);
        holder.mHaveInsurancePolicyTv.setVisibility(View.GONE);
        holder.mCreditSituationTv.setVisibility(View.VISIBLE);

        holder.mSnatchOrderTv.setBackgroundResource(R.drawable.home_snatch_order_button_enable_back);
        holder.mSnatchOrderTv.setText("抢单");
        // New listeners are made on each bind so that each one captures the current item and
        // holder, replacing those from the row's earlier use.
        holder.mSnatchOrderTv.setOnClickListener(new SnatchOrderClickListener(this, item, holder));
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
    }

    public class HomeSnatchOrderViewHolder extends BaseViewHolder{

        @BindView(R.id.have_house)
        public TextView mHaveHouseTv;

        @BindView(R.id.have_social_security)
        public TextView mHaveSocialSecurityTv;

        @BindView(R.id.have_accumulation_fund)
        public TextView mHaveAccumulationFundTv;

        @BindView(R.id.have_cart)
        public TextView mHaveCartTv;

        @BindView(R.id.sesame)
        public TextView mHaveSesameTv;

        @BindView(R.id.microfinance)
        public TextView mMicrofinanceTv;

        @BindView(R.id.have_insurance_policy)
        public TextView mHaveInsurancePolicyTv;

        @BindView(R.id.have_credit)
        public TextView mCreditSituationTv;

        @BindView(R.id.snatch_order)
        public TextView mSnatchOrderTv;

        public HomeSnatchOrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OrderClickListener {
    }

    public OnItemChildClickListener listener;

    public OrderClickListener orderListener;
}
