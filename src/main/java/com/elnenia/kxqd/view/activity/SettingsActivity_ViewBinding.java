/*
 * Connects SettingsActivity's view fields and click handler to views in its layout, and undoes
 * that in unbind. The one-argument constructor searches the window's decor view. The two-argument
 * constructor fills the three view fields, then attaches a debouncing listener to each of six
 * clickable views, each forwarding to target.onClick. Each clickable view is kept in a field so
 * unbind can detach its listener. unbind works once, and a second call throws.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SettingsActivity target;

  /**
   * Each of these six fields holds one clickable view only so unbind can remove its listener.
   */
  private View view7f09002c;

  private View view7f09008d;

  private View view7f090468;

  private View view7f090111;

  private View view7f090144;

  private View view7f090334;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the whole window's decor view as the search root, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
    // quoted field name is put in the message.
    target.mCacheSizeTv = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'mCacheSizeTv'", TextView.class);
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersionTv'", TextView.class);
    target.settings_ry = Utils.findRequiredViewAsType(source, R.id.settings_ry, "field 'settings_ry'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.about_us, "method 'onClick'");
    view7f09002c = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so that onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "method 'onClick'");
    view7f09008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_protocol, "method 'onClick'");
    view7f090468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache, "method 'onClick'");
    view7f090111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_account, "method 'onClick'");
    view7f090144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onClick'");
    view7f090334 = view;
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
    SettingsActivity target = this.target;
    // Guards against a second unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer points at views after unbinding.
    target.mCacheSizeTv = null;
    target.mVersionTv = null;
    target.settings_ry = null;

    // Detaches each forwarding listener before dropping the view, so the views stop referring to
    // the activity.
    view7f09002c.setOnClickListener(null);
    view7f09002c = null;
    view7f09008d.setOnClickListener(null);
    view7f09008d = null;
    view7f090468.setOnClickListener(null);
    view7f090468 = null;
    view7f090111.setOnClickListener(null);
    view7f090111 = null;
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
    view7f090334.setOnClickListener(null);
    view7f090334 = null;
  }
}
