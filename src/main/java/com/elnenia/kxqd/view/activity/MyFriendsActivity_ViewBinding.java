/*
 * Binds MyFriendsActivity's header views to its fields and routes five tappable views to its click
 * handlers, then reverses both on unbind. Views that only receive a listener are not stored on the
 * activity. The binding keeps them in its own fields solely so unbind can take the listeners off
 * again. All lookups run against one root, and any missing or wrongly typed id fails during
 * construction.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class MyFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null means unbind has already run.
   */
  private MyFriendsActivity target;

  /**
   * The rl_invitation header, held only for unbinding; the other four view fields hold rl_friends,
   * iv_back, my_line_cope and my_code_cope the same way.
   */
  private View view7f0904b2;

  private View view7f0904b0;

  private View view7f0902d4;

  private View view7f0903e5;

  private View view7f0903d8;

  /**
   * Uses the decor view as root, so the content view must be set before this binding is made.
   */
  public MyFriendsActivity_ViewBinding(MyFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFriendsActivity_ViewBinding(final MyFriendsActivity target, View source) {
    this.target = target;

    View view;
    target.tvInvitation = Utils.findRequiredViewAsType(source, R.id.tv_invitation, "field 'tvInvitation'", TextView.class);
    // The underline views are used as plain View, so no type check is done on them.
    target.viewInvitation = Utils.findRequiredView(source, R.id.view_invitation, "field 'viewInvitation'");
    target.tvFriends = Utils.findRequiredViewAsType(source, R.id.tv_friends, "field 'tvFriends'", TextView.class);
    target.viewFriends = Utils.findRequiredView(source, R.id.view_friends, "field 'viewFriends'");
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.my_invitation_code, "field 'tvCode'", TextView.class);
    target.my_invitation_line = Utils.findRequiredViewAsType(source, R.id.my_invitation_line, "field 'my_invitation_line'", TextView.class);
    // This view is found only for its listener, so the lookup description names a method and not a
    // field.
    view = Utils.findRequiredView(source, R.id.rl_invitation, "method 'onInvitationClick'");
    view7f0904b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handlers take no argument, so each view needs its own listener rather than one
        // shared handler that checks the id.
        target.onInvitationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_friends, "method 'onFriendsClick'");
    view7f0904b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFriendsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view7f0902d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_line_cope, "method 'onLineClick'");
    view7f0903e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_code_cope, "method 'onCodeClick'");
    view7f0903d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyFriendsActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvitation = null;
    target.viewInvitation = null;
    target.tvFriends = null;
    target.viewFriends = null;
    target.tvCount = null;
    target.tvCode = null;
    target.my_invitation_line = null;

    // Detaching each listener releases its captured reference to the activity.
    view7f0904b2.setOnClickListener(null);
    view7f0904b2 = null;
    view7f0904b0.setOnClickListener(null);
    view7f0904b0 = null;
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
    view7f0903e5.setOnClickListener(null);
    view7f0903e5 = null;
    view7f0903d8.setOnClickListener(null);
    view7f0903d8 = null;
  }
}
