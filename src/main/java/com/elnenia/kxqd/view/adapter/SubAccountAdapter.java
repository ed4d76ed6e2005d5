/*
 * Renders sub-account rows with a name, a mobile number and two status toggles, and forwards taps
 * to the listener given to setOnItemClickListener. convert paints the background of each toggle
 * from the login and distribute status values, then attaches four click handlers on each bind. The
 * toggle handlers pass the account id and its current status, so the listener decides the new
 * state. The edit handler passes the adapter position and the delete handler passes the id. Paging
 * support comes from the LoadMoreModule the class implements.
 */
package com.elnenia.kxqd.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.SalesManBean;

public class SubAccountAdapter extends BaseQuickAdapter<SalesManBean, BaseViewHolder> implements LoadMoreModule {

    public SubAccountAdapter() {
        super(R.layout.item_sub_account);
    }


    @Override
    protected void convert(BaseViewHolder holder, SalesManBean salesManBean) {
        holder.setText(R.id.item_sub_account_name, salesManBean.getName())
                .setText(R.id.item_sub_account_moblie, salesManBean.getMobile());
        ImageView imageView = (ImageView)holder.findView(R.id.item_sub_account_login_stat);
        ImageView imageView1 = (ImageView)holder.findView(R.id.item_sub_account_fp_stat);
        // Status 1 shows pop_swich_false; any other value, including 0, shows pop_swich_true. The
        // distribute toggle below follows the same mapping.
        if(salesManBean.getLogin_status() == 1){
            holder.setBackgroundResource(R.id.item_sub_account_login_stat,R.drawable.pop_swich_false);
        }else {
            holder.setBackgroundResource(R.id.item_sub_account_login_stat,R.drawable.pop_swich_true);
        }
        if(salesManBean.getDistribute_status() == 1){
            holder.setBackgroundResource(R.id.item_sub_account_fp_stat,R.drawable.pop_swich_false);
        }else {
            holder.setBackgroundResource(R.id.item_sub_account_fp_stat,R.drawable.pop_swich_true);
        }

        RelativeLayout mUpdateLayout = (RelativeLayout) holder.findView(R.id.item_sub_account_update);
        // Listeners are replaced on every bind, so each closure captures the salesManBean
        // currently shown in this row.
        mUpdateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, so it stays current if rows shifted after
                // binding; it can be RecyclerView.NO_POSITION if the row is no longer bound.
                onItemClickListener.onUpdateClick(holder.getAdapterPosition());
            }
        });

        RelativeLayout mDelLayout = (RelativeLayout) holder.findView(R.id.item_sub_account_delete);
        mDelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onDeleteClick(salesManBean.getId());
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onLoginClick(salesManBean.getId(),salesManBean.getLogin_status());
            }
        });

        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onFpClick(salesManBean.getId(),salesManBean.getDistribute_status());
            }
        });

    }

    /**
     * Every click handler calls this directly, so it must be set before the first tap.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onDeleteClick(int id);

        void onUpdateClick(int position);

        void onLoginClick(int id,int status);

        void onFpClick(int id,int status);
    }
}
