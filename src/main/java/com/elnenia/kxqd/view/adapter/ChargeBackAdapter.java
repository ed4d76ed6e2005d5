/*
 * Renders order records as item_charge_back cards in a load-more list. convert turns the
 * profession and loan_use codes into labels and sets the status text and badge from order_status.
 * It formats the amount and the creation time, then shows or hides each asset tag by comparing a
 * numeric field against a cutoff. The type given to the constructor picks the card background and
 * whether the refund-coupon line shows.
 */
package com.elnenia.kxqd.view.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.RecordBean;
import com.elnenia.kxqd.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class ChargeBackAdapter extends BaseQuickAdapter<RecordBean.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    private  int type;
    /**
     * The pattern matches the created_at text once its 'T' separator becomes a space and its
     * trailing 'Z' is dropped. One formatter is reused for every row.
     */
    private SimpleDateFormat sdf;

    public ChargeBackAdapter(List<RecordBean.DataBean.ListBean> list,int types) {
        super(R.layout.item_charge_back, list);
        type=types;
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordBean.DataBean.ListBean item) {


        String lx = "";
        String dk = "";

        // Any code other than 2, 3 or 4 gets the default label, including 0 and unknown values.
        switch (item.getProfession()) {
            case 2:
                lx = "自由职业";
                break;
            case 3:
                lx = "个体户";
                break;
            case 4:
                lx = "企业主";
                break;
            default:
                lx = "上班族";
                break;

        }

        // Code 8 and any other unlisted value give an empty label. The city line then still keeps
        // both '|' separators, ending in a bare '|'.
        switch (item.getLoan_use()) {

            case 1:
                dk = "消费贷款";
                break;
            case 2:
                dk = "结婚贷款";
                break;
            case 3:
                dk = "购房贷款";
                break;
            case 4:
                dk = "装修贷款";
                break;
            case 5:
                dk = "购车贷款";
                break;
            case 6:
                dk = "教育培训贷款";
                break;
            case 7:
                dk = "旅游贷款";
                break;
            case 9:
                dk = "生意周转";
                break;
            case 99:
                dk = "其他贷款";
                break;

            default:
                dk = "";
                break;

        }

        TextView item_charge_back_st = (TextView) helper.getView(R.id.item_charge_back_st);

        ImageView item_charge_back_confirm = (ImageView) helper.getView(R.id.item_charge_back_confirm);
        Log.i("myListBean", "convert: "+item.getOrder_status());
        // Rows are reused, so the status text and badge are cleared first. A status outside 10, 11
        // and 20–22 leaves both blank. Statuses 10 and 11 set text only; 20, 21 and 22 also set a
        // badge drawable.
        item_charge_back_st.setText("");
        item_charge_back_confirm.setBackgroundResource(0);
        switch (item.getOrder_status()){

            case 10:
                item_charge_back_st.setText("待付款");
                break;
            case 11:
                item_charge_back_st.setText("已付款");
                break;
            case 20://退单
                item_charge_back_st.setText("退单待审核");
                item_charge_back_confirm.setBackgroundResource(R.drawable.charge_back_confirm);
                break;
            case 21://退单审核通过
                item_charge_back_confirm.setBackgroundResource(R.drawable.charge_back_success);
                item_charge_back_st.setText("退单审核通过");
                break;
            case 22://退单审核驳回
                item_charge_back_confirm.setBackgroundResource(R.drawable.charge_back_bh);
                item_charge_back_st.setText("退单驳回");
                break;


        }
        // The amount string is parsed and divided by 10000 with integer math. For example,
        // "150000" gives 15, shown as "15万", and "9999" gives "0万". A non-numeric amount makes
        // parseInt throw NumberFormatException.
        helper.setText(R.id.item_charge_back_name, item.getQuart_name())
                .setText(R.id.item_charge_back_city, item.getCity() + "|" + lx + "|" + dk)
                .setText(R.id.item_charge_back_qx, item.getLoan_length() + "月")
                .setText(R.id.item_charge_back_money, Integer.parseInt(item.getAmount()) / 10000 + "万");
        String time = "";
        // TextUtils.isEmpty also covers null, so a missing created_at shows the unknown-time
        // label. If parsing fails, the cleaned raw text is shown instead of the short form from
        // DateUtils.
        if (!TextUtils.isEmpty(item.getCreated_at())) {

            try {
                time = DateUtils.getShortTime(sdf.parse(item.getCreated_at().replace("T", " ").replace("Z", "")).getTime());
            } catch (ParseException e) {

                time = item.getCreated_at().replace("T", " ").replace("Z", "");
            }
        } else {
            time = "时间:未知";
        }

        helper.setText(R.id.item_charge_back_date, time);
        // Type 2 gets the grey card with the coupon line visible (setGone false). Every other type
        // gets the white card with that line hidden.
        if (type==2) {
            helper.setBackgroundResource(R.id.item_charge_back, R.drawable.bg_shadow_back_gra);
            helper.setGone(R.id.item_charge_back_status, false);
        } else {
            helper.setGone(R.id.item_charge_back_status, true);
            helper.setBackgroundResource(R.id.item_charge_back, R.drawable.bg_shadow_white);
        }

        // Set for every type. On cards where the line is gone, the text is simply not shown.
        helper.setText(R.id.item_charge_back_status, "已退"+item.getCancel_price()+"元优惠券");


       //是否由房
        if (item.getHouse()<=1){
            // House values of 0 and 1 both hide the tag; only 2 or more shows it. The car,
            // insurance and credit-card checks below use the same cutoff of 1. Social security,
            // fund, zhima and weili show for any value above 0.
            helper.getView(R.id.have_house).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.have_house).setVisibility(View.VISIBLE);
        }
        /**
        * 社保
        * */

        if (item.getSocial_security()<=0){
            helper.getView(R.id.have_social_security).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.have_social_security).setVisibility(View.VISIBLE);
        }

        /*
        * 公积金  accumulation_found
        * */
        if (item.getAccumulation_found()<=0){
            helper.getView(R.id.have_accumulation_fund).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.have_accumulation_fund).setVisibility(View.VISIBLE);
        }

        /**
         * 是否有车
         * */
        if (item.getCar()<=1){
            helper.getView(R.id.have_cart).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.have_cart).setVisibility(View.VISIBLE);
        }

        /**
         * 是否芝麻分 zhima
         * */
        if (item.getZhima()<=0){
            helper.getView(R.id.sesame).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.sesame).setVisibility(View.VISIBLE);
        }

        /**
         * 微粒贷 weili
         * */
        if (item.getWeili()<=0){
            helper.getView(R.id.microfinance).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.microfinance).setVisibility(View.VISIBLE);
        }

        /**
         * 是否有保险commercial_insurance
         * */
        if (item.getCommercial_insurance()<=1){
            helper.getView(R.id.have_insurance_policy).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.have_insurance_policy).setVisibility(View.VISIBLE);
        }

        /**
         * 是否有信用卡 credit_card_limit
         * */
        if (item.getCredit_card_limit()<=1){
            helper.getView(R.id.have_credit).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.have_credit).setVisibility(View.VISIBLE);
        }

        /**
         * 是否有芝麻分 zhima
         * */
        if (item.getZhima()<=0){
            // Uses the same zhima test as the sesame tag above, so these two views are always
            // shown or hidden together.
            helper.getView(R.id.have_zmf).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.have_zmf).setVisibility(View.VISIBLE);
        }
    }
}
