/*
 * Wires WebViewActivity's views and its back icon click from a root view, and undoes that wiring
 * in unbind. The first constructor uses the window's decor view as that root.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View view7f0905f5;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Looks the views up in the activity's whole window, so these ids need to be somewhere in the
    // set content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups stop binding with an exception when the id is missing or the view has
    // another type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.web_tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.web_back_icon, "method 'onCLick'");
    view7f0905f5 = view;
    // A debounced listener drops a second tap that arrives before the first one is done, so the
    // back icon cannot fire twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.tv_title = null;

    view7f0905f5.setOnClickListener(null);
    view7f0905f5 = null;
  }
}
