/*
 * Carries one notice: a display type, image and download URLs, a button label and message text.
 * The String fields start as "" (the button as "下载"), so getters return no null until a setter
 * passes one. getMsg prefers msg and falls back to message when msg is empty.
 */
package com.baidu.bcpoem.basic.bean;

public class MaintainBean {

    /**
     * The default 0 matches neither listed type, so an unset notice is of neither kind.
     */
    private int tipsType = 0; // （1. 长条提示 2.安装包下载）
    private String imgUrl = "";//      图片Url
    private String downloadUrl = "";//      下载地址
    private String btnText = "下载";
    private String message = "";

    private String msg  = "";

    /**
     * 老版本服务器返回的message
     * */
    public String getMessage() {
        return message;
    }
    public String getMsg() {
        // msg must be non-null here; it starts as "" and only setMsg can change it.
        if(msg.isEmpty()){
            return  message;
        }
        return msg;
    }


    public int getTipsType() {
        return tipsType;
    }

    public void setTipsType(int tipsType) {
        this.tipsType = tipsType;
    }


    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }


    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }


    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }


    public void setMessage(String message) {
        this.message = message;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
}
