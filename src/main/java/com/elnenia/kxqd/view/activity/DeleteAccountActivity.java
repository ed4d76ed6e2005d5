/*
 * Shows the account-deletion page: an optional link to the deletion notice, and a confirm button
 * that opens a confirmation dialog the user cannot dismiss by cancelling. Only the dialog's own
 * confirm button asks the presenter to delete the account. The presenter receives this activity
 * when initView creates it.
 */
package com.elnenia.kxqd.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnenia.base.dialog.ApplicationDialog;
import com.elnenia.base.utils.ActivityController;
import com.elnenia.base.utils.DisplayUtil;
import com.elnenia.base.utils.ToastUtil;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.presenter.IKxDeleteAccountPresenter;
import com.elnenia.kxqd.presenter.impl.DeleteAccountPresenterImpl;
import com.elnenia.kxqd.utils.UserUtil;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.widget.navigation.NavigationBar;

/**
 * 注销账号. The settings item may pass its page as "link_url" (the deletion notice). After a
 * confirmed deletion the user is signed out and only LoginActivity remains.
 */
public class DeleteAccountActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in initView with this activity, so onClick relies on initView having run.
     */
    private IKxDeleteAccountPresenter mPresenter;
    /**
     * Replaced each time the confirm button builds a new dialog; the dialog's own buttons dismiss
     * whichever dialog is stored here.
     */
    private ApplicationDialog mDeleteAccountDialog;
    /**
     * Null or empty when the intent carried no link_url; the link view is hidden in that case, so
     * onClick never opens an empty page.
     */
    private String linkUrl;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_delete_account);
    }

    @Override
    protected void initView() {
        linkUrl = getIntent().getStringExtra("link_url");
        TextView delete_account_link = viewById(R.id.delete_account_link);
        // The notice link shows only when the settings item gave a page.
        delete_account_link.setVisibility(TextUtils.isEmpty(linkUrl) ? View.GONE : View.VISIBLE);
        delete_account_link.setOnClickListener(this);
        viewById(R.id.delete_account_confirm).setOnClickListener(this);
        mPresenter = new DeleteAccountPresenterImpl(this);
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .setTitle("注销账号")
                .builder();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete_account_link:
                WebViewActivity.goIntent(this, "注销须知", linkUrl);
                break;
            case R.id.delete_account_confirm:
                buildDeleteAccountDialog();
                break;
        }
    }

    /**
     * 构建注销账号弹窗
     */
    private void buildDeleteAccountDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.kx_dialog_view_no_title_tip, null);
        TextView tipTextTv = contentView.findViewById(R.id.tip_text);
        TextView ignoreTv = contentView.findViewById(R.id.ignore);
        TextView confirmTv = contentView.findViewById(R.id.confirm);

        tipTextTv.setText("确认注销账号？注销后账号信息将无法恢复。");
        tipTextTv.setTextSize(16f);
        ignoreTv.setText("取消");
        confirmTv.setText("注销");
        confirmTv.setTextColor(getResources().getColor(R.color.colorPrimary));

        // The listeners read mDeleteAccountDialog when clicked, which is after the assignment
        // below, so the field is set by then.
        ignoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeleteAccountDialog.dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request is sent, so it closes whatever the
                // request's outcome.
                mDeleteAccountDialog.dismiss();
                mPresenter.deleteAccount();
            }
        });

        // setCancelAble(false) keeps the dialog open on back presses and outside taps, so only the
        // two buttons close it; the width is 260 dp and the height wraps the content.
        mDeleteAccountDialog = new ApplicationDialog.Builder(this, R.style.UnbundledAccountTipDialog)
                .setContentView(contentView)
                .setWidthAndHeight((int) DisplayUtil.dp2px(260), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    public void onDeleteAccountSuccess() {
        ToastUtil.showToast(this, "账号已注销");
        UserUtil.userSignOut();
        // Starting LoginActivity before finishing the rest leaves a screen to land on once every
        // open activity is closed.
        startActivity(LoginActivity.class);
        ActivityController.finishAll();
    }
}
