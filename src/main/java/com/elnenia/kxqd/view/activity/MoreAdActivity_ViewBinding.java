package com.elnenia.kxqd.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

/**
 * Fills MoreAdActivity's two annotated view fields by looking up their ids under a root view, and
 * clears them on unbind. unbind can run only once and throws if it is called again.
 */
public class MoreAdActivity_ViewBinding implements Unbinder {
    private MoreAdActivity target;

    public MoreAdActivity_ViewBinding(MoreAdActivity target) {
        // Uses the activity window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public MoreAdActivity_ViewBinding(MoreAdActivity target, View source) {
        this.target = target;

        // The field description is used in the error raised when the id is missing or the view has
        // another type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.more_ad_ry = Utils.findRequiredViewAsType(source, R.id.more_ad_ry, "field 'more_ad_ry'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MoreAdActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRefreshLayout = null;
        target.more_ad_ry = null;
    }
}
