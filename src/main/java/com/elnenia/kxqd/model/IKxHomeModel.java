/*
 * Declares thirteen void operations, six without parameters and seven taking a parameter map, each
 * handing its OkGo Callback to the implementation to report results.
 */
package com.elnenia.kxqd.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface IKxHomeModel {

    void checkCount(Callback callback);

    void homeMoney(Callback callback);
    /******************************** home ********************************/
    void selectTotalCount(Map<String, Object> params, Callback callback);

    /**
     * moneyCount and numCount take String-valued maps, while the other map methods in this
     * interface accept Object values.
     */
    void moneyCount(Map<String, String> params, Callback callback);

    void numCount(Map<String, String> params, Callback callback);

    void billRules(Callback callback);

    void selectCheckVersion(Callback callback);

    void selectLoanList(Map<String, Object> params, Callback callback);

    void selectMainAdvert(Callback callback);

    void selectUserinfo(Callback callback);

    void selectArticleInfo(Map<String, Object> params, Callback callback);

    void setCustomerBudget(Map<String, Object> params, Callback callback);

    void setTagsList(Map<String, Object> params, Callback callback);
}
