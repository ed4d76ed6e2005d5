/*
 * Shows a row of tag titles, one of which is marked current. That row shows its indicator view and
 * the class_tip_title_true style; the others hide the indicator and use the false style. setData
 * and setCurrentPosition each store their value and redraw. Rows cache their two views in a
 * ViewHolder kept in the row tag.
 */
package com.elnenia.kxqd.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.TagListBean;

import java.util.List;

public class ClassTipGvAdapter extends BaseAdapter {

    private List<TagListBean.DataBean> dataBeans;
    private Context context;
    /**
     * Starts at 0, so the first tag is marked before any selection is made.
     */
    private int currentPosition = 0;

    public ClassTipGvAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TagListBean.DataBean> dataBeans) {

        this.dataBeans = dataBeans;

        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return null == dataBeans ? 0 : dataBeans.size();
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

            // Inflated with a null parent, so layout parameters declared on the item's root are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_class_tip, null);
            viewHolder = new ViewHolder();

            viewHolder.item_class_title = (TextView) convertView.findViewById(R.id.item_class_title);
            viewHolder.item_class_view = convertView.findViewById(R.id.item_class_view);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Reading dataBeans here needs setData to have run with a non-null list. getView is only
        // called while getCount is positive, and that holds only for such a list.
        Log.i("currentPosition", "getView: "+currentPosition+"###"+position+"###"+dataBeans.size());
        viewHolder.item_class_title.setText(dataBeans.get(position).getTitle());


        if (currentPosition==position){
            viewHolder.item_class_view.setVisibility(View.VISIBLE);
            viewHolder.item_class_title.setTextAppearance(context, R.style.class_tip_title_true);
        }else {
            // INVISIBLE rather than GONE keeps the indicator's space, so titles do not shift when
            // the selection moves.
            viewHolder.item_class_view.setVisibility(View.INVISIBLE);
            viewHolder.item_class_title.setTextAppearance(context, R.style.class_tip_title_false);
        }

        return convertView;
    }

    class ViewHolder {

        TextView item_class_title;
        View item_class_view;

    }

    /**
     * A position outside the list leaves every row unmarked.
     */
    public void setCurrentPosition(int position){
        this.currentPosition=position;
        notifyDataSetChanged();
    }
}
