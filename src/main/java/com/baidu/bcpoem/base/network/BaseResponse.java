package com.baidu.bcpoem.base.network;

/**
 * The server's envelope: {"code": 0, "msg": "OK", "data": ...}.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
