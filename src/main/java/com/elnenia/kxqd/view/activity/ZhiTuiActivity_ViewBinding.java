/*
 * Connects a ZhiTuiActivity to its views: the constructor fills the activity's RecyclerView,
 * TextView and two ImageView fields, and gives three views a debouncing click listener that
 * forwards to target.onClick. It keeps the target and the three clicked views, so unbind can null
 * the activity's fields and remove the listeners. unbind works once per binding.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class ZhiTuiActivity_ViewBinding implements Unbinder {
  private ZhiTuiActivity target;

  private View view7f090615;

  private View view7f090613;

  private View view7f090616;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups below throw.
   */
  public ZhiTuiActivity_ViewBinding(ZhiTuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhiTuiActivity_ViewBinding(final ZhiTuiActivity target, View source) {
    this.target = target;

    View view;
    target.zhi_tui_ry = Utils.findRequiredViewAsType(source, R.id.zhi_tui_ry, "field 'zhi_tui_ry'", RecyclerView.class);
    target.zhi_tui_num = Utils.findRequiredViewAsType(source, R.id.zhi_tui_num, "field 'zhi_tui_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhi_tui_one, "field 'zhi_tui_one' and method 'onClick'");
    target.zhi_tui_one = Utils.castView(view, R.id.zhi_tui_one, "field 'zhi_tui_one'", ImageView.class);
    // Kept so unbind can remove this listener. The same view object is both the activity's field
    // and the click source.
    view7f090615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhi_tui_many, "field 'zhi_tui_many' and method 'onClick'");
    target.zhi_tui_many = Utils.castView(view, R.id.zhi_tui_many, "field 'zhi_tui_many'", ImageView.class);
    view7f090613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // zhi_tui_open gets only a click handler. No activity field holds it, so unbind has only its
    // listener to clear.
    view = Utils.findRequiredView(source, R.id.zhi_tui_open, "method 'onClick'");
    view7f090616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ZhiTuiActivity target = this.target;
    // The first call nulls target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhi_tui_ry = null;
    target.zhi_tui_num = null;
    target.zhi_tui_one = null;
    target.zhi_tui_many = null;

    view7f090615.setOnClickListener(null);
    view7f090615 = null;
    view7f090613.setOnClickListener(null);
    view7f090613 = null;
    view7f090616.setOnClickListener(null);
    view7f090616 = null;
  }
}
