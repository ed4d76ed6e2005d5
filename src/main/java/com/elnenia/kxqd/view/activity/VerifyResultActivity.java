package com.elnenia.kxqd.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.elnenia.kxqd.R;

import common.app.core.ui.base.BaseActivity;
import common.app.core.ui.widget.title.bar.TitleBar;

/**
 * Result screen with no data. Its only action closes it.
 */
public class VerifyResultActivity extends BaseActivity {

    @OnClick({R.id.confirm})
    public void onClick(View view) {
        // The guard stops other ids, if ever added to @OnClick, from finishing the screen.
        if (R.id.confirm == view.getId()) {
            finish();
        }
    }

    @Override
    public void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verify_result);
    }

    @Override
    public void initTitle() {
        TitleBar titleBarView = new TitleBar(this);
        titleBarView.setTitle(R.string.loan_manager_verify);
        titleBarView.build();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }
}
