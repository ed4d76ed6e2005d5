/*
 * Declares the application and product-order requests: the proposal text, the record list and
 * detail, field lists, promotion plans, and product lists by linear or exact matching. It also
 * declares marking customers or products as contacted, cancelled, approved or funded. Five calls
 * take an extra int id beside their map: getPromotionSave, getProductCancel, getProductLifting,
 * getSingleStatus and getPromotionStatus. Every method returns void, and every parameter map here
 * has Object values.
 */
package com.elnenia.kxqd.presenter;

import java.util.Map;

public interface ProductPresenter {
    //安全把控：进件前客户确认的话术
    void getSaveProposal();

    //查询进件记录列表
    void selectRecordList(Map<String, Object> map);

    //查询进件记录详情
    void selectRecordInfo(Map<String, Object> map);

    //进件订单填写件客户编号列表
    void getProductFieldList();

    //保存投放方案
    void getPromotionSave(Map<String, Object> map, int id);

    //提交进件订单
    void selectProductSave(Map<String, Object> map);

    //投放填写件客户编号列表
    void getPromotionList(Map<String, Object> map);


    //查询进件产品列表-(线性)
    void selectProductList(Map<String, Object> map);

    //查询进件产品列表-（精确匹配推送）
    void selectProductInfo(Map<String, Object> map);

    //客户标记已联系
    void getRecordCommunicated(Map<String, Object> map);

    //客户标记取消
    void getRecordCancel(Map<String, Object> map);

    //产品标记取消
    void getProductCancel(Map<String, Object> map, int id);

    //产品标记核批
    void getProductCount(Map<String, Object> map);

    //产品标记放款
    void getProductLifting(Map<String, Object> map, int id);

    //标星产品的状态
    void getSingleStatus(Map<String, Object> map, int id);

    //查询是否开了智掐电
    void getZhiTStatus(Map<String, Object> map);

    //进件模板文件
    void getProductModelFile();

    //坐席删除投放方案
    void getPromotionStatus(Map<String, Object> map, int id);


}
