/*
 * Drives the message fragment's server requests: each public method shows the view's loading
 * dialog, hands the request to a model together with a StringCallback, and on reply hides the
 * dialog and routes the JSON to one view callback. Every reply is parsed in two passes with Gson,
 * first as BaseData to read the status code, then, on 200, as the bean for that endpoint. Code 401
 * always goes to onTokenInvalid, and the remaining codes show the text of BaseData's data field.
 * The fragment passed to the constructor is the only state the callbacks share.
 */
package com.elnenia.kxqd.presenter.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.bean.FilterBean;
import com.elnenia.kxqd.bean.FollowBean;
import com.elnenia.kxqd.bean.MessageBean;
import com.elnenia.kxqd.bean.RecordBean;
import com.elnenia.kxqd.bean.RecordCountBean;
import com.elnenia.kxqd.model.FilterModel;
import com.elnenia.kxqd.model.NewsModel;
import com.elnenia.kxqd.model.impl.FilterModelImpl;
import com.elnenia.kxqd.model.impl.NewsModelImpl;
import com.elnenia.kxqd.presenter.IKxMessagePresenter;
import com.elnenia.kxqd.view.fragment.MyNewsFragment;

import java.util.Map;

public class MessagePresenterImpl implements IKxMessagePresenter {

    private MyNewsFragment mView;
    /**
     * Serves every request in this presenter except fieldList, which goes through filterModel
     * instead.
     */
    private NewsModel mModel;
    private FilterModel filterModel;

    /**
     * Both models are created here, so the fragment is the only dependency passed in, and the
     * presenter keeps it for its whole life.
     */
    public MessagePresenterImpl(MyNewsFragment view) {
        this.mView = view;
        this.mModel = new NewsModelImpl();
        this.filterModel = new FilterModelImpl();
    }

    @Override
    public void selectMessage(Map<String, Integer> params) {
        // The dialog is shown before the request starts; both onSuccess and onError hide it again,
        // so every reply path closes it.
        mView.showDialog();
        mModel.selectMessage(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                // This first pass only reads code and data; the endpoint bean is parsed from the
                // same body afterwards, so the JSON is parsed twice on a 200 reply.
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                if (baseData.getCode() == 200) {
                    MessageBean bean = new Gson().fromJson(response.body(), new TypeToken<MessageBean>() {
                    }.getType());
                    // The view is called on every 200 reply, and gets null when the reply carries
                    // no data object.
                    if (null != bean.getData()) mView.onGetMessageSuccess(bean.getData());
                    else mView.onGetMessageSuccess(null);
                } else if (baseData.getCode() == 401) {
                    mView.onTokenInvalid();
                } else {
                    // The server's data field becomes the error text; concatenating with an empty
                    // string turns a null data into the text "null".
                    mView.showError(baseData.getData() + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                // A transport failure shows a fixed message instead of server text.
                mView.showError("服务器错误");
            }
        });
    }

    @Override
    public void readMessage(Map<String, Integer> params, int position) {
        mView.showDialog();
        mModel.readMessage(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                // Uses BaseData.class directly instead of a TypeToken, which gives the same result
                // for a non-generic class.
                BaseData baseData = new Gson().fromJson(response.body(), BaseData.class);
                if (baseData.getCode() == 200) {
                    mView.onReadMessageSuccess(position);
                } else if (baseData.getCode() == 401) {
                    mView.onTokenInvalid();
                } else {
                    mView.showError(baseData.getData() + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("标记失败");
            }
        });
    }

    @Override
    public void readMessageAll() {
        mView.showDialog();
        mModel.readMessageAll(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData bean = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                if (bean.getCode() != 200) {
                    if (bean.getCode() == 401) {
                        mView.onTokenInvalid();
                    } else {
                        mView.showError(bean.getData() + "");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
            }
        });
    }

    /**
     * Only a 200 reply with a data object reaches onFollowupCountSuccess; an empty 200 reply and a
     * transport error both end with only the dialog hidden.
     */
    @Override
    public void followupCount() {
        mView.showDialog();
        mModel.followupCount(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The raw reply body is logged before it is parsed.
                Log.i("followupCount", "onSuccess: "+response.body());
                mView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                if (baseData.getCode() == 200) {
                    FollowBean followBean = new Gson().fromJson(response.body(), new TypeToken<FollowBean>() {
                    }.getType());
                    if (null != followBean.getData()) mView.onFollowupCountSuccess(followBean.getData());
                } else if (baseData.getCode() == 401) {
                    mView.onTokenInvalid();
                } else {
                    mView.showError(baseData.getData() + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
            }
        });
    }

    @Override
    public void selectRecordList(Map<String, Object> params) {
        mView.showDialog();
        mModel.selectRecordList(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("selectRecordList", "onSuccess: " + response.body());
                mView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                if (baseData.getCode() == 200) {
                    RecordBean bean = new Gson().fromJson(response.body(), new TypeToken<RecordBean>() {
                    }.getType());
                    // A 200 reply without a data object gives the view no callback.
                    if (null != bean && null != bean.getData()) mView.onGetRecordSuccess(bean.getData().getList());
                } else if (baseData.getCode() == 401) {
                    mView.onTokenInvalid();
                } else {
                    mView.showError(baseData.getData() + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络异常");
            }
        });
    }

    @Override
    public void recordListCount(Map<String, Object> params) {
        mView.showDialog();
        mModel.recordListCount(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Logs under the selectRecordList tag, so both record calls write to the same log
                // tag.
                Log.i("selectRecordList", "onSuccess: " + response.body());
                mView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                if (baseData.getCode() == 200) {
                    RecordCountBean recordCount = new Gson().fromJson(response.body(), new TypeToken<RecordCountBean>() {
                    }.getType());
                    // Unlike the other 200 branches, data is passed on without a null check, so a
                    // reply without a data object reaches onGetCountSuccess as null.
                    mView.onGetCountSuccess(recordCount.getData());
                } else if (baseData.getCode() == 401) {
                    mView.onTokenInvalid();
                } else {
                    mView.showError(baseData.getData() + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络异常");
            }
        });
    }

    @Override
    public void fieldList() {
        mView.showDialog();
        filterModel.fieldList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                if (baseData.getCode() == 200) {
                    FilterBean bean = new Gson().fromJson(response.body(), new TypeToken<FilterBean>() {
                    }.getType());
                    // A missing bean or data object is passed on as null, so the view is called on
                    // every 200 reply.
                    if (null != bean && null != bean.getData()) mView.onFieldListSuccess(bean.getData());
                    else mView.onFieldListSuccess(null);
                }else if (baseData.getCode()==401){
                    mView.onTokenInvalid();
                }else{
                    mView.showError(""+baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络异常");
            }
        });
    }

    @Override
    public void riskTips() {
        mView.showDialog();
        mModel.riskTips(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("riskTips", "onSuccess: "+response.body());
                mView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                if (baseData.getCode()==200){
                    mView.onRiskTipsSuccess(baseData.getData()+"");
                }else if (baseData.getCode()==401){
                    mView.onTokenInvalid();
                }else{
                    mView.showError(baseData.getData()+"");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A transport error only hides the dialog; no message is shown.
                super.onError(response);
                mView.hiddenDialog();
            }
        });
    }
}
