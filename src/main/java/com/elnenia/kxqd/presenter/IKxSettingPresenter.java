/*
 * Declares settings requests that read and clear the cache and load the function bar from integer
 * parameters.
 */
package com.elnenia.kxqd.presenter;

import java.util.Map;

public interface IKxSettingPresenter {
    //查询缓存
    void selectCacheSize();

    //清除缓存
    void clearCache();

    //获取功能带
    void getFunctionBar(Map<String, Integer> map);
}
