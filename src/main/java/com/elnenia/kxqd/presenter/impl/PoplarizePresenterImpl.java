/*
 * Loads a tag list for PopularizeFragment through KxHomeModelImpl: setTagsList shows the dialog,
 * sends the caller's map, and on success logs the body, hides the dialog and parses it into
 * BaseData. Code 200 passes TagListBean data to the fragment, 401 calls onTokenInvalid, and any
 * other code or a network error only hides the dialog, with no message shown.
 */
package com.elnenia.kxqd.presenter.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.bean.TagListBean;
import com.elnenia.kxqd.model.IKxHomeModel;
import com.elnenia.kxqd.model.impl.KxHomeModelImpl;
import com.elnenia.kxqd.presenter.PoplarizePresenter;
import com.elnenia.kxqd.view.fragment.PopularizeFragment;

import java.util.Map;

public class PoplarizePresenterImpl implements PoplarizePresenter {

    private PopularizeFragment mView;
    private IKxHomeModel mModel;

    public PoplarizePresenterImpl(PopularizeFragment popularizeFragment) {
        this.mView = popularizeFragment;
        mModel = new KxHomeModelImpl();
    }

    @Override
    public void setTagsList(Map<String, Object> imap) {
        mView.showDialog();
        mModel.setTagsList(imap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The raw body is logged before parsing, under the tag setTagsList.
                Log.i("setTagsList", "onSuccess: " + response.body());
                mView.hiddenDialog();
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (base.getCode() == 200) {
                    TagListBean tagList = new Gson().fromJson(response.body(), new TypeToken<TagListBean>() {
                    }.getType());
                    // The fragment is updated only when both the parsed bean and its data are
                    // non-null, so a missing payload leaves setTagList uncalled.
                    if (tagList != null && tagList.getData() != null) {
                        mView.setTagList(tagList.getData());
                    }
                } else if (base.getCode() == 401) {
                    // 401 is the only failure code given its own handling here.
                    mView.onTokenInvalid();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
            }
        });
    }

}
