/*
 * Declares eighteen void operations, fifteen taking an Object-valued parameter map and three
 * taking none; each is handed an OkGo Callback, so any result returns through that callback rather
 * than as a return value.
 */
package com.elnenia.kxqd.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface ProductModel {

    /******************************** 微贷 ********************************/
    void selectProductList(Map<String, Object> params, Callback callback);

    void getProductCount(Map<String, Object> params, Callback callback);

    void getProductCancel(Map<String, Object> params, Callback callback);

    void getProductLifting(Map<String, Object> params, Callback callback);

    /**
     * One of the three parameterless methods here; every other method in this interface takes an
     * Object-valued map.
     */
    void getProductFieldList(Callback callback);

    void getProductModelFile(Callback callback);

    /**
     * Same signature as NewsModel.selectRecordList, so a single implementing class could satisfy
     * both declarations with one method.
     */
    void selectRecordList(Map<String, Object> params, Callback callback);

    void getRecordCancel(Map<String, Object> params, Callback callback);

    void getRecordCommunicated(Map<String, Object> params, Callback callback);

    void selectProductSave(Map<String, Object> params, Callback callback);

    void selectProductInfo(Map<String, Object> params, Callback callback);

    void selectRecordInfo(Map<String, Object> params, Callback callback);

    void selectSalesCount(Map<String, Object> params, Callback callback);

    /**
     * Takes no parameter map, unlike getPromotionSave and the other promotion methods that follow.
     */
    void getSaveProposal(Callback callback);

    void getPromotionSave(Map<String, Object> params, Callback callback);

    void getPromotionStatus(Map<String, Object> params, Callback callback);

    void getPromotionList(Map<String, Object> params, Callback callback);

    void getSingleStatus(Map<String, Object> params, Callback callback);
}
