/*
 * Lists province names in a RecyclerView from a list fixed at construction and reports row taps by
 * adapter position to one optional listener. Each ProvinceViewHolder binds its TextView with
 * Butter Knife and attaches its click listener in its constructor, so onBindViewHolder only sets
 * the name. The listener is looked up on each tap, so it can be set at any time; with none set,
 * taps are ignored.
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
import com.elnenia.kxqd.bean.Province;

import java.util.List;

public class KxProvinceAdapter extends RecyclerView.Adapter<KxProvinceAdapter.ProvinceViewHolder> {

    private Context mContext;
    private List<Province.DataBean> mProvinceList;
    private OnItemClickListener onItemClickListener;

    public KxProvinceAdapter(Context mContext, List<Province.DataBean> mProvinceList) {
        this.mContext = mContext;
        // The list reference is kept and must be non-null, since getItemCount calls size on it.
        this.mProvinceList = mProvinceList;
    }

    @Override
    public ProvinceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the row XML's layout params
        // and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.kx_item_view_province, parent, false);
        return new ProvinceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProvinceViewHolder holder, int position) {
        // Only the name text changes per bind; the click handling stays as set when the holder was
        // created.
        holder.mProvinceNameTv.setText(mProvinceList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mProvinceList.size();
    }

    /**
     * @描述信息 省份的封装的holder
     */
    public class ProvinceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.province_name)
        TextView mProvinceNameTv;

        public ProvinceViewHolder(@NonNull View itemView) {
            super(itemView);
            // Butter Knife fills mProvinceNameTv here, before any bind call reads it.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The current adapter position is read at tap time and may be NO_POSITION (-1)
                    // during a pending layout update; it is forwarded unchanged.
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(getAdapterPosition(), view);
                }
            });

        }
    }

    /**
     * Replaces any earlier listener; passing null makes taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
