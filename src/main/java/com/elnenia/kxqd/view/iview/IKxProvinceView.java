package com.elnenia.kxqd.view.iview;

import com.elnenia.kxqd.bean.Province;

import java.util.List;

/**
 * Province list screen.
 */
public interface IKxProvinceView {
    //省份列表
    void onGetProvinceSuccess(List<Province.DataBean> provinceList);
}
