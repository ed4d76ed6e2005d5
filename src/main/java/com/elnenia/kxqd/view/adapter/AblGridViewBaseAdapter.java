/*
 * Feeds a grid of membership entries. setData swaps the list and redraws. getView inflates
 * item_member_fun when there is no row to reuse and fills a title, a subtitle and an icon loaded
 * with Glide. get caches child views per row in a SparseArray kept in the row's tag, so
 * findViewById runs once per id for each row object, including recycled ones.
 */
package com.elnenia.kxqd.view.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.MemberQyBean;

import java.util.List;

public class AblGridViewBaseAdapter extends BaseAdapter {
    private Context mContext;

    private List<MemberQyBean.DataBean> dataBeans;

    /**
     * Stores the list as given and redraws. Passing null empties the grid, because getCount then
     * returns 0 and getView is not called.
     */
    public void setData(List<MemberQyBean.DataBean> dataBeans){
        this.dataBeans=dataBeans;
        notifyDataSetChanged();
    }



    public AblGridViewBaseAdapter(Context context) {
        super();
        mContext = context;
    }


    @Override
    public int getCount() {
        return null == dataBeans ? 0 : dataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return loadHomeHyOrYs(position, convertView, parent);
    }

    /**
     * A recycled convertView already carries its cache tag, so only new rows are inflated.
     * attachToRoot is false because the grid adds the row to itself.
     */
    public View loadHomeHyOrYs(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_member_fun, parent, false);
        }

        TextView item_member_fun_name = get(convertView, R.id.member_fun_name);
        TextView tvProductName = get(convertView, R.id.member_fun_context);
        ImageView item_member_fun_pic = get(convertView, R.id.member_fun_pic);

        tvProductName.setText(dataBeans.get(position).getSubtitle());
        item_member_fun_name.setText(dataBeans.get(position).getTitle());
        // The icon value is a relative name appended to a fixed base URL. member_qy_empty shows
        // until the image loads.
        Glide.with(mContext).load("http://cdn.example/static/"+dataBeans.get(position).getIcon()).placeholder(R.drawable.member_qy_empty).into(item_member_fun_pic);

        return convertView;
    }



    /**
     * The cast to T is unchecked, so asking for the wrong view type fails with ClassCastException
     * at the caller. An id missing from the layout is stored as null, so it is looked up again on
     * the next call.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T get(View view, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (null == viewHolder) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }

        View childView = viewHolder.get(id);
        if (null == childView) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }

        return (T) childView;
    }
}
