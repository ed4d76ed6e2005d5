/*
 * Connects MainActivity's bottom_navigation and bottom_button views to its fields and sends
 * bottom_button clicks to MainActivity.onClick. unbind clears the fields and the listener, after
 * which the binding can't be used again.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;
import com.elnenia.kxqd.view.widget.bottomNavi.BottomNavigationBar;

public class MainActivity_ViewBinding implements Unbinder {
	private MainActivity target;

	private View bottomButtonView;

	public MainActivity_ViewBinding(final MainActivity target) {
		// With no source view given, lookups search the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	public MainActivity_ViewBinding(final MainActivity target, final View source) {
		this.target = target;

		target.mBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'mBottomNavigationBar'", BottomNavigationBar.class);
		View view;
		// A missing view fails at once with an error naming the field and method in this text.
		view = Utils.findRequiredView(source, R.id.bottom_button, "field 'bottom_button' and method 'onClick'");
		target.bottom_button = Utils.castView(view, R.id.bottom_button, "field 'bottom_button'", ImageView.class);
		bottomButtonView = view;
		// The debouncing listener drops fast repeat taps, so onClick doesn't run twice for a
		// double tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(final View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		final MainActivity target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing target first makes a second unbind throw instead of running twice.
		this.target = null;

		target.mBottomNavigationBar = null;
		target.bottom_button = null;

		bottomButtonView.setOnClickListener(null);
		bottomButtonView = null;
	}
}
