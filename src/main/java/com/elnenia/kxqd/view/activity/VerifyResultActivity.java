/*
 * Screen with a single confirm button that closes it: setContentView loads the layout, initTitle
 * builds a navigation bar with its title string, and initData and initView do nothing.
 */
package com.elnenia.kxqd.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.elnenia.kxqd.R;

import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.widget.navigation.NavigationBar;

public class VerifyResultActivity extends BaseActivity {

    @OnClick({R.id.confirm})
    public void onClick(View view) {
        // Only the confirm id finishes the activity; any other view routed here is ignored.
        if (R.id.confirm == view.getId()) {
            finish();
        }
    }

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verify_result);
    }

    @Override
    public void initTitle() {
        new NavigationBar.Builder(this)
                .setTitle(R.string.loan_manager_verify)
                .builder();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }
}
