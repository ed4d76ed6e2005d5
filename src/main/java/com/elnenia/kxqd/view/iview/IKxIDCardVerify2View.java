package com.elnenia.kxqd.view.iview;

/**
 * Second verification step: an uploaded file comes back as its path and the slot it was for.
 */
public interface IKxIDCardVerify2View {
    //上传文件成功
    void onUploadFileSuccess(String path, int type);
}
