package com.elnenia.kxqd.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.MessageBean;
import com.elnenia.kxqd.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.DataBean, BaseViewHolder>
        implements LoadMoreModule {
    /**
     * One formatter per adapter, because SimpleDateFormat is not thread-safe; it is used only
     * during binds.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public MessageAdapter(List<MessageBean.DataBean> list) {
        super(R.layout.kx_item_view_message_order, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.DataBean item) {
        helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.content,item.getContent());
        String response = "";
        if (!TextUtils.isEmpty(item.getCreated_at())){
            try{
                // Strips "T" and "Z" so ISO text parses; the result is read in the device's
                // default time zone.
                long time = sdf.parse(item.getCreated_at().replace("T", " ").replace("Z",
                        "")).getTime();
                response = DateUtils.getShortTime(time);
            }catch (ParseException e){
                // If parsing fails, the cleaned raw text is shown instead of a relative time.
                response = item.getCreated_at().replace("T", " ").replace("Z","");
            }
        }else {
            response = "时间:未知";
        }
        helper.setText(R.id.time,response);
        // Status 1 hides the unread marker.
        helper.setGone(R.id.unread,item.getStatus()==1);
    }
}
