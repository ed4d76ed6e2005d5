/*
 * Binds one record per row of a loadable list. It maps the profession and order-status codes to
 * Chinese labels, turns the apply time into a short display time, and builds a one-line summary.
 * It then shows or hides one tag view per yes/no attribute. The type passed to the constructor is
 * fixed for the adapter's life and only decides whether the status label is visible, while mode
 * decides whether the item_clue_tf_llb block shows. All work happens in convert, which the base
 * adapter calls for each bound row, so any view it leaves untouched keeps what an earlier binding
 * set.
 */
package com.elnenia.kxqd.view.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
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

public class ClueTfAdapter extends BaseQuickAdapter<RecordBean.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Set once in the constructor; 1 shows the status label, and any other value keeps the label's
     * space in the layout but hides it.
     */
    private int type;
    /**
     * The trailing '+' is a literal, and parse reads only from the start of the text, so anything
     * after it, such as an offset, is ignored and the time is read in the device's default time
     * zone.
     */
    private SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'+'");

    public ClueTfAdapter(List<RecordBean.DataBean.ListBean> data, int type) {
        super(R.layout.item_clue_tf, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, RecordBean.DataBean.ListBean dataBean) {
        // Profession codes 2, 3 and 4 have their own labels; any other code, including 0 or 1,
        // falls to the default 上班族.
        String occupation_string = "";
        switch (dataBean.getProfession()) {
            case 2:
                occupation_string = "自由职业";
                break;
            case 3:
                occupation_string = "个体户";
                break;
            case 4:
                occupation_string = "企业主";
                break;
            default:
                occupation_string = "上班族";
                break;
        }
        // Only mode 2 shows the item_clue_tf_llb block; setGone(id, false) makes it visible and
        // true hides it.
        if (dataBean.getMode() == 2) {
            holder.setGone(R.id.item_clue_tf_llb, false);
        } else {
            holder.setGone(R.id.item_clue_tf_llb, true);
        }
        TextView order_status = holder.getView(R.id.item_clue_tf_stat);
        if (type == 1) {
            order_status.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the row keeps the label's space whether or not it
            // shows.
            order_status.setVisibility(View.INVISIBLE);
        }
        // Status codes outside 10, 11, 20, 21 and 22 change neither text nor color. Only 20 uses
        // the blue #ff3699ff; the rest use grey #666666.
        switch (dataBean.getOrder_status()) {
            case 10:
                order_status.setText("待付款");
                order_status.setTextColor(Color.parseColor("#666666"));
                break;
            case 11:
                order_status.setText("已付款");
                order_status.setTextColor(Color.parseColor("#666666"));
                break;
            case 20:
                order_status.setText("退单待审核");
                order_status.setTextColor(Color.parseColor("#ff3699ff"));
                break;
            case 21:
                order_status.setText("退单审核通过");
                order_status.setTextColor(Color.parseColor("#666666"));
                break;
            case 22:
                order_status.setText("退单驳回");
                order_status.setTextColor(Color.parseColor("#666666"));
                break;
        }
        // Empty or null apply_time shows 未知. Otherwise the fixed pattern is tried first and
        // DateUtils.getShortTime formats the parsed milliseconds. If the text does not match, for
        // example because it lacks the T or the '+', the T becomes a space, every '+' is removed,
        // and the result goes to DateUtils.getDateByString instead.
        if (!TextUtils.isEmpty(dataBean.getApply_time())) {
            try {
                holder.setText(R.id.item_clue_tf_time, DateUtils.getShortTime(sdf1.parse(dataBean.getApply_time()).getTime()));
            } catch (ParseException e) {
                holder.setText(R.id.item_clue_tf_time, DateUtils.getDateByString(dataBean.getApply_time().replace("T", " ").replace("+", "")));
            }
        } else {
            holder.setText(R.id.item_clue_tf_time, "未知");
        }
        // Joins name, monthly wage, profession label and city with full-width commas; a null field
        // appears as the text null, as Java string concatenation does.
        holder.setText(R.id.item_clue_tf_name, dataBean.getReal_name() + "，月收入" +
                dataBean.getWage_month() + "，" + occupation_string + "，" + dataBean.getCity());
        // The tag rules differ by field: house, car, commercial_insurance and credit_card_limit
        // hide their tag when the value is 1, while social_security, accumulation_found, zhima and
        // weili hide theirs when it is 0. Any other value shows the tag. Each branch sets
        // visibility both ways, so a recycled row does not keep an old state.
        if (dataBean.getHouse() == 1) {
            holder.getView(R.id.have_house).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.have_house).setVisibility(View.VISIBLE);
        }
        if (dataBean.getSocial_security() == 0) {
            holder.getView(R.id.have_social_security).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.have_social_security).setVisibility(View.VISIBLE);
        }
        if (dataBean.getAccumulation_found() == 0) {
            holder.getView(R.id.have_accumulation_fund).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.have_accumulation_fund).setVisibility(View.VISIBLE);
        }
        if (dataBean.getCar() == 1) {
            holder.getView(R.id.have_cart).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.have_cart).setVisibility(View.VISIBLE);
        }
        if (dataBean.getZhima() == 0) {
            holder.getView(R.id.sesame).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.sesame).setVisibility(View.VISIBLE);
        }
        if (dataBean.getWeili() == 0) {
            holder.getView(R.id.microfinance).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.microfinance).setVisibility(View.VISIBLE);
        }
        if (dataBean.getCommercial_insurance() == 1) {
            holder.getView(R.id.have_insurance_policy).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.have_insurance_policy).setVisibility(View.VISIBLE);
        }
        if (dataBean.getCredit_card_limit() == 1) {
            holder.getView(R.id.have_credit).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.have_credit).setVisibility(View.VISIBLE);
        }
    }
}
