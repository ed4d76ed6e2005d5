/*
 * Declares one city-list query whose parameters are passed as a string-to-string map.
 */
package com.elnenia.kxqd.presenter;

import java.util.Map;

public interface IKxCityPresenter {
    //查询城市列表
    void selectCity(Map<String, String> map);
}
