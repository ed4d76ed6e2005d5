/*
 * Connects FlowOpenActivity's annotated view fields and its onClick handler to the views of a
 * layout, and undoes this in unbind. The one-argument constructor uses the window's decor view as
 * the root. The two-argument constructor looks up each id and casts it to the field's type. The
 * select, back and next views each get a debouncing listener that forwards to target.onClick, and
 * they are kept in fields so unbind can detach those listeners.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.flowlayout.FlowLayout;
import com.elnenia.kxqd.R;

public class FlowOpenActivity_ViewBinding implements Unbinder {
  private FlowOpenActivity target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View view7f0901a8;

  private View view7f0901a4;

  private View view7f0901ad;

  public FlowOpenActivity_ViewBinding(FlowOpenActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FlowOpenActivity_ViewBinding(final FlowOpenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted string names the field in that error.
    target.flow_open_ry = Utils.findRequiredViewAsType(source, R.id.flow_open_ry, "field 'flow_open_ry'", RecyclerView.class);
    target.flow_open_city_one = Utils.findRequiredViewAsType(source, R.id.flow_open_city_one, "field 'flow_open_city_one'", TextView.class);
    target.flow_open_city_two = Utils.findRequiredViewAsType(source, R.id.flow_open_city_two, "field 'flow_open_city_two'", TextView.class);
    target.flow_open_city_three = Utils.findRequiredViewAsType(source, R.id.flow_open_city_three, "field 'flow_open_city_three'", TextView.class);
    target.flow_open_city_four = Utils.findRequiredViewAsType(source, R.id.flow_open_city_four, "field 'flow_open_city_four'", TextView.class);
    target.flow_open_city_name = Utils.findRequiredViewAsType(source, R.id.flow_open_city_name, "field 'flow_open_city_name'", EditText.class);
    target.flow_open_flow = Utils.findRequiredViewAsType(source, R.id.flow_open_flow, "field 'flow_open_flow'", FlowLayout.class);
    target.flow_open_describe = Utils.findRequiredViewAsType(source, R.id.flow_open_describe, "field 'flow_open_describe'", TextView.class);
    target.flow_open_page = Utils.findRequiredViewAsType(source, R.id.flow_open_page, "field 'flow_open_page'", TextView.class);
    // The three buttons share the single onClick method, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.flow_open_city_select, "method 'onClick'");
    view7f0901a8 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap on next does not skip two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.flow_open_back, "method 'onClick'");
    view7f0901a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.flow_open_next, "method 'onClick'");
    view7f0901ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FlowOpenActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer references views after unbind.
    target.flow_open_ry = null;
    target.flow_open_city_one = null;
    target.flow_open_city_two = null;
    target.flow_open_city_three = null;
    target.flow_open_city_four = null;
    target.flow_open_city_name = null;
    target.flow_open_flow = null;
    target.flow_open_describe = null;
    target.flow_open_page = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
    view7f0901a4.setOnClickListener(null);
    view7f0901a4 = null;
    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;
  }
}
