/*
 * Serves the settings screen. It measures and clears the cache through CacheUtils on background
 * threads, using two AsyncTask subclasses, and loads the function-bar entries from the message
 * model. Each entry point shows the activity's loading dialog before starting work.
 */
package com.elnenia.kxqd.presenter.impl;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.base.utils.CacheUtils;
import com.elnenia.kxqd.bean.FunInfo;
import com.elnenia.kxqd.model.IKxMessageModel;
import com.elnenia.kxqd.model.impl.KxMessageModelImpl;
import com.elnenia.kxqd.presenter.IKxSettingPresenter;
import com.elnenia.kxqd.view.activity.SettingsActivity;

import java.util.Map;

public class KxSettingPresenterImpl implements IKxSettingPresenter {

    private SettingsActivity mView;
    private IKxMessageModel mMessageModel;

    public KxSettingPresenterImpl(SettingsActivity view) {
        mView = view;
        mMessageModel = new KxMessageModelImpl();
    }

    @Override
    public void selectCacheSize() {
        mView.showDialog();
        // A new task is created on every call because an AsyncTask instance can be executed only
        // once.
        new CacheAsyncTask().execute();
    }

    @Override
    public void clearCache() {
        mView.showDialog();
        new ClearCacheAsyncTask().execute();
    }

    @Override
    public void getFunctionBar(Map<String, Integer> params) {
        mView.showDialog();
        mMessageModel.getFunctionBar(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Unlike the other presenters, the body is parsed straight into FunInfo, which
                // carries the status code itself.
                FunInfo funInfo = new Gson().fromJson(response.body(), new TypeToken<FunInfo>(){}.getType());
                if (funInfo.getCode() == 200){
                    if (funInfo.getData() != null) {
                        mView.setFunctionBarData(funInfo.getData().getSet_list());
                    }
                }else if(funInfo.getCode()==401){
                    mView.onTokenInvalid();
                }
                // The dialog is hidden after the status branch, so it also closes for codes other
                // than 200 and 401, which are otherwise ignored.
                mView.hiddenDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
            }
        });
    }

    // 清除缓存
    private class ClearCacheAsyncTask extends AsyncTask<Object, Void, Void> {

        @Override
        protected Void doInBackground(Object... objects) {
            // Runs on a background thread, so the cache work does not block the UI; the activity
            // itself is passed to CacheUtils.
            CacheUtils.clearAllCache(mView);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // onPostExecute runs on the main thread, so the activity can update its views here.
            mView.onClearCacheSuccess();
        }
    }

    // 获取缓存大小
    private class CacheAsyncTask extends AsyncTask<Object, Void, String> {

        @Override
        protected String doInBackground(Object... objects) {
            String cacheSize = CacheUtils.getTotalCacheSize(mView);
            return cacheSize;
        }

        @Override
        protected void onPostExecute(String s) {
            // The size string returned by doInBackground arrives here on the main thread, where
            // the dialog is closed before the activity shows the size.
            mView.hiddenDialog();
            mView.onGetCacheSizeSuccess(s);
        }
    }
}
