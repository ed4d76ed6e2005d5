/*
 * Shows Province entries in a RecyclerView, one name row per entry. onCreateViewHolder inflates
 * item_view_province and wraps it in a ProvinceViewHolder. That holder binds the TextView and,
 * when clickListener is set, forwards row clicks to it with the adapter position. onBindViewHolder
 * writes the name of the entry at the given position.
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
import app.core.module.bean.Province;

import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ProvinceViewHolder> {

    public Context context;
    /**
     * Stored as given rather than copied; a caller must notify the adapter after changing it,
     * because getItemCount reads its size.
     */
    public List<Province> provinces;

    public ProvinceAdapter(Context context, List<Province> provinces) {
        this.context = context;
        this.provinces = provinces;
    }

    @Override
    public ProvinceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_province, parent, false);
        return new ProvinceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProvinceViewHolder holder, int position) {
        TextView mProvinceNameTv = holder.mProvinceNameTv;
        // A missing entry is not allowed
        if (provinces.get(position) == null) {
            // throw null raises a NullPointerException, so a null province stops binding instead
            // of leaving the row blank.
            throw null;
        }
        mProvinceNameTv.setText(provinces.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return provinces.size();
    }

    public class ProvinceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.province_name)
        public TextView mProvinceNameTv;

        public ProvinceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after the holders exist still
                    // receives clicks; a row being removed can report NO_POSITION (-1).
                    if (clickListener != null) {
                        clickListener.onItemClick(getAdapterPosition(), v);
                    }
                }
            });
        }
    }

    public OnItemChildClickListener clickListener;
}
