/*
 * Lists strings in item_dialog_chat_result rows, with at most one row highlighted. getView
 * inflates a row only when none is given to reuse and caches its two views in a
 * ChatResultViewHolder stored in the row tag. It then styles the row at mCheckedIndex with the
 * selected background and white text, and every other row with the plain background and blue text.
 * setCheckedIndex moves the highlight and redraws.
 */
package com.elnenia.kxqd.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.kxqd.R;

import java.util.List;

public class ChatResultAdapter extends BaseAdapter {

    private List<String> data;
    private Context mContext;
    /**
     * -1 matches no position, so nothing is highlighted until setCheckedIndex is called.
     */
    private int mCheckedIndex = -1;


    public ChatResultAdapter(Context mContext, List<String> data) {
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // data is stored without a null check, so a null list makes this throw.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ChatResultViewHolder chatResultViewHolder;
        if(convertView==null){

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_chat_result, parent, false);
            chatResultViewHolder
                    =new ChatResultViewHolder(convertView);
            convertView.setTag(chatResultViewHolder);

        }else {

            chatResultViewHolder = (ChatResultViewHolder) convertView.getTag();
        }


        chatResultViewHolder.item_dialog_chat_tv.setText(data.get(position));

        // Both branches set the background and the text colour, so a recycled row never keeps the
        // highlight of the position it showed before.
        if (mCheckedIndex == position) {
            chatResultViewHolder.item_dialog_chat_re.setBackgroundResource(R.drawable.bg_shadow_gra_select);
            chatResultViewHolder.item_dialog_chat_tv.setTextColor(Color.parseColor("#ffffff"));

        } else {
            chatResultViewHolder.item_dialog_chat_re.setBackgroundResource(R.drawable.bg_shadow_gra);
            chatResultViewHolder.item_dialog_chat_tv.setTextColor(Color.parseColor("#1890FF"));

        }

        return convertView;
    }

    /**
     * Any value outside 0 to getCount() - 1, such as -1, leaves every row unhighlighted.
     */
    public void setCheckedIndex(int position) {
        mCheckedIndex = position;
        notifyDataSetChanged();
    }
    public class ChatResultViewHolder {

        private RelativeLayout item_dialog_chat_re;

        private TextView item_dialog_chat_tv;

        public ChatResultViewHolder(View view) {
            item_dialog_chat_re = (RelativeLayout) view.findViewById(R.id.item_dialog_chat_re);

            item_dialog_chat_tv = (TextView) view.findViewById(R.id.item_dialog_chat_tv);

        }
    }
}
