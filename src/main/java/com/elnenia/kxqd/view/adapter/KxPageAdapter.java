/*
 * Lists city names in a RecyclerView from a list fixed at construction and reports taps by adapter
 * position. Each holder binds its name view through Butter Knife and attaches a single row-wide
 * click listener when it is created. Binding then only copies the name for the position. Because
 * the listener field is read on each tap, setOnItemClickListener can be called at any time; with
 * no listener, taps do nothing.
 */
package com.elnenia.kxqd.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnenia.base.itemclick.OnItemClickListener;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.City;

import java.util.List;

public class KxPageAdapter extends RecyclerView.Adapter<KxPageAdapter.CityViewHolder> {

    private Context mContext;
    private List<City.DataBean> mCityList;

    private OnItemClickListener onItemClickListener;

    public KxPageAdapter(Context mContext, List<City.DataBean> mCityList) {
        this.mContext = mContext;
        // The list is kept by reference and has to be non-null, because getItemCount calls size on
        // it.
        this.mCityList = mCityList;
    }

    @Override
    public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false lets the row keep its XML layout params while RecyclerView does the
        // attaching.
        View view = LayoutInflater.from(mContext).inflate(R.layout.kx_item_view_city, parent, false);
        return new CityViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull CityViewHolder holder, int position) {
        // Binding sets only the text; recycled holders keep the click listener set in their
        // constructor.
        holder.mCityNameTv.setText(mCityList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mCityList.size();
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.city_name)
        TextView mCityNameTv;

        public CityViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up at tap time, so it reflects inserts or removals
                    // since the row was bound; NO_POSITION (-1) is passed through if a layout
                    // update is pending.
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(getAdapterPosition(), v);
                }
            });

        }
    }
}
