/*
 * Drives the membership screens by sending each request through a model and routing the parsed
 * JSON result to one of two fragment views. Every handler follows the same path: show a loading
 * dialog, call the model with a StringCallback, and hide the dialog on success or error. On
 * success it reads the body once as BaseData to branch on its status code, then parses the same
 * body again as the screen's own bean. Code 200 delivers that bean's data, 401 reports an invalid
 * token, and any other code shows the data field as an error message. Which view a method updates
 * depends on the constructor used, so each method only works on a presenter built for its view.
 */
package com.elnenia.kxqd.presenter.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.kxqd.bean.AlipayBean;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.bean.HomeBannerInfo;
import com.elnenia.kxqd.bean.MemberPriceBean;
import com.elnenia.kxqd.bean.MemberQyBean;
import com.elnenia.kxqd.bean.MemberYqBean;
import com.elnenia.kxqd.bean.MineShare;
import com.elnenia.kxqd.bean.VipDetailBean;
import com.elnenia.kxqd.bean.VipRemarkBean;
import com.elnenia.kxqd.model.IKxRechargeModel;
import com.elnenia.kxqd.model.MemberModel;
import com.elnenia.kxqd.model.impl.KxRechargeModelImpl;
import com.elnenia.kxqd.model.impl.MemberModelImpl;
import com.elnenia.kxqd.presenter.MemberPresenter;
import com.elnenia.kxqd.view.fragment.MemberFragment;
import com.elnenia.kxqd.view.fragment.MemberNotFragment;

import java.text.DecimalFormat;
import java.util.Map;

/**
 * Methods that touch mView need the MemberNotFragment constructor. Methods that touch
 * memberFragment or rechargeModel need the MemberFragment constructor.
 */
public class MemberPresenterImpl implements MemberPresenter {
    /**
     * Set only by the MemberNotFragment constructor and null otherwise. vipQyList, vipPrice,
     * vipBuy, vipRemarkList and privilegeH5 report here.
     */
    private MemberNotFragment mView;
    /**
     * Set only by the MemberFragment constructor. The open-member, share, record, time-length and
     * advertisement calls report here.
     */
    private MemberFragment memberFragment;
    private MemberModel mModel;
    /**
     * Set only by the MemberFragment constructor and used only by getAdvertisementList.
     */
    private IKxRechargeModel rechargeModel;

    /**
     * Builds the presenter for the non-member screen without a recharge model, so
     * getAdvertisementList cannot run on this instance.
     */
    public MemberPresenterImpl(MemberNotFragment mView) {
        this.mView = mView;
        mModel = new MemberModelImpl();
    }

    /**
     * Builds the presenter for the member screen and creates both models.
     */
    public MemberPresenterImpl(MemberFragment memberFragment) {
        this.memberFragment = memberFragment;
        mModel = new MemberModelImpl();
        rechargeModel = new KxRechargeModelImpl();
    }


    /**
     * Loads the benefit list for the non-member screen. A 200 response whose data is null updates
     * nothing beyond hiding the dialog.
     */
    @Override
    public void vipQyList(Map<String, Integer> map) {

        mView.showDialog();
        mModel.vipQyList(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                // This first pass reads only the status code and raw data, so the branch works
                // whatever shape the payload has. The success path then parses the body a second
                // time into the specific bean.
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());

                // 200 is success and 401 means the login token was rejected. Any other code falls
                // to the generic error branch.
                if (baseData.getCode() == 200) {
                    MemberQyBean memberQyBean = new Gson().fromJson(response.body(), new TypeToken<MemberQyBean>() {
                    }.getType());
                    if (memberQyBean.getData() != null) {
                        mView.onMemberQySuccess(memberQyBean.getData());
                    }
                } else if (baseData.getCode() == 401) {
                    mView.onTokenInvalid();
                } else {
                    // Concatenating with an empty string turns any data value into text, including
                    // null, which becomes the text "null".
                    mView.showError("" + baseData.getData());

                }
            }

            // A transport failure never reaches the status-code branches. The dialog is closed and
            // a fixed network-error message is shown instead.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络错误");
            }
        });
    }

    /**
     * Fetches the share content for the member screen and passes the whole MineShare, not just its
     * data, to the view.
     */
    @Override
    public void selectShare() {
        memberFragment.showDialog();
        mModel.selectShare(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                memberFragment.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());

                if (baseData.getCode() == 200) {
                    MineShare mineShare = new Gson().fromJson(response.body(), new TypeToken<MineShare>() {
                    }.getType());
                    if (mineShare.getData() != null) {
                        memberFragment.onGetShareSuccess(mineShare);
                    }
                } else if (baseData.getCode() == 401) {
                    memberFragment.onTokenInvalid();
                } else {
                    memberFragment.showError("" + baseData.getData());

                }
            }

            // Unlike the other handlers, a network failure here only closes the dialog and shows
            // no message to the user.
            @Override
            public void onError(Response<String> response) {
                memberFragment.hiddenDialog();
                super.onError(response);
            }
        });

    }

    /**
     * Sends the same model request as vipQyList but delivers the list to the member screen through
     * onOpenQySuccess. This lets one presenter serve both screens' benefit lists.
     */
    @Override
    public void vipOpenQyList(Map<String, Integer> map) {
        memberFragment.showDialog();
        mModel.vipQyList(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("vipOpenQyList", "onSuccess: " + response.body());
                memberFragment.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());

                if (baseData.getCode() == 200) {
                    MemberQyBean memberQyBean = new Gson().fromJson(response.body(), new TypeToken<MemberQyBean>() {
                    }.getType());
                    if (memberQyBean.getData() != null) {
                        memberFragment.onOpenQySuccess(memberQyBean.getData());
                    }
                } else if (baseData.getCode() == 401) {
                    memberFragment.onTokenInvalid();
                } else {
                    memberFragment.showError("" + baseData.getData());

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                memberFragment.hiddenDialog();
                memberFragment.showError("网络错误");
            }
        });
    }

    /**
     * Loads the membership price options for the non-member screen. A null price list on a 200
     * response leaves the view unchanged.
     */
    @Override
    public void vipPrice(Map<String, Integer> map) {
        mView.showDialog();
        mModel.vipPrice(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());

                if (baseData.getCode() == 200) {
                    MemberPriceBean memberPriceBean = new Gson().fromJson(response.body(), new TypeToken<MemberPriceBean>() {
                    }.getType());
                    if (memberPriceBean.getData() != null) {
                        mView.onGetPriceSuccess(memberPriceBean.getData());
                    }
                } else if (baseData.getCode() == 401) {
                    mView.onTokenInvalid();
                } else {
                    mView.showError("" + baseData.getData());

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


    /**
     * Requests an Alipay order for the chosen membership. The map of request values is passed
     * straight to the model.
     */
    @Override
    public void vipBuy(Map<String, Integer> map) {

        mView.showDialog();
        mModel.vipBuy(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("vipBuy", "onSuccess: " + response.body());
                mView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (baseData.getCode() == 200) {
                    AlipayBean alipayBean = new Gson().fromJson(response.body(), new TypeToken<AlipayBean>() {
                    }.getType());
                    // There is no null check here, unlike the other handlers, so
                    // onGetAlipaySuccess may receive null data from a 200 response.
                    mView.onGetAlipaySuccess(alipayBean.getData());
                } else if (baseData.getCode() == 401) {
                    mView.onTokenInvalid();
                } else {
                    mView.showError("" + baseData.getData());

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

    /**
     * Loads the membership remark list for the non-member screen and logs the raw body before
     * parsing it.
     */
    @Override
    public void vipRemarkList(Map<String, Integer> map) {
        mView.showDialog();
        mModel.vipRemarkList(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("vipRemarkList", "onSuccess: " + response.body());
                mView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (baseData.getCode() == 200) {
                    VipRemarkBean vipRemarkBean = new Gson().fromJson(response.body(), new TypeToken<VipRemarkBean>() {
                    }.getType());
                    if (vipRemarkBean.getData() != null) {
                        mView.onGetRemarkSuccess(vipRemarkBean.getData());
                    }
                } else if (baseData.getCode() == 401) {
                    mView.onTokenInvalid();
                } else {
                    mView.showError("" + baseData.getData());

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

    /**
     * Fetches the current membership details for the member screen. The view is called only when
     * the details object is present.
     */
    @Override
    public void vipOpenInfo() {
        memberFragment.showDialog();
        mModel.vipOpenInfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("vipOpenInfo", "onSuccess: " + response.body());
                memberFragment.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (baseData.getCode() == 200) {
                    VipDetailBean vipDetailBean = new Gson().fromJson(response.body(), new TypeToken<VipDetailBean>() {
                    }.getType());
                    if (vipDetailBean.getData() != null) {
                        memberFragment.onOpenInfoSuccess(vipDetailBean.getData());
                    }
                } else if (baseData.getCode() == 401) {
                    memberFragment.onTokenInvalid();
                } else {
                    memberFragment.showError("" + baseData.getData());

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                memberFragment.hiddenDialog();
                memberFragment.showError("网络错误");
            }
        });
    }

    /**
     * Claims a membership. Success carries no payload, so only the status code is read and
     * onReceiveVipSuccess is called with no arguments.
     */
    @Override
    public void receiveVip() {
        memberFragment.showDialog();
        mModel.receiveVip(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                memberFragment.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (baseData.getCode() == 200) {
                    memberFragment.onReceiveVipSuccess();
                } else if (baseData.getCode() == 401) {
                    memberFragment.onTokenInvalid();
                } else {
                    memberFragment.showError("" + baseData.getData());

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                memberFragment.hiddenDialog();
                memberFragment.showError("网络错误");
            }
        });
    }

    /**
     * Fetches a length value whose data field is a bare number. It is rounded to a whole int
     * before being passed to the view.
     */
    @Override
    public void timeLength() {
        memberFragment.showDialog();
        mModel.timeLength(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                memberFragment.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (baseData.getCode() == 200) {
                    // Pattern "0" formats with no decimals and no grouping, using DecimalFormat's
                    // default half-even rounding. For example, 12.0 becomes "12", 12.5 becomes
                    // "12" and 13.5 becomes "14", which parseInt then reads. A non-numeric data
                    // value makes format throw, and a value above Integer.MAX_VALUE makes parseInt
                    // throw.
                    int timeLength = Integer.parseInt(new DecimalFormat("0").format(baseData.getData()));

                    memberFragment.onTimeLengthSuccess(timeLength);
                } else if (baseData.getCode() == 401) {
                    memberFragment.onTokenInvalid();
                } else {
                    memberFragment.showError("" + baseData.getData());

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                memberFragment.hiddenDialog();
                memberFragment.showError("网络错误");
            }
        });
    }

    /**
     * Loads the invitation record list for the member screen, using the map of request values
     * passed in.
     */
    @Override
    public void recordList(Map<String, Integer> map) {
        memberFragment.showDialog();
        mModel.recordList(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                memberFragment.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (baseData.getCode() == 200) {
                    MemberYqBean memberYqBean = new Gson().fromJson(response.body(), new TypeToken<MemberYqBean>() {
                    }.getType());
                    if (memberYqBean.getData() != null) {
                        memberFragment.onMemberYqSuccess(memberYqBean.getData());
                    }
                } else if (baseData.getCode() == 401) {
                    memberFragment.onTokenInvalid();
                } else {
                    memberFragment.showError("" + baseData.getData());

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                memberFragment.hiddenDialog();
                memberFragment.showError("网络错误");
            }
        });
    }

    /**
     * Fetches a page address for the non-member screen. The data field is passed on as text
     * instead of being parsed into a bean.
     */
    @Override
    public void privilegeH5() {
        mView.showDialog();
        mModel.privilegeH5(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (baseData.getCode() == 200) {
                    mView.onPrivilegeH5Success("" + baseData.getData());
                } else if (baseData.getCode() == 401) {
                    mView.onTokenInvalid();
                } else {
                    mView.showError("" + baseData.getData());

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

    /**
     * Makes the same privilegeH5 model call as the method above but delivers the text to the
     * member screen.
     */
    @Override
    public void privilegeOpenH5() {
        memberFragment.showDialog();
        mModel.privilegeH5(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                memberFragment.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (baseData.getCode() == 200) {
                    memberFragment.onPrivilegeH5Success("" + baseData.getData());
                } else if (baseData.getCode() == 401) {
                    memberFragment.onTokenInvalid();
                } else {
                    memberFragment.showError("" + baseData.getData());

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                memberFragment.hiddenDialog();
                memberFragment.showError("网络错误");
            }
        });
    }

    /**
     * Loads banner ads for the member screen in the background. It shows no dialog, and codes
     * other than 200 and 401 are ignored without any message.
     */
    @Override
    public void getAdvertisementList() {
        rechargeModel.getAdvertisementList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (baseData.getCode() == 200) {
                    HomeBannerInfo homeBannerInfo = new Gson().fromJson(response.body(), new TypeToken<HomeBannerInfo>() {
                    }.getType());
                    if (homeBannerInfo.getData() != null) {
                        // Only the member_list part of the banner data reaches the view. Any other
                        // lists in the same response are dropped.
                        memberFragment.setAdvertisementList(homeBannerInfo.getData().getMember_list());
                    }
                } else if (baseData.getCode() == 401) {
                    memberFragment.onTokenInvalid();
                }
            }

            // A network failure is left to the base callback, so the ad area simply stays as it
            // was.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
