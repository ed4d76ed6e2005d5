/*
 * Connects InviteRecordActivity's radio button, refresh layout and list to the inflated source
 * view, and sends clicks on both radio buttons to target.onClick. unbind clears those fields and
 * listeners once. Only this_month_radio_button is stored in a target field; the history button is
 * kept here just so its listener can be removed.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.elnenia.kxqd.R;

import f.c.b_2;
import f.c.c_2;

public class InviteRecordActivity_ViewBinding implements Unbinder {
  public InviteRecordActivity target;

  public View thisMonthView;

  public View historyRecordView;

  public InviteRecordActivity_ViewBinding(final InviteRecordActivity target, View source) {
    this.target = target;

    View view;
    view = c_2.b(source, R.id.this_month_radio_button, "field 'mThisMonthRb' and method 'onClick'");
    target.mThisMonthRb = c_2.a(view, R.id.this_month_radio_button, "field 'mThisMonthRb'", RadioButton.class);
    thisMonthView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.mRefreshLayout = c_2.c(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mInviteRecordRv = c_2.c(source, R.id.invite_record_recycler_view, "field 'mInviteRecordRv'", RecyclerView.class);
    view = c_2.b(source, R.id.history_record_radio_button, "method 'onClick'");
    historyRecordView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InviteRecordActivity target = this.target;
    // A second call throws here. Once unbind has run, finishRefresh's null check on mRefreshLayout
    // is what keeps it from failing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThisMonthRb = null;
    target.mRefreshLayout = null;
    target.mInviteRecordRv = null;

    thisMonthView.setOnClickListener(null);
    thisMonthView = null;
    historyRecordView.setOnClickListener(null);
    historyRecordView = null;
  }
}
