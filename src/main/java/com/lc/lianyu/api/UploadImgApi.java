/*
 * Sends one java.io.File to Constant.UPLOAD. The reply exposes filename directly on DataBean
 * rather than inside a data object.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

import java.io.File;

//上传图片
public class UploadImgApi implements IRequestApi {

    public File file;

    public UploadImgApi(File file) {
        this.file = file;
    }

    @Override
    public String getApi() {
        return Constant.UPLOAD;
    }

    public class DataBean extends BaseResBean {

        public String filename;

    }
}
