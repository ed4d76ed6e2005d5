/*
 * Binds the four form views into GetCusActivity fields. It also routes three clickable views (the
 * area picker, back and confirm) to the activity's onClick through debouncing listeners. The area
 * view is both a field and a click target, so it is found once, kept for its listener and cast to
 * TextView. unbind clears the target, nulls the four fields and detaches the three listeners, and
 * it throws if called a second time.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class GetCusActivity_ViewBinding implements Unbinder {
  private GetCusActivity target;

  private View view2131296715;

  private View view2131296716;

  private View view2131296711;

  public GetCusActivity_ViewBinding(GetCusActivity target) {
    // Without an explicit source, the lookups search the activity window's decor view, which
    // requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public GetCusActivity_ViewBinding(final GetCusActivity target, View source) {
    this.target = target;

    View view;
    target.get_cus_one = Utils.findRequiredViewAsType(source, R.id.get_cus_one, "field 'get_cus_one'", EditText.class);
    // Found as a plain View first because the same instance also gets a listener. castView then
    // checks that it is a TextView before assigning the field.
    view = Utils.findRequiredView(source, R.id.get_cus_two, "field 'get_cus_two' and method 'onClick'");
    target.get_cus_two = Utils.castView(view, R.id.get_cus_two, "field 'get_cus_two'", TextView.class);
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.get_cus_three = Utils.findRequiredViewAsType(source, R.id.get_cus_three, "field 'get_cus_three'", EditText.class);
    target.get_cus_four = Utils.findRequiredViewAsType(source, R.id.get_cus_four, "field 'get_cus_four'", EditText.class);
    // get_suc_back must exist in this screen's layout, or binding fails here with the method
    // description.
    view = Utils.findRequiredView(source, R.id.get_suc_back, "method 'onClick'");
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_cus_confirm, "method 'onClick'");
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local variable before this.target is nulled, so the field clearing below can
    // still reach the activity.
    GetCusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.get_cus_one = null;
    target.get_cus_two = null;
    target.get_cus_three = null;
    target.get_cus_four = null;

    // Removing the listeners matters because each one holds the activity through the final target
    // captured by its anonymous class.
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
  }
}
