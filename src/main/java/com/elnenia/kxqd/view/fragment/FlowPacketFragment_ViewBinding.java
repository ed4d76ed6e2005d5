/*
 * Connects a FlowPacketFragment to the views of its inflated layout and later disconnects it. The
 * constructor fills six of the fragment's view fields, looking each one up by id and checking its
 * type. It also routes taps on the flow_packet_more view to the fragment's onClick. unbind
 * reverses both steps and can succeed only once per binding.
 */
package com.elnenia.kxqd.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.androidx.XBanner;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.view.widget.ShadowViewLayout;

public class FlowPacketFragment_ViewBinding implements Unbinder {
    private FlowPacketFragment target;

    /**
     * Held only so unbind can remove the click listener; the fragment itself gets no field for
     * this view.
     */
    private View flowPacketMoreView;

    public FlowPacketFragment_ViewBinding(final FlowPacketFragment target, View source) {
        this.target = target;

        View view;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.flow_packet_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.flow_packet_my_ry = Utils.findRequiredViewAsType(source, R.id.flow_packet_my_ry, "field 'flow_packet_my_ry'", RecyclerView.class);
        target.flow_packet_ry = Utils.findRequiredViewAsType(source, R.id.flow_packet_ry, "field 'flow_packet_ry'", RecyclerView.class);
        target.flow_packet_vx_tv = Utils.findRequiredViewAsType(source, R.id.flow_packet_vx_tv, "field 'flow_packet_vx_tv'", TextView.class);
        target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'mXBanner'", XBanner.class);
        target.flow_packet_my = Utils.findRequiredViewAsType(source, R.id.flow_packet_my, "field 'flow_packet_my'", ShadowViewLayout.class);
        view = Utils.findRequiredView(source, R.id.flow_packet_more, "method 'onClick'");
        flowPacketMoreView = view;
        // The listener passes the tapped view on, so onClick can tell which view was pressed by
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FlowPacketFragment target = this.target;
        // A second call throws instead of doing nothing, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.flow_packet_my_ry = null;
        target.flow_packet_ry = null;
        target.flow_packet_vx_tv = null;
        target.mXBanner = null;
        target.flow_packet_my = null;

        // Dropping the listener stops the view from keeping the fragment reachable through the
        // anonymous class that captured target.
        flowPacketMoreView.setOnClickListener(null);
        flowPacketMoreView = null;
    }
}
