package com.calnelin.dadloan.mvp.account.model;

import java.io.File;

/**
 * UpLoadImagePresenter posts the session id as Sessionid and the file as Img, multipart.
 */
public interface UpLoadImageModel {
    /**
     * @param Sessionid SessionId
     * @param file      头像图片
     */
    void upLoadImage(String Sessionid, File file);
}
