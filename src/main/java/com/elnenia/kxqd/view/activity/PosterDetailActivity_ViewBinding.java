/*
 * Binds PosterDetailActivity's annotated fields to views in its layout, and routes clicks on the
 * share icon and the phone field to the activity's onClick. The constructor looks up each required
 * view and casts it to the field's type. unbind reverses this by nulling the fields and removing
 * both click listeners. The two clickable views are also kept in fields of their own, so unbind
 * can still reach them after the activity's fields are cleared.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class PosterDetailActivity_ViewBinding implements Unbinder {
  private PosterDetailActivity target;

  private View view7f090465;

  private View view7f090463;

  @UiThread
  public PosterDetailActivity_ViewBinding(PosterDetailActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be inside the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosterDetailActivity_ViewBinding(final PosterDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.class_poster_ry = Utils.findRequiredViewAsType(source, R.id.class_poster_ry, "field 'class_poster_ry'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.poster_detail_share, "field 'poster_detail_share' and method 'onClick'");
    target.poster_detail_share = Utils.castView(view, R.id.poster_detail_share, "field 'poster_detail_share'", ImageView.class);
    view7f090465 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.poster_detail_pic = Utils.findRequiredViewAsType(source, R.id.poster_detail_pic, "field 'poster_detail_pic'", ImageView.class);
    target.poster_detail_line = Utils.findRequiredViewAsType(source, R.id.poster_detail_line, "field 'poster_detail_line'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.poster_detail_phone, "field 'poster_detail_phone' and method 'onClick'");
    target.poster_detail_phone = Utils.castView(view, R.id.poster_detail_phone, "field 'poster_detail_phone'", EditText.class);
    view7f090463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterDetailActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.class_poster_ry = null;
    target.poster_detail_share = null;
    target.poster_detail_pic = null;
    target.poster_detail_line = null;
    target.poster_detail_phone = null;

    // Removing the listeners means the views no longer hold a reference to the activity through
    // them.
    view7f090465.setOnClickListener(null);
    view7f090465 = null;
    view7f090463.setOnClickListener(null);
    view7f090463 = null;
  }
}
