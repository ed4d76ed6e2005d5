/*
 * Shows a grid of identity options, one text cell per CustomerLinkBean entry, with a single
 * highlighted choice. The highlighted index is kept in currentPosition. It starts at 0, so the
 * first cell is highlighted by default, and setCurrentPosition moves it and redraws. Rows are
 * recycled through a ViewHolder held in the tag, and each bind resets both background and text
 * color so a reused cell never keeps another cell's highlight.
 */
package com.elnenia.kxqd.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.CustomerLinkBean;

import java.util.List;

public class IdentityGvAdapter extends BaseAdapter {
    private Context context;
    private List<CustomerLinkBean.DataBean> dataBeans;
    /**
     * Index of the highlighted option. It has no bounds check, so a value outside 0 to count-1
     * highlights no cell.
     */
    private int currentPosition = 0;

    public IdentityGvAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CustomerLinkBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells.
        return dataBeans == null ? 0 : dataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_identity_select, null);
            viewHolder = new ViewHolder();
            viewHolder.item_identity_select = convertView.findViewById(R.id.item_identity_select);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();

        // Both branches set background and color because a recycled view still carries the
        // previous cell's look. With currentPosition 2, cell 2 gets white text on the selected
        // drawable and every other cell gets #666666 text on the unselected one.
        if (currentPosition == position) {
            viewHolder.item_identity_select.setBackgroundResource(R.drawable.bg_identity_select_true);
            viewHolder.item_identity_select.setTextColor(Color.parseColor("#ffffff"));
        } else {
            viewHolder.item_identity_select.setBackgroundResource(R.drawable.bg_identity_select_false);
            viewHolder.item_identity_select.setTextColor(Color.parseColor("#666666"));
        }

        viewHolder.item_identity_select.setText(dataBeans.get(position).getTitle());
        return convertView;
    }

    /**
     * A full notify redraws every cell, which clears the old highlight and draws the new one.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView item_identity_select;
    }
}
