/*
 * Generic envelope that Gson fills from each response. It holds a result code and a message at the
 * top level, plus a nested ResultData whose payload type T is the caller's data type.
 */
package com.net.jiubao.base.library.rxhttp.bean;

/**
 * 接口返回的外层数据：{resultCode, msg, resultData:{dataCode, dataMsg, data}}
 */
public class BaseData<T> {
    private String resultCode;
    private String msg;
    private ResultData<T> resultData;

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

    public ResultData<T> getResultData() {
        return resultData;
    }

    public void setResultData(ResultData<T> resultData) {
        this.resultData = resultData;
    }

    @Override
    public String toString() {
        // The nested part is rendered by ResultData's own toString.
        return "BaseData{" +
                "resultCode='" + resultCode + '\'' +
                ", msg='" + msg + '\'' +
                ", resultData=" + resultData +
                '}';
    }
}
