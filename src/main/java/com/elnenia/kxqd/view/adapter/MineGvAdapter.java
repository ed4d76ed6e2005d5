/*
 * Shows the mine tab's function entries as a grid, with a title and a remotely loaded icon for
 * each. setData swaps in a new list and triggers a redraw, and getView recycles row views through
 * a ViewHolder stored in each view's tag.
 */
package com.elnenia.kxqd.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.FunInfo;

import java.util.List;

/**
 * Function grid of the mine tab: an icon over a title for each entry.
 */
public class MineGvAdapter extends BaseAdapter {
    private static final String IMAGE_LINK = "http://images.example/static/";
    private Context context;
    private List<FunInfo.DataBean.MyListBean> dataBeans;

    public MineGvAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<FunInfo.DataBean.MyListBean> data) {
        this.dataBeans = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before setData the count is 0, so getItem and getView are never asked for a position
        // while the list is null.
        return dataBeans == null ? 0 : dataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is none to reuse; a recycled row already carries
        // its holder as its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mine_gv, parent, false);
            holder = new ViewHolder();
            holder.item_mine_gv_icon = convertView.findViewById(R.id.item_mine_gv_icon);
            holder.item_mine_gv_title = convertView.findViewById(R.id.item_mine_gv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FunInfo.DataBean.MyListBean bean = dataBeans.get(position);
        holder.item_mine_gv_title.setText(bean.getTitle());
        // The icon address is IMAGE_LINK followed by the item's icon value, for example IMAGE_LINK
        // + "a.png".
        Glide.with(context).load(IMAGE_LINK + bean.getIcon()).into(holder.item_mine_gv_icon);
        return convertView;
    }

    class ViewHolder {
        TextView item_mine_gv_title;
        ImageView item_mine_gv_icon;
    }
}
