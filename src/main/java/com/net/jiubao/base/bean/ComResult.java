/*
 * Response envelope mapped from server JSON for calls whose payload is not needed; callers check
 * resultCode and msg, and the nested ResultData keeps its payload untyped.
 */
package com.net.jiubao.base.bean;

import com.net.jiubao.base.library.rxhttp.bean.ResultData;

/**
 * 不取data的通用返回：{resultCode, msg, resultData:{dataCode, dataMsg, data}}
 */
public class ComResult {
    private String resultCode;
    private String msg;
    /**
     * Typed with Object so any payload shape can be parsed without a dedicated bean.
     */
    private ResultData<Object> resultData;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultData<Object> getResultData() {
        return resultData;
    }

    public void setResultData(ResultData<Object> resultData) {
        this.resultData = resultData;
    }
}
