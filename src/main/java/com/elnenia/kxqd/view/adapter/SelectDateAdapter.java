/*
 * Shows date strings in a list and colors the one equal to the constructor's date differently.
 * Every other item gets the second color, which also resets rows that are recycled.
 */
package com.elnenia.kxqd.view.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;

public class SelectDateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String date;

    public SelectDateAdapter(String s) {
        super(R.layout.item_select_date);
        date = s;
    }


    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.select_date, item);

        if (date.equals(item)) {
            holder.setTextColor(R.id.select_date, Color.parseColor("#FFFF5959"));
        } else {
            holder.setTextColor(R.id.select_date, Color.parseColor("#ff999999"));
        }
    }
}
