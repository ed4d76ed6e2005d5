/*
 * Binds each ProductBean.DataBean to an item_add_product row in a load-more list. The row shows
 * the product name and either the chosen condition text or a hint built from that name.
 */
package com.elnenia.kxqd.view.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.ProductBean;

public class AddProductAdapter extends BaseQuickAdapter<ProductBean.DataBean,BaseViewHolder> implements LoadMoreModule {

    public AddProductAdapter() {
        super(R.layout.item_add_product);
    }


    @Override
    protected void convert(BaseViewHolder holder,  ProductBean.DataBean dataBean) {

        // With recycling off, a row is never reused by another item. Text set for one item
        // therefore cannot linger on a row whose item has no choice, since that branch sets only a
        // hint.
        holder.setIsRecyclable(false);
        holder.setText(R.id.item_add_product_title, dataBean.getName());
        TextView item_add_product_context = (TextView) holder.getView(R.id.item_add_product_context);

        if (TextUtils.isEmpty(dataBean.getSelectCon())) {
            item_add_product_context.setHint("选择" + dataBean.getName() + "情况");
        } else {
            item_add_product_context.setText(dataBean.getSelectCon());
        }

    }
}
