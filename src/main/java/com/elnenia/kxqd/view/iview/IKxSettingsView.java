package com.elnenia.kxqd.view.iview;

/**
 * Settings screen: cache size and cache clearing.
 */
public interface IKxSettingsView {
    //缓存大小
    void onGetCacheSizeSuccess(String cacheSize);

    //清除缓存
    void onClearCacheSuccess();
}
