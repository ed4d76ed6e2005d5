/*
 * Turns actions from eight product, lead, order and promotion screens into ProductModel requests,
 * and sends each reply back to the screen that asked. Each constructor stores one screen and a new
 * ProductModelImpl. Every request method shows that screen's dialog and hands the model a
 * StringCallback. In onSuccess the callback hides the dialog, reads the JSON code and branches on
 * 200, 401 or any other code. A 200 reply is usually parsed a second time into a typed bean whose
 * data goes to the screen; 401 calls onTokenInvalid; other codes show the reply's data field as
 * text.
 */
package com.elnenia.kxqd.presenter.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.bean.JrDataBean;
import com.elnenia.kxqd.bean.ProductBean;
import com.elnenia.kxqd.bean.ProductDetailBean;
import com.elnenia.kxqd.bean.ProductModelBean;
import com.elnenia.kxqd.bean.ProductTfBean;
import com.elnenia.kxqd.bean.RecordBean;
import com.elnenia.kxqd.bean.RecordDetailBean;
import com.elnenia.kxqd.bean.SaveProBean;
import com.elnenia.kxqd.bean.ZhiTuiBean;
import com.elnenia.kxqd.model.ProductModel;
import com.elnenia.kxqd.model.impl.ProductModelImpl;
import com.elnenia.kxqd.presenter.ProductPresenter;
import com.elnenia.kxqd.view.activity.AddProTwoActivity;
import com.elnenia.kxqd.view.activity.AddProductActivity;
import com.elnenia.kxqd.view.activity.OrderDetailActivity;
import com.elnenia.kxqd.view.activity.ProductDetailActivity;
import com.elnenia.kxqd.view.activity.ZhiTuiActivity;
import com.elnenia.kxqd.view.fragment.ClueTfFragment;
import com.elnenia.kxqd.view.fragment.JrDataFragment;
import com.elnenia.kxqd.view.fragment.TfProFragment;

import java.util.Map;

/**
 * One instance serves only the screen passed to its constructor; the other view fields stay null.
 */
public class ProductPresenterImpl implements ProductPresenter {
    /**
     * Screen fields, of which each constructor sets exactly one. Each method below dereferences a
     * fixed one of them, so calling, say, selectRecordList on a presenter built with an
     * AddProductActivity throws NullPointerException at showDialog.
     */
    private AddProductActivity mView;
    private ClueTfFragment mClueView;
    private OrderDetailActivity mOrderView;
    private TfProFragment mTfProView;
    private JrDataFragment jrDataView;
    private AddProTwoActivity mTwoView;
    /**
     * Created anew in each constructor, so instances never share a model; every network request in
     * this class goes through it.
     */
    private ProductModel productModel;
    private ProductDetailActivity mProductView;
    private ZhiTuiActivity zhiView;

    /**
     * Only getProductFieldList and getSaveProposal read mView.
     */
    public ProductPresenterImpl(AddProductActivity view) {
        this.mView = view;
        productModel = new ProductModelImpl();
    }

    /**
     * selectRecordList is the only method that reads mClueView.
     */
    public ProductPresenterImpl(ClueTfFragment clueView){
         this.mClueView=clueView;
         productModel = new ProductModelImpl();
    }

    /**
     * selectRecordInfo, getRecordCancel and getRecordCommunicated read mOrderView.
     */
    public ProductPresenterImpl(OrderDetailActivity orderView){
          this.mOrderView=orderView;
          productModel = new ProductModelImpl();
    }

    /**
     * selectProductList and the three per-row calls getProductLifting, getProductCancel and
     * getPromotionStatus read mTfProView.
     */
    public ProductPresenterImpl(TfProFragment tfProView){
         this.mTfProView=tfProView;
         productModel = new ProductModelImpl();
    }

    /**
     * selectProductSave and getProductModelFile read mTwoView.
     */
    public ProductPresenterImpl(AddProTwoActivity proTwoView){
        this.mTwoView=proTwoView;
        productModel = new ProductModelImpl();
    }

    /**
     * Only selectProductInfo reads mProductView.
     */
    public ProductPresenterImpl(ProductDetailActivity productView){
            this.mProductView=productView;
         productModel = new ProductModelImpl();
    }

    /**
     * Only getProductCount reads jrDataView.
     */
    public ProductPresenterImpl(JrDataFragment jrDataFragment){
         this.jrDataView=jrDataFragment;
         productModel = new ProductModelImpl();
    }

    /**
     * getPromotionList, getPromotionSave, getSingleStatus and getZhiTStatus read zhiView.
     */
    public ProductPresenterImpl(ZhiTuiActivity zhiTuiActivity){
        this.zhiView=zhiTuiActivity;
        productModel = new ProductModelImpl();
    }

    /**
     * The dialog shown here is hidden in both onSuccess and onError, so every reply that reaches
     * the callback closes it.
     */
    @Override
    public void getProductFieldList() {
        mView.showDialog();
        productModel.getProductFieldList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
               mView.hiddenDialog();
                // The body is read as BaseData only to get the code; the same string is parsed
                // again below into the typed bean once the code is 200. For a null or empty body
                // Gson returns null, and getCode then throws.
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                 if(baseData.getCode()==200){
                       ProductBean ProductBean = new Gson().fromJson(response.body(), new TypeToken<ProductBean>() {}.getType());
                         // When the bean or its data is null the screen receives nothing. The
                         // list-loading methods further down pass null instead.
                         if(ProductBean!=null&&ProductBean.getData()!=null){
                                   mView. getProductFieldList(ProductBean.getData());
                         }
                 }else if(baseData.getCode()==401){
                       mView.onTokenInvalid();
                 }else {
                     // The data field is shown as text; string concatenation turns a null data
                     // value into the text "null".
                     mView.showError(""+baseData.getData());
                 }
            }

            // A network or parse failure only closes the dialog; no message reaches the screen
            // here.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
            }
        });
    }

    /**
     * Unlike the other methods, this one parses straight into SaveProBean and reads the code from
     * it, with no BaseData step.
     */
    @Override
    public void getSaveProposal() {
        mView.showDialog();
        productModel.getSaveProposal(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Logs the raw body under the tag getSaveProposal before parsing.
                Log.i("getSaveProposal" ,"onSuccess: "+response.body());
                mView.hiddenDialog();
                SaveProBean saveProBean = new Gson().fromJson(response.body(), new TypeToken<SaveProBean>() {}.getType());
                if(saveProBean.getCode()==200){
                    // The data is passed on without a null check, so a 200 reply with no data
                    // hands null to the screen.
                    mView. getSaveProposal(saveProBean.getData());
                }else if(saveProBean.getCode()==401){
                    mView.onTokenInvalid();
                }else {
                    mView.showError(""+saveProBean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.i("getSaveProposal" ,"onError: "+response.body());
                super.onError(response);
                mView.hiddenDialog();
            }
        });
    }

    /**
     * The caller's params map goes to the model unchanged.
     */
    @Override
    public void selectRecordList(Map<String, Object> params) {
        mClueView.showDialog();
        productModel.selectRecordList(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mClueView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if(baseData.getCode()==200){
                    RecordBean recordBean = new Gson().fromJson(response.body(), new TypeToken<RecordBean>() {}.getType());
                    // The bean, its data and the list are all checked. If any is missing the
                    // screen gets null, the same value onError sends, so an empty reply and a
                    // failed request reach the screen the same way.
                    if(recordBean!=null&&recordBean.getData()!=null&&recordBean.getData().getList()!=null){
                          mClueView.onGetRecordSuccess(recordBean.getData().getList());
                    }else {
                        mClueView.onGetRecordSuccess(null);
                    }
                }else if(baseData.getCode()==401){
                    mClueView.onTokenInvalid();
                }else {
                    mClueView.showError(""+baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On failure the screen sees, in this order, the dialog closing, a fixed
                // network-error message and a null list.
                super.onError(response);
                mClueView.hiddenDialog();
                mClueView.showError("网络异常");
                mClueView.onGetRecordSuccess(null);
            }
        });
    }

    /**
     * Loads one record's detail for OrderDetailActivity.
     */
    @Override
    public void selectRecordInfo(Map<String, Object> params) {
       mOrderView.showDialog();
        productModel.selectRecordInfo(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mOrderView.hiddenDialog();
                 BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                 }.getType());
                  if(baseData.getCode()==200){
                       RecordDetailBean recordDetailBean = new Gson().fromJson(response.body(), new TypeToken<RecordDetailBean>() {  }.getType());
                         // Both the data object and its info part are passed, and only when both
                         // exist. Otherwise the screen gets no callback after the dialog closes.
                         if(recordDetailBean!=null&&recordDetailBean.getData()!=null&&recordDetailBean.getData().getInfo()!=null){
                                mOrderView.onGetRecordDetailSuccess(recordDetailBean.getData(),recordDetailBean.getData().getInfo());
                         }
                  }else if(baseData.getCode()==401){
                       mOrderView.onTokenInvalid();
                  }else {
                      mOrderView.showError(""+baseData.getData());
                  }
            }

            // Failure closes the dialog and shows the fixed network-error message.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mOrderView.hiddenDialog();
                mOrderView.showError("网络异常");
            }
        });
    }

    /**
     * The raw body is logged under selectProductList before parsing.
     */
    @Override
    public void selectProductList(Map<String, Object> params) {
       mTfProView.showDialog();
        productModel.selectProductList(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
             Log.i("selectProductList","onSuccess: "+response.body());
               mTfProView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
               if(baseData.getCode()==200){
                     ProductTfBean productTfBean = new Gson().fromJson(response.body(), new TypeToken<ProductTfBean>() {}.getType());
                        // A null bean or null data gives onGetProductTfSuccess(null), which
                        // onError also sends, so the fragment has one path for empty loads and
                        // failed loads.
                        if(productTfBean!=null&&productTfBean.getData()!=null){
                            mTfProView.onGetProductTfSuccess(productTfBean.getData());
                        }else {
                            mTfProView.onGetProductTfSuccess(null);
                        }
               }else if(baseData.getCode()==401){
                    mTfProView.onTokenInvalid();
               }else {
                   mTfProView.showError(""+baseData.getData());
               }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mTfProView.hiddenDialog();
                mTfProView.showError("网络异常");
                mTfProView.onGetProductTfSuccess(null);
            }
        });
    }

    /**
     * A 200 reply needs only its code read and triggers onSuccessSave; the body is logged under
     * selectProductSave.
     */
    @Override
    public void selectProductSave(Map<String, Object> params) {
      mTwoView.showDialog();
        productModel.selectProductSave(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("selectProductSave","onSuccess: "+response.body());
                mTwoView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if(baseData.getCode()==200){
                    mTwoView.onSuccessSave();
                }else if(baseData.getCode()==401){
                    mTwoView.onTokenInvalid();
                }else {
                    mTwoView.showError(""+baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
              mTwoView.hiddenDialog();
              mTwoView.showError("网络异常");
            }
        });
    }

    /**
     * Same dialog-then-parse flow as getProductFieldList, reporting to AddProTwoActivity.
     */
    @Override
    public void getProductModelFile() {
       mTwoView.showDialog();
        productModel.getProductModelFile(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mTwoView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if(baseData.getCode()==200){
                    ProductModelBean ProductModelBean = new Gson().fromJson(response.body(), new TypeToken<ProductModelBean>() {}.getType());
                    if(ProductModelBean!=null&&ProductModelBean.getData()!=null){
                          // The whole bean goes to the screen, not only its data, and only when
                          // the data is present.
                          mTwoView. getProductModelFile(ProductModelBean);
                    }
                }else if(baseData.getCode()==401){
                    mTwoView.onTokenInvalid();
                }else {
                    mTwoView.showError(""+baseData.getData());
                }
            }

            // Failure only closes the dialog.
            @Override
            public void onError(Response<String> response) {
              super.onError(response);
             mTwoView.hiddenDialog();
            }
        });
    }

    /**
     * Loads product detail for ProductDetailActivity.
     */
    @Override
    public void selectProductInfo(Map<String, Object> params) {
       mProductView.showDialog();
        productModel.selectProductInfo(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
               mProductView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if(baseData.getCode()==200){
                    ProductDetailBean ProductDetailBean = new Gson().fromJson(response.body(), new TypeToken<ProductDetailBean>() {}.getType());
                    // Missing data ends the call silently after the dialog closes.
                    if(ProductDetailBean!=null&&ProductDetailBean.getData()!=null){
                           mProductView.onGetProductDetailSuccess(ProductDetailBean.getData());
                    }
                }else if(baseData.getCode()==401){
                    mProductView.onTokenInvalid();
                }else {
                    mProductView.showError(""+baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
               mProductView.hiddenDialog();
               mProductView.showError("网络异常");
            }
        });
    }

    /**
     * Loads counts for JrDataFragment with the caller's params.
     */
    @Override
    public void getProductCount(Map<String, Object> params) {
        jrDataView.showDialog();
        productModel.getProductCount(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                jrDataView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if(baseData.getCode()==200){
                     JrDataBean jrDataBean = new Gson().fromJson(response.body(), new TypeToken<JrDataBean>() {}.getType());
                        // Missing data and onError both send null, so the fragment handles both
                        // cases through one callback.
                        if(jrDataBean!=null&&jrDataBean.getData()!=null){
                              jrDataView.onGetJrDataSuccess(jrDataBean.getData());
                        }else {
                            jrDataView.onGetJrDataSuccess(null);
                        }
                }else if(baseData.getCode()==401){
                      jrDataView.onTokenInvalid();
                }else {
                    jrDataView.showError(""+baseData.getData());
                }
            }

            // No message is shown here; the null callback is the only sign of failure.
            @Override
            public void onError(Response<String> response) {
               super.onError(response);
               jrDataView.hiddenDialog();
               jrDataView.onGetJrDataSuccess(null);
            }
        });
    }

    /**
     * position and params are captured by the callback so the reply can be matched to the row that
     * started it. The map must hold an Integer under "status", or the cast in onSuccess throws
     * ClassCastException.
     */
    @Override
    public void getProductLifting(Map<String, Object> params ,final int position) {
       mTfProView. showDialog();
        productModel.getProductLifting(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mTfProView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if(baseData.getCode()==200){
                    // Echoes the requested status back with the row position; for example,
                    // position 3 with status 1 gives onGetQlSuccess(3, 1). No status is read from
                    // the reply body.
                    mTfProView.onGetQlSuccess(position,(Integer) params.get("status"));
                }else if(baseData.getCode()==401){
                     mTfProView.onTokenInvalid();
                }
                // This line sits outside the if chain, so showError runs for every code, including
                // after the 200 and 401 branches.
                mTfProView.showError(""+baseData.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
               mTfProView.hiddenDialog();
               mTfProView.showError("网络异常");
            }
        });
    }

    /**
     * Same flow as getProductLifting, with getProductCancel on the model and onGetOpenSuccess on
     * success.
     */
    @Override
    public void getProductCancel(Map<String, Object> params, final int position) {
       mTfProView.showDialog();
        productModel.getProductCancel(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
               mTfProView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if(baseData.getCode()==200){
                    // Passes the row position and the Integer status taken from params.
                    mTfProView.onGetOpenSuccess(position,(Integer) params.get("status"));
                }else if(baseData.getCode()==401){
                    mTfProView.onTokenInvalid();
                }
                // Runs for every code, as in getProductLifting.
                mTfProView.showError(""+baseData.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
              mTfProView.hiddenDialog();
              mTfProView.showError("网络异常");
            }
        });
    }

    /**
     * Same flow for one row's promotion status, reporting through onZntgSuccess. getZhiTStatus
     * below calls the same model method but reports to ZhiTuiActivity.
     */
    @Override
    public void getPromotionStatus(Map<String, Object> params, final int position) {
       mTfProView.showDialog();
        productModel.getPromotionStatus(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mTfProView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if(baseData.getCode()==200){
                    mTfProView.onZntgSuccess(position,(Integer) params.get("status"));
                }else if(baseData.getCode()==401){
                      mTfProView.onTokenInvalid();
                }
                // Shown for every code, after whichever branch ran.
                mTfProView.showError(""+baseData.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mTfProView.hiddenDialog();
                mTfProView.showError("网络异常");
            }
        });
    }

    /**
     * On a 200 reply OrderDetailActivity gets onSuccessBack.
     */
    @Override
    public void getRecordCancel(Map<String, Object> params) {
       mOrderView.showDialog();
        productModel.getRecordCancel(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                 mOrderView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if(baseData.getCode()==200){
                    mOrderView.onSuccessBack();
                }else if(baseData.getCode()==401){
                    mOrderView.onTokenInvalid();
                }
                // showError follows every branch, so the data text also appears after
                // onSuccessBack or onTokenInvalid.
                mOrderView.showError(""+baseData.getData());
            }

            @Override
            public void onError(Response<String> response) {
               super.onError(response);
               mOrderView.hiddenDialog();
               mOrderView.showError("网络异常");
            }
        });
    }

    /**
     * Sends the params through getRecordCommunicated; on 200 the screen gets onSuccessChat.
     */
    @Override
    public void getRecordCommunicated(Map<String, Object> params) {
       mOrderView.showDialog();
        productModel.getRecordCommunicated(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                 mOrderView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if(baseData.getCode()==200){
                    mOrderView.onSuccessChat();
                }else if(baseData.getCode()==401){
                    mOrderView.onTokenInvalid();
                }
                // Runs for every code, as in getRecordCancel.
                mOrderView.showError(""+baseData.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mOrderView.hiddenDialog();
                mOrderView.showError("网络异常");
            }
        });
    }

    /**
     * The raw body is logged under getPromotionList before parsing.
     */
    @Override
    public void getPromotionList(Map<String, Object> params) {
        zhiView.showDialog();
        productModel.getPromotionList(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("getPromotionList","onSuccess: "+response.body());
                zhiView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                if(baseData.getCode()==200){
                    ZhiTuiBean zhiTuiBean = new Gson().fromJson(response.body(), new TypeToken<ZhiTuiBean>() {}.getType());
                    // Missing data and onError both give onGetDataSuccess(null).
                    if(zhiTuiBean!=null&&zhiTuiBean.getData()!=null){
                        zhiView.onGetDataSuccess(zhiTuiBean.getData());
                    }else {
                        zhiView.onGetDataSuccess(null);
                    }
                }else if(baseData.getCode()==401){
                    zhiView.onTokenInvalid();
                }else {
                    zhiView.showError(""+baseData.getData());
                }
            }
            // Failure sends only the null data and shows no message.
            @Override
            public void onError(Response<String> response) {
              super.onError(response);
              zhiView.hiddenDialog();
              zhiView.onGetDataSuccess(null);
            }
        });
    }

    /**
     * On 200 the captured position goes back through onAddSuccess so the screen can update that
     * row.
     */
    @Override
    public void getPromotionSave(Map<String, Object> params,final  int position) {
     zhiView.showDialog();
        productModel.getPromotionSave(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                zhiView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                if(baseData.getCode()==200){
                    zhiView.onAddSuccess(position);
                }else if(baseData.getCode()==401){
                    zhiView.onTokenInvalid();
                }
                // Runs for every code, after whichever branch ran.
                zhiView.showError(""+baseData.getData());
            }

            @Override
            public void onError(Response<String> response) {
               super.onError(response);
               zhiView.hiddenDialog();
               zhiView.showError("网络异常");
            }
        });
    }

    /**
     * Sends getSingleStatus; on 200 the row at position goes to onDeleteSuccess.
     */
    @Override
    public void getSingleStatus(Map<String, Object> params, final int position) {
       zhiView.showDialog();
        productModel.getSingleStatus(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                zhiView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                if(baseData.getCode()==200){
                   zhiView.onDeleteSuccess(position);
                }else if(baseData.getCode()==401){
                    zhiView.onTokenInvalid();
                }
                // Runs for every code, as in getPromotionSave.
                zhiView.showError(""+baseData.getData());
            }

            @Override
            public void onError(Response<String> response) {
               super.onError(response);
               zhiView.hiddenDialog();
               zhiView.showError("网络异常");
            }
        });
    }

    /**
     * Uses productModel.getPromotionStatus, the same model request as getPromotionStatus above. It
     * reports to ZhiTuiActivity through onZhiTSuccess and carries no row position.
     */
    @Override
    public void getZhiTStatus(Map<String, Object> params) {
        zhiView.showDialog();
        productModel.getPromotionStatus(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
              zhiView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if(baseData.getCode()==200){
                     zhiView.onZhiTSuccess();
                }else if(baseData.getCode()==401){
                     zhiView.onTokenInvalid();
                }
                // Runs for every code, so the data text follows onZhiTSuccess or onTokenInvalid as
                // well.
                zhiView.showError(""+baseData.getData());
            }

            @Override
            public void onError(Response<String> response) {
               super.onError(response);
               zhiView.hiddenDialog();
               zhiView.showError("网络异常");
            }
        });
    }
}
