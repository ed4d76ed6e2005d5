/*
 * Renders notification records into item_news_ad rows with load-more support. Each bind shows or
 * hides an extra block by mode and writes the sender's nickname. It then builds a fixed sentence
 * around the product name, colouring only the name. The creation time is shortened through
 * DateUtils.getShortTime, and an unread marker shows only for records not yet read.
 */
package com.elnenia.kxqd.view.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.RecordBean;
import com.elnenia.kxqd.utils.DateUtils;

import org.jetbrains.annotations.NotNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<RecordBean.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * One parser instance is reused for every row; it expects created_at after its T separator is
     * turned into a space and its trailing Z is dropped.
     */
    private SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public NewsAdapter(@Nullable List<RecordBean.DataBean.ListBean> data) {
        super(R.layout.item_news_ad, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, RecordBean.DataBean.ListBean dataBean) {
        int type=dataBean.getMode();
        // Only mode 2 shows item_news_ad_ly, and any other mode hides it; both cases are set
        // because holders are recycled.
        if (type==2){
            holder.setGone(R.id.item_news_ad_ly,false);
        }else{
            holder.setGone(R.id.item_news_ad_ly,true);
        }
        holder.setText(R.id.title,dataBean.getNickname());
        TextView content = holder.getView(R.id.content);
        content.setText("我对您投放的产品"+dataBean.getQuart_name()+"非常感兴趣，快来与我取得联系吧！");
        SpannableStringBuilder spannColor = new SpannableStringBuilder(content.getText().toString());
        // The fixed sentence has an 8-character lead-in before the product name, so the span
        // starts at index 8 and ends just after the name. For example, a 4-character name colours
        // indices 8 to 11 (end 12 exclusive).
        spannColor.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEB3700")), 8, dataBean.getQuart_name().length()+8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(spannColor);
         String time;
        if (!TextUtils.isEmpty(dataBean.getCreated_at())){
            try {
                // created_at is rewritten to the sdf pattern, parsed to epoch milliseconds and
                // passed to DateUtils.getShortTime; if parsing fails, the rewritten text is shown
                // as is.
                time = DateUtils.getShortTime(sdf.parse(dataBean.getCreated_at().replace("T", " ").replace("Z", "")).getTime());
            } catch (ParseException e) {
                time = dataBean.getCreated_at().replace("T", " ").replace("Z", "");
            }
        }else{
            // A null or empty created_at falls back to a fixed unknown-time label.
            time="时间:未知";
        }
        holder.setText(R.id.time,time);
        //0未读，1已读
        holder.setGone(R.id.unread,dataBean.getRead()>0?true:false);
    }
}
