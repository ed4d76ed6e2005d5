/*
 * Declares an article-detail query and a further article-list query, both taking object-valued
 * parameter maps.
 */
package com.elnenia.kxqd.presenter;

import java.util.Map;

public interface MoreAdPresenter {
    //查询资讯详情
    void selectArticleInfo(Map<String, Object> map);

    //查询更多资讯
    void selectLoanList(Map<String, Object> map);
}
