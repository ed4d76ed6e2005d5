/*
 * Declares saving the user's identity type from integer parameters and fetching an enterprise
 * QR-code link.
 */
package com.elnenia.kxqd.presenter;

import java.util.Map;

public interface IdentityPresenter {
    // 保存用户身份
    void saveCustomerType(Map<String, Integer> map);

    // 查询企业二维码链接
    void customerLink();
}
