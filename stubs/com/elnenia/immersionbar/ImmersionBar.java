// Stand-in for the elnenia immersionbar wrapper (not served on Maven Central): hands on to the served com.gyf.immersionbar.ImmersionBar.
package com.elnenia.immersionbar;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class ImmersionBar {
    private final com.gyf.immersionbar.ImmersionBar bar;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar) {
        this.bar = bar;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity));
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(fragment));
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        bar.statusBarDarkFont(dark);
        return this;
    }

    public void init() {
        bar.init();
    }
}
