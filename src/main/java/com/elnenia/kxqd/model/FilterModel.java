/*
 * Declares one parameterless operation whose result comes back through the OkGo Callback it is
 * handed, since the method returns void.
 */
package com.elnenia.kxqd.model;

import com.lzy.okgo.callback.Callback;

public interface FilterModel {

    /******************************** card ********************************/
    void fieldList(Callback callback);
}
