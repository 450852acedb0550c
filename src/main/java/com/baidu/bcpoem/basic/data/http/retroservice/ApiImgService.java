package com.baidu.bcpoem.basic.data.http.retroservice;

import okhttp3.ResponseBody;

import rl.b_2;

import ul.f_2;
import ul.t_2;
import ul.x_2;

/**
 * Each call returns the raw ResponseBody. profilePicture takes its address as a parameter; the
 * other two use fixed paths.
 */
public interface ApiImgService {
    /**
     * 头像
     */
    @f_2
    b_2<ResponseBody> profilePicture(@x_2 String url, @t_2("uuid") String uuid);


    /**
     * 动态获取验证码
     */
    @f_2("fingerauth/images/getActivationImage.html")
    b_2<ResponseBody> getActiveImgCode(@t_2("uuid") String uuid);

    @f_2("fingerauth/images/getUserEmailImage.html")
    b_2<ResponseBody> getEmailImgCode(@t_2("uuid") String uuid);


}
