package com.elnenia.kxqd.view.iview;

import com.elnenia.kxqd.bean.City;

import java.util.List;

/**
 * City list screen.
 */
public interface IKxCityView {
    //城市列表，失败时为null
    void onGetCitySuccess(List<City.DataBean> list);
}
