/*
 * Shows FilterOption entries in an AdapterView as selectable rows. When getView is given a
 * convertView, it reuses it and reads its MainOptionViewHolder from the view tag. Otherwise it
 * inflates a row, binds a new holder and stores that holder in the tag. Each call then writes the
 * option's name and applies either the checked or the unchecked look.
 */
package com.elnenia.kxqd.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnenia.kxqd.R;

import app.core.module.bean.FilterOption;

import java.util.List;

public class MainOptionAdapter extends BaseAdapter {

    public List<FilterOption> options;

    public MainOptionAdapter(List<FilterOption> options) {
        this.options = options;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when options changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MainOptionViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_main_option, parent, false);
            holder = new MainOptionViewHolder(convertView);
            // Storing the holder as the tag is what lets the else branch skip the view lookups
            // when a row is recycled.
            convertView.setTag(holder);
        } else {
            holder = (MainOptionViewHolder) convertView.getTag();
        }
        FilterOption option = options.get(position);
        holder.mOptionNameTv.setText(option.name);
        // Both branches set the background, text color and icon visibility, so a recycled row
        // never keeps the look of the option it showed before; INVISIBLE rather than GONE keeps
        // the icon's space in the layout.
        if (option.checked) {
            holder.mItemView.setBackgroundResource(R.drawable.main_checked_checked_back);
            holder.mOptionNameTv.setTextColor(parent.getContext().getResources().getColor(R.color.colorPrimary));
            holder.mOptionCheckIv.setVisibility(View.VISIBLE);
        } else {
            holder.mItemView.setBackgroundResource(R.drawable.login_input_back);
            holder.mOptionNameTv.setTextColor(parent.getContext().getResources().getColor(R.color.color_333333));
            holder.mOptionCheckIv.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    public class MainOptionViewHolder {

        @BindView(R.id.item_view)
        public View mItemView;

        @BindView(R.id.text)
        public TextView mOptionNameTv;

        @BindView(R.id.checkbox)
        public ImageView mOptionCheckIv;

        public MainOptionViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
