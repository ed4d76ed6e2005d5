/*
 * Declares two argument-free province-list queries, selectProvince and selectProvinceV2, with
 * identical signatures.
 */
package com.elnenia.kxqd.presenter;

public interface IKxProvincePresenter {
    //查询省份列表
    void selectProvince();

    //查询省份列表
    void selectProvinceV2();
}
