/*
 * Binds the identity grid into IdentitySelectActivity.identity_select_gv. It also gives the
 * confirm view a debouncing listener that calls the activity's onClick. When only the activity is
 * passed, lookups run under its window's decor view. unbind may run once: it clears the grid field
 * and removes the confirm listener.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;
import com.elnenia.kxqd.view.widget.ClassifyGridView;

public class IdentitySelectActivity_ViewBinding implements Unbinder {
  private IdentitySelectActivity target;

  private View view2131296805;

  public IdentitySelectActivity_ViewBinding(IdentitySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdentitySelectActivity_ViewBinding(final IdentitySelectActivity target, View source) {
    this.target = target;

    View view;
    // The view under this id must be a ClassifyGridView, or binding fails here.
    target.identity_select_gv = Utils.findRequiredViewAsType(source, R.id.identity_select_gv, "field 'identity_select_gv'", ClassifyGridView.class);
    view = Utils.findRequiredView(source, R.id.identity_select_confirm, "method 'onClick'");
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdentitySelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy still points to the activity after the field is cleared, so the grid field
    // can be nulled on it.
    this.target = null;

    target.identity_select_gv = null;

    view2131296805.setOnClickListener(null);
    view2131296805 = null;
  }
}
