/*
 * Classic-adapter version of the benefit list, filling item_member_fun views with each entry's
 * title, subtitle and Glide-loaded icon. setData stores the caller's list and refreshes the view.
 * getCount and getView then read that same list by position, and each time a row is bound its icon
 * URL is written to the log.
 */
package com.elnenia.kxqd.view.adapter;

import android.content.Context;
import android.util.Log;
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

public class MemberFunGvAdapter extends BaseAdapter {


    private Context context;
    /**
     * Kept by reference; null means no rows.
     */
    private List<MemberQyBean.DataBean> dataBeans;
    public MemberFunGvAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MemberQyBean.DataBean> data){
        this.dataBeans = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count follows the list size, so positions passed to getView stay within the list's
        // bounds.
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
        ViewHolder holder;
        // A null convertView means a fresh row: it is inflated, its three views are looked up
        // once, and they are kept in the tag for later reuse.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_member_fun,null);
            holder = new ViewHolder();
            holder.member_fun_name = convertView.findViewById(R.id.member_fun_name);
            holder.member_fun_context = convertView.findViewById(R.id.member_fun_context);
            holder.member_fun_pic = convertView.findViewById(R.id.member_fun_pic);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.member_fun_name.setText(dataBeans.get(position).getTitle());
        holder.member_fun_context.setText(dataBeans.get(position).getSubtitle());
        // Each bind starts a new load into the reused ImageView, and the placeholder covers it
        // until the image arrives.
        Glide.with(context)
                .load("http://static.example/static/" + dataBeans.get(position).getIcon())
                .placeholder(R.drawable.member_qy_empty)
                .into(holder.member_fun_pic);
        Log.i("dataBeans", "getView: "+ "http://static.example/static/" + dataBeans.get(position).getIcon());
        return convertView;
    }

    class ViewHolder{
        TextView member_fun_name,member_fun_context;
        ImageView member_fun_pic;
    }
}
