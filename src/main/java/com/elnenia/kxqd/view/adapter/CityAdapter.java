/*
 * Shows a list of City entries in a RecyclerView, one row per entry. onCreateViewHolder inflates
 * item_view_city and wraps it in a CityViewHolder, whose constructor binds the name TextView and
 * installs a click handler. onBindViewHolder then writes the name of the entry at the given
 * position. Row clicks go, with the adapter position, to clickListener, which callers set after
 * construction and may leave null.
 */
package com.elnenia.kxqd.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnenia.kxqd.R;

import app.core.base.listener.OnItemChildClickListener;
import app.core.module.bean.City;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {

    public Context context;
    /**
     * Stored as given rather than copied, so a caller that changes this list must notify the
     * adapter, because getItemCount reads its size directly.
     */
    public List<City> cities;

    public CityAdapter(Context context, List<City> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_city, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        TextView mCityNameTv = holder.mCityNameTv;
        // A missing entry is not allowed
        if (cities.get(position) == null) {
            // throw null raises a NullPointerException, so a null entry stops binding instead of
            // showing an empty row.
            throw null;
        }
        mCityNameTv.setText(cities.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.city_name)
        public TextView mCityNameTv;

        public CityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after the holders exist still
                    // gets clicks; getAdapterPosition can pass NO_POSITION (-1) for a row that is
                    // being removed.
                    if (clickListener != null) {
                        clickListener.onItemClick(getAdapterPosition(), v);
                    }
                }
            });
        }
    }

    public OnItemChildClickListener clickListener;
}
