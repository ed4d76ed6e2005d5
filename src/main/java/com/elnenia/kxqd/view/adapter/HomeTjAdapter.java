/*
 * Supplies a ListView-style widget with rows of AA items, each with a background drawable and two
 * lines of text. setData replaces the whole list and triggers a redraw; until it is called,
 * getCount reports zero. getView reuses recycled rows through a ViewHolder stored in the view's
 * tag, so view lookups run once per inflated row.
 */
package com.elnenia.kxqd.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.AA;

import java.util.List;

public class HomeTjAdapter extends BaseAdapter {
    private Context context;
    private List<AA> data;

    public HomeTjAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list reference and notifies observers so the widget asks again for the
     * count and row views.
     */
    public void setData(List<AA> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the widget can be attached before setData is called.
        return data == null ? 0 : data.size();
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
        // A null convertView means no recycled row is available: inflate one, look up its three
        // views and cache them in the tag. Otherwise reuse the holder already cached on the row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_re_tj, null);
            viewHolder = new ViewHolder();
            viewHolder.item_home_tj_one = convertView.findViewById(R.id.item_home_tj_one);
            viewHolder.item_home_tj_two = convertView.findViewById(R.id.item_home_tj_two);
            viewHolder.item_home_tj = convertView.findViewById(R.id.item_home_tj);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();

        // getPic is passed as a drawable resource id for the row background.
        viewHolder.item_home_tj.setBackgroundResource(data.get(position).getPic());
        viewHolder.item_home_tj_one.setText(data.get(position).getTitle());
        viewHolder.item_home_tj_two.setText(data.get(position).getContext());

        return convertView;
    }


    /**
     * Caches one row's views so rebinding skips findViewById.
     */
    class ViewHolder {
        LinearLayout item_home_tj;
        TextView item_home_tj_one, item_home_tj_two;
    }

}
