/*
 * Shows city names in a RecyclerView from a list given at construction and reports row taps by
 * adapter position. Each holder binds its TextView through Butter Knife when created and puts one
 * click listener on the whole row. onBindViewHolder then only sets the name. The listener field is
 * read at tap time, so it can be set after rows exist; if none is set, taps are ignored.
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

public class KxCityAdapter extends RecyclerView.Adapter<KxCityAdapter.CityViewHolder> {

    private Context mContext;
    private List<City.DataBean> mCityList;

    private OnItemClickListener onItemClickListener;

    public KxCityAdapter(Context mContext, List<City.DataBean> mCityList) {
        this.mContext = mContext;
        // The list is stored by reference and must not be null, since getItemCount calls size on
        // it.
        this.mCityList = mCityList;
    }

    @Override
    public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false keeps the row XML's layout params and
        // leaves attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.kx_item_view_city, parent, false);
        return new CityViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull CityViewHolder holder, int position) {
        // Only the name is set here; the click handling is attached once, when the holder is
        // built.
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
                    // getAdapterPosition gives the row's current position, or NO_POSITION (-1)
                    // while a layout update is pending; either value is passed on unchanged.
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(getAdapterPosition(), v);
                }
            });

        }
    }
}
