/*
 * Plain BaseAdapter for string titles drawn with item_pop_title, where one position is marked as
 * selected. setData swaps the backing list and setCheckedIndex moves the selection; both trigger a
 * full redraw. getView reuses inflated rows through a ViewHolder kept in the view's tag. It styles
 * each row by comparing its position with the current selection.
 */
package com.elnenia.kxqd.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elnenia.kxqd.R;

import java.util.List;

public class PopularGvAdapter extends BaseAdapter {
    private List<String> dataBeans;
    private Context context;
    /**
     * Starts at 0, so the first title is highlighted before any call to setCheckedIndex; an index
     * outside the list matches no position and leaves every row unselected.
     */
    private int currentPosition=0;

    public PopularGvAdapter(Context context) {
        this.context = context;
    }
    public void setCheckedIndex(int position){
        currentPosition=position;
        notifyDataSetChanged();
    }
    public void setData(List<String> dataBeans){
        this.dataBeans=dataBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before setData is called.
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
        // 一个item的UI构建，填充，优化
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered. Its two child views are then
        // cached in a ViewHolder stored as the tag, and recycled views get that holder back from
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pop_title, null);
            holder = new ViewHolder();
            holder.item_pop_title_name = convertView.findViewById(R.id.item_pop_title_name);
            holder.item_pop_title_view = convertView.findViewById(R.id.item_pop_title_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches reset the text style and the indicator visibility, since a recycled view
        // may still carry another row's selected state.
        if (currentPosition==position){
            holder.item_pop_title_name.setTextAppearance(context,R.style.select_pop_title_true);
            holder.item_pop_title_view.setVisibility(View.VISIBLE);
        }
        else{
            holder.item_pop_title_name.setTextAppearance(context,R.style.select_pop_title_false);
            holder.item_pop_title_view.setVisibility(View.GONE);
        }
        holder.item_pop_title_name.setText(dataBeans.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView item_pop_title_name;
        View item_pop_title_view;
    }

}
