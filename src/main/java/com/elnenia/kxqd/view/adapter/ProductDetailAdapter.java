/*
 * Binds each AA item into an item_product_detail row for a list with load-more paging. It copies
 * getTitle into the title view and the item's getContext value into the content view.
 */
package com.elnenia.kxqd.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.AA;

import org.jetbrains.annotations.NotNull;

public class ProductDetailAdapter extends BaseQuickAdapter<AA, BaseViewHolder> implements LoadMoreModule {
    public ProductDetailAdapter() {
        super(R.layout.item_product_detail);
    }
    @Override
    protected void convert(@NotNull BaseViewHolder holder, AA s) {
        holder.setText(R.id.item_product_detail_title,s.getTitle());
        TextView textView = holder.getView(R.id.item_product_detail_content);
        // getContext here is the item's own accessor, not the adapter's Context lookup used in
        // other adapters.
        textView.setText(s.getContext());
    }
}
