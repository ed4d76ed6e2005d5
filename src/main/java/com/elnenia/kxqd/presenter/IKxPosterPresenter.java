/*
 * Declares a poster-detail query and a poster-count query, both taking integer-valued parameter
 * maps.
 */
package com.elnenia.kxqd.presenter;

import java.util.Map;

public interface IKxPosterPresenter {
    //查询海报详情
    void posterDetail(Map<String, Integer> map);

    //查询海报数量
    void posterNum(Map<String, Integer> map);
}
