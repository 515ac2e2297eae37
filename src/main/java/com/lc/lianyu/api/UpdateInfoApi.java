/*
 * Sends a profile form to Constant.INFO_UPDATE. The constructor takes all fourteen fields in
 * declaration order, from img to file, and stores each one unchanged as a string. Only the request
 * side is declared, with no reply type.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;

//首页个人基本信息修改
public class UpdateInfoApi implements IRequestApi {

    /**
     * The null initializer never survives construction, because the only constructor assigns img.
     */
    public String img=null;
    public String nickname;
    public String name;
    public String sex;
    public String birthday;
    public String height;
    public String education;
    public String work;
    public String income;
    public String constellation;
    public String hobby;
    public String home;
    public String introduce;
    /**
     * file is a String here, unlike the java.io.File that UploadImgApi sends.
     */
    public String file;

    public UpdateInfoApi(String img, String nickname, String name, String sex, String birthday, String height, String education, String work, String income, String constellation, String hobby, String home, String introduce, String file) {
        this.img = img;
        this.nickname = nickname;
        this.name = name;
        this.sex = sex;
        this.birthday = birthday;
        this.height = height;
        this.education = education;
        this.work = work;
        this.income = income;
        this.constellation = constellation;
        this.hobby = hobby;
        this.home = home;
        this.introduce = introduce;
        this.file = file;
    }

    @Override
    public String getApi() {
        return Constant.INFO_UPDATE;
    }
}
