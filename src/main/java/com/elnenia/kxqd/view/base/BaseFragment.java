/*
 * Fragment counterpart of BaseActivity. onCreateView takes the root view the subclass inflates and
 * binds ButterKnife to it. It then runs initView and initData only when getIntentData returns
 * true. The IKxBaseSignView callbacks go to LoadingDialog, toasts and the forced sign-out dialog,
 * each given the host activity from getActivity().
 */
package com.elnenia.kxqd.view.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elnenia.base.utils.ToastUtil;
import com.elnenia.kxqd.view.dialog.LoadingDialog;
import com.elnenia.kxqd.view.dialog.LogoutDialog;
import com.elnenia.kxqd.view.iview.IKxBaseSignView;

public abstract class BaseFragment extends Fragment implements IKxBaseSignView {
    private View rootView;
    private Unbinder mUnbinder;

    protected abstract View setContentView(LayoutInflater inflater, @Nullable ViewGroup container);

    protected abstract void initView();

    protected void initData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept because viewById(Integer) searches it, so calling that before
        // onCreateView has run throws NullPointerException.
        rootView = setContentView(inflater, container);
        // Binding must follow inflation so that ButterKnife finds the annotated views inside
        // rootView.
        mUnbinder = ButterKnife.bind(this, rootView);
        if (getIntentData()) {
            initView();
            initData();
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Reads the arguments; returning false skips view and data initialisation.
     */
    protected boolean getIntentData() {
        return true;
    }

    protected void startActivity(Class<?> cls) {
        startActivity(cls, null, -1);
    }

    protected void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(cls, bundle, -1);
    }

    protected void startActivity(Class<?> cls, int requestCode) {
        startActivity(cls, null, requestCode);
    }

    /**
     * The Intent is built from getActivity(), so the fragment must be attached. The -1 passed by
     * the shorter overloads means no result is delivered.
     */
    protected void startActivity(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    protected <T extends View> T viewById(Integer id) {
        return rootView.findViewById(id);
    }

    /**
     * Searches inside any given view, for example a dialog or list item layout, instead of
     * rootView.
     */
    protected <T extends View> T viewById(View view, Integer id) {
        return view.findViewById(id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }

    @Override
    public void showDialog() {
        // getActivity() returns null when the fragment is detached, and that value is passed on to
        // LoadingDialog unchanged.
        LoadingDialog.build(getActivity());
    }

    @Override
    public void hiddenDialog() {
        LoadingDialog.dismiss();
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showToast(getActivity(), errorMsg);
    }

    @Override
    public void onTokenInvalid() {
        LogoutDialog.buildForceSignOutDialog(getActivity());
    }
}
