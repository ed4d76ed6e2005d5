/*
 * Declares one tag-list query, setTagsList, which takes an object-valued map and returns nothing.
 */
package com.elnenia.kxqd.presenter;

import java.util.Map;

public interface PoplarizePresenter {
    //获取网签记录
    public void setTagsList(Map<String, Object> map);
}
