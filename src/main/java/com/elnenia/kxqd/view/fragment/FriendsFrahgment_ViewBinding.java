/*
 * Fills the five view fields of a FriendsFrahgment from its inflated layout and clears them again.
 * Each lookup checks both id and type, so a missing or wrong view fails at binding time with a
 * message naming the field. No click listeners are attached here.
 */
package com.elnenia.kxqd.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class FriendsFrahgment_ViewBinding implements Unbinder {
    private FriendsFrahgment target;

    public FriendsFrahgment_ViewBinding(FriendsFrahgment target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.customer_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.my_invitation_line = Utils.findRequiredViewAsType(source, R.id.friends_invitation_line, "field 'my_invitation_line'", LinearLayout.class);
        target.my_invitation_re = Utils.findRequiredViewAsType(source, R.id.friends_invitation_re, "field 'my_invitation_re'", RelativeLayout.class);
        target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    }

    @Override
    public void unbind() {
        FriendsFrahgment target = this.target;
        // Binding can be released once; a repeat call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree.
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.my_invitation_line = null;
        target.my_invitation_re = null;
        target.tv_confirm = null;
    }
}
