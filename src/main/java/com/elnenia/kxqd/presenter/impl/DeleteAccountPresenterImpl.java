/*
 * Submits an account-deletion request for DeleteAccountActivity. deleteAccount shows a dialog and
 * calls DeleteAccountModelImpl. On reply it hides the dialog and branches on the status code from
 * a BaseData parse, and a network failure shows a fixed error message.
 */
package com.elnenia.kxqd.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.model.IKxSettingModel;
import com.elnenia.kxqd.model.impl.DeleteAccountModelImpl;
import com.elnenia.kxqd.presenter.IKxDeleteAccountPresenter;
import com.elnenia.kxqd.view.activity.DeleteAccountActivity;

public class DeleteAccountPresenterImpl implements IKxDeleteAccountPresenter {
    /**
     * The field is typed as the settings-model interface even though the instance comes from
     * DeleteAccountModelImpl, so only methods declared on IKxSettingModel, such as deleteAccount,
     * can be called.
     */
    private IKxSettingModel mModel;
    private DeleteAccountActivity mView;

    public DeleteAccountPresenterImpl(DeleteAccountActivity view) {
        this.mView = view;
        this.mModel = new DeleteAccountModelImpl();
    }

    //申请注销账户
    @Override
    public void deleteAccount() {
        mView.showDialog();
        mModel.deleteAccount(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // 200 and 401 are handled specifically; any other code shows the data field.
                if (data.getCode() == 200) {
                    mView.onDeleteAccountSuccess();
                } else if (data.getCode() == 401) {
                    mView.onTokenInvalid();
                } else {
                    // Prefixing "" makes a null data field show as the text "null" rather than
                    // throwing.
                    mView.showError("" + data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络错误");
            }
        });
    }
}
