/*
 * Binds TransitionRecordActivity's eight view fields and sends clicks on the three tab areas to
 * its onClick, then reverses this in unbind. The constructor finds each required view under the
 * given root and throws if any is missing. The three tab area views are kept in fields so their
 * listeners can be removed later. unbind clears the target first, so a second call throws.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class TransitionRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private TransitionRecordActivity target;

  /**
   * These three fields hold the clickable tab areas only for removing their listeners in unbind.
   */
  private View view7f090311;

  private View view7f09039d;

  private View view7f0904a9;

  @UiThread
  public TransitionRecordActivity_ViewBinding(TransitionRecordActivity target) {
    // Searches from the decor view, so it must be created after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransitionRecordActivity_ViewBinding(final TransitionRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mTransitionRecordRv = Utils.findRequiredViewAsType(source, R.id.transition_record_recycler_view, "field 'mTransitionRecordRv'", RecyclerView.class);
    target.mMinTextTv = Utils.findRequiredViewAsType(source, R.id.min_text, "field 'mMinTextTv'", TextView.class);
    // findRequiredView returns a plain View, so the tab underline fields get no type check.
    target.mMinTabV = Utils.findRequiredView(source, R.id.min_tab, "field 'mMinTabV'");
    target.mRightTextTv = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'mRightTextTv'", TextView.class);
    target.mRightTabV = Utils.findRequiredView(source, R.id.right_tab, "field 'mRightTabV'");
    target.mLeftTextTv = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'mLeftTextTv'", TextView.class);
    target.mLeftTabV = Utils.findRequiredView(source, R.id.left_tab, "field 'mLeftTabV'");
    // left_view, min_view and right_view take the clicks. The text and underline views bound above
    // are only restyled by checkStatus.
    view = Utils.findRequiredView(source, R.id.left_view, "method 'onClick'");
    view7f090311 = view;
    // Debounced so that a rapid double tap causes one tab reset and one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so that onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.min_view, "method 'onClick'");
    view7f09039d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_view, "method 'onClick'");
    view7f0904a9 = view;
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
    TransitionRecordActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references, so its hiddenDialog null check sees the refresh
    // layout as gone.
    target.mRefreshLayout = null;
    target.mTransitionRecordRv = null;
    target.mMinTextTv = null;
    target.mMinTabV = null;
    target.mRightTextTv = null;
    target.mRightTabV = null;
    target.mLeftTextTv = null;
    target.mLeftTabV = null;

    // Removes each forwarding listener before dropping the view reference.
    view7f090311.setOnClickListener(null);
    view7f090311 = null;
    view7f09039d.setOnClickListener(null);
    view7f09039d = null;
    view7f0904a9.setOnClickListener(null);
    view7f0904a9 = null;
  }
}
