/*
 * Binds customer orders into list rows and routes taps on them back to the screen. convert sets
 * the avatar by gender, a badge by good_type, then city and income type, amounts, nickname and a
 * short apply time. It then toggles one tag per profile field and last configures the two action
 * buttons by order status. Most tag and button views come from the ButterKnife fields of the inner
 * ViewHolder, filled when each holder is created. Two listeners, one for whole-row taps and one
 * for the contact and return-order buttons, are read only when a tap happens, so they can be set
 * at any time and may stay null.
 */
package com.elnenia.kxqd.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.base.itemclick.OnItemClickListener;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.Customer;
import com.elnenia.kxqd.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class CustomerAdapter extends BaseQuickAdapter<Customer.DataBean, CustomerAdapter.ViewHolder> implements LoadMoreModule {

    private OnItemClickListener onItemClickListener;
    private OnOperateClickListener onOperateClickListener;
    /**
     * Expects the apply time after its T has been replaced by a space and its Z removed.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public CustomerAdapter(List<Customer.DataBean> data) {
        super(R.layout.kx_item_view_customer, data);
    }

    @Override
    protected void convert(ViewHolder holder, Customer.DataBean dataBean) {
        // Gender 1 gets the male icon; every other value, including 0, gets the female one.
        if (dataBean.getGender() == 1) {
            holder.setImageResource(R.id.avatar, R.drawable.kx_ic_male);
        } else {
            holder.setImageResource(R.id.avatar, R.drawable.kx_ic_female);
        }
        // good_type 0 shows 优 with no seckill label, 1 shows 惠 plus 5折, and 2 shows only 9.9元秒杀.
        // Other values leave the seckill view as an earlier binding set it.
        if (dataBean.getGood_type() == 0) {
            holder.setText(R.id.order_type, "优");
            holder.setGone(R.id.seckill, true);
        } else if (dataBean.getGood_type() == 1) {
            holder.setText(R.id.order_type, "惠");
            holder.setGone(R.id.seckill, false);
            holder.setText(R.id.seckill, "5折");
        } else if (dataBean.getGood_type() == 2) {
            holder.setGone(R.id.seckill, false);
            holder.setText(R.id.seckill, "9.9元秒杀");
        }

        // Runs after the branches: hides the 优/惠 badge only for good_type 2 and shows it for every
        // other value.
        holder.setGone(R.id.order_type, dataBean.getGood_type() == 2);

         // 收入方式 1银行代发 2转账工资 3现金发放
        String income_type = "";
        switch (dataBean.getIncome_type()) {
            case 1:
                income_type = "银行代发";
                break;
            case 2:
                income_type = "转账工资";
                break;
            case 3:
                income_type = "现金发放";
                break;
            default:
                income_type = "未知";
                break;
        }
        holder.setText(R.id.city_and_income_type, dataBean.getCity() + " | " + income_type);
        holder.setText(R.id.loan_amount, String.valueOf(dataBean.getAmount()));
        holder.setText(R.id.month_income, String.valueOf(dataBean.getIncome()));
        holder.setText(R.id.nickname, dataBean.getNickname());
        // The T separator and a trailing Z are removed before parsing, so a UTC-style value is
        // read as local time. parse reads from the start and ignores leftover text such as
        // fractional seconds. If parsing fails, the cleaned string is shown as it is.
        if (!TextUtils.isEmpty(dataBean.getApply_time())) {
            String time = null;
            try {
                time = DateUtils.getShortTime(sdf.parse(dataBean.getApply_time().replace("T", " ").replace("Z", "")).getTime());
                holder.setText(R.id.create_time, time);
            } catch (ParseException e) {
                holder.setText(R.id.create_time, dataBean.getApply_time().replace("T", " ").replace("Z", ""));
            }
        } else {
            holder.setText(R.id.create_time, "申请时间:未知");
        }
        // House code 1 hides the tag and codes 2 to 8 show it; unknown codes change nothing.
        switch (dataBean.getHouse()) {
            case 1:
                holder.mHaveHouseTv.setVisibility(View.GONE);
                break;
            case 2:
                holder.mHaveHouseTv.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.mHaveHouseTv.setVisibility(View.VISIBLE);
                break;
            case 4:
                holder.mHaveHouseTv.setVisibility(View.VISIBLE);
                break;
            case 5:
                holder.mHaveHouseTv.setVisibility(View.VISIBLE);
                break;
            case 6:
                holder.mHaveHouseTv.setVisibility(View.VISIBLE);
                break;
            case 7:
                holder.mHaveHouseTv.setVisibility(View.VISIBLE);
                break;
            case 8:
                holder.mHaveHouseTv.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Social insurance, and housing fund below, follow the same rule, with codes 2 to 6
        // showing the tag.
        switch (dataBean.getSocial_insurance()) {
            case 1:
                holder.mHaveSocialSecurityTv.setVisibility(View.GONE);
                break;
            case 2:
                holder.mHaveSocialSecurityTv.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.mHaveSocialSecurityTv.setVisibility(View.VISIBLE);
                break;
            case 4:
                holder.mHaveSocialSecurityTv.setVisibility(View.VISIBLE);
                break;
            case 5:
                holder.mHaveSocialSecurityTv.setVisibility(View.VISIBLE);
                break;
            case 6:
                holder.mHaveSocialSecurityTv.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        switch (dataBean.getHousing_fund()) {
            case 1:
                holder.mHaveAccumulationFundTv.setVisibility(View.GONE);
                break;
            case 2:
                holder.mHaveAccumulationFundTv.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.mHaveAccumulationFundTv.setVisibility(View.VISIBLE);
                break;
            case 4:
                holder.mHaveAccumulationFundTv.setVisibility(View.VISIBLE);
                break;
            case 5:
                holder.mHaveAccumulationFundTv.setVisibility(View.VISIBLE);
                break;
            case 6:
                holder.mHaveAccumulationFundTv.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Car code 1 hides the tag, codes 2 to 4 show it, and other codes change nothing.
        switch (dataBean.getCar()) {
            case 1: // 无
                holder.mHaveCartTv.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
            case 4:
                holder.mHaveCartTv.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Unlike the fields above, zhima always sets visibility: codes 1 to 3 show the tag and
        // everything else hides it.
        switch (dataBean.getZhima()) {
            case 1:
            case 2:
            case 3:
                holder.mHaveSesameTv.setVisibility(View.VISIBLE);
                break;
            default:
                holder.mHaveSesameTv.setVisibility(View.GONE);
                break;
        }
        if (dataBean.getWeilidai() == 1) { // 微粒贷  1是有
            holder.mMicrofinanceTv.setVisibility(View.VISIBLE);
        } else {
            holder.mMicrofinanceTv.setVisibility(View.GONE);
        }
        if (dataBean.getInsurance_information() == 1) { // 商业保险信息 1是有
            holder.mHaveInsurancePolicyTv.setVisibility(View.VISIBLE);
        } else {
            holder.mHaveInsurancePolicyTv.setVisibility(View.GONE);
        }
        if (dataBean.getCredit_situation() == 3) { // 信用卡额度 3为无
            holder.mCreditSituationTv.setVisibility(View.GONE);
        } else {
            holder.mCreditSituationTv.setVisibility(View.VISIBLE);
        }

        // Only statuses 11, 20, 21 and 22 touch the two buttons; other statuses keep what an
        // earlier binding left. In 20 and 21 the buttons keep any listener from that binding but
        // are disabled, and a disabled view does not deliver the click.
        if (dataBean.getStatus() == 11) { // 已付款
            holder.mOrderStatusTv.setText("退单");
            // Boolean.parseBoolean is true only for the text true in any letter case; null or any
            // other value disables the return button.
            if (Boolean.parseBoolean(dataBean.getCancel_flag())) {
                holder.mOrderStatusTv.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                holder.mOrderStatusTv.setEnabled(true);
            } else {
                holder.mOrderStatusTv.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                holder.mOrderStatusTv.setEnabled(false);
            }
            // The listener is attached even when the button is disabled, so it can fire only while
            // cancel_flag enables the button. getAdapterPosition is read at tap time, so the
            // position stays right after items shift; it can be -1 while a layout update is
            // pending.
            holder.mOrderStatusTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onOperateClickListener != null) {
                        onOperateClickListener.onReturnOrder(holder.getAdapterPosition());
                    }
                }
            });
            holder.mContactCustomerTv.setEnabled(true);
            holder.mContactCustomerTv.setBackgroundResource(R.drawable.ttqd_home_conditions_confirm_button_back);
            holder.mContactCustomerTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onOperateClickListener != null) {
                        onOperateClickListener.onContactClick(holder.getAdapterPosition());
                    }
                }
            });
        } else if (dataBean.getStatus() == 20) { // 退单待审核
            holder.mOrderStatusTv.setText("审核中");
            holder.mOrderStatusTv.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            holder.mOrderStatusTv.setEnabled(false);
            holder.mContactCustomerTv.setBackgroundResource(R.drawable.ttqd_snatch_immediately_button_disable_back);
            holder.mContactCustomerTv.setEnabled(false);
        } else if (dataBean.getStatus() == 21) { // 退单成功
            holder.mOrderStatusTv.setText("已退单");
            holder.mOrderStatusTv.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            holder.mOrderStatusTv.setEnabled(false);
            holder.mContactCustomerTv.setBackgroundResource(R.drawable.ttqd_snatch_immediately_button_disable_back);
            holder.mContactCustomerTv.setEnabled(false);
        } else if (dataBean.getStatus() == 22) { // 退单失败
            holder.mOrderStatusTv.setText("退单驳回");
            holder.mOrderStatusTv.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            holder.mOrderStatusTv.setEnabled(false);
            holder.mContactCustomerTv.setEnabled(true);
            holder.mContactCustomerTv.setBackgroundResource(R.drawable.ttqd_home_conditions_confirm_button_back);
            holder.mContactCustomerTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onOperateClickListener != null) {
                        onOperateClickListener.onContactClick(holder.getAdapterPosition());
                    }

                }
            });
        }

        // Each binding installs a fresh row listener, so every tap reports the holder's current
        // position together with the tapped view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    /**
     * Inner, non-static holder whose package-private fields are assigned by
     * CustomerAdapter$ViewHolder_ViewBinding from the same package.
     */
    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.have_house)
        TextView mHaveHouseTv;
        @BindView(R.id.have_social_security)
        TextView mHaveSocialSecurityTv;
        @BindView(R.id.have_accumulation_fund)
        TextView mHaveAccumulationFundTv;
        @BindView(R.id.have_cart)
        TextView mHaveCartTv;
        @BindView(R.id.sesame)
        TextView mHaveSesameTv;
        @BindView(R.id.microfinance)
        TextView mMicrofinanceTv;
        @BindView(R.id.have_insurance_policy)
        TextView mHaveInsurancePolicyTv;
        @BindView(R.id.have_credit)
        TextView mCreditSituationTv;
        @BindView(R.id.order_status)
        TextView mOrderStatusTv;
        @BindView(R.id.contact_customer)
        TextView mContactCustomerTv;

        public ViewHolder(View view) {
            super(view);
            // Binding in the constructor means every field is set before the first convert call on
            // this holder.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both methods receive the adapter position of the row whose button was tapped.
     */
    public interface OnOperateClickListener {
        void onContactClick(int position);

        void onReturnOrder(int position);
    }

    public void setOnOperateClickListener(OnOperateClickListener onOperateClickListener) {
        this.onOperateClickListener = onOperateClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
