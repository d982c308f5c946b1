/*
 * Plain mutable holder for a response: a string code, a message and a typed payload. Nothing is
 * validated, and any field may be null.
 */
package com.net.jiubao.base.library.rxhttp.bean;

public class ResultData<T> {
    private String dataCode;
    private String dataMsg;
    private T data;

    public String getDataCode() {
        return dataCode;
    }

    public void setDataCode(String dataCode) {
        this.dataCode = dataCode;
    }

    public String getDataMsg() {
        return dataMsg;
    }

    public void setDataMsg(String dataMsg) {
        this.dataMsg = dataMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }


    @Override
    public String toString() {
        // Code and message are wrapped in single quotes, data is printed through its own toString,
        // and a null field prints as null.
        return "ResultData{" +
                "dataCode='" + dataCode + '\'' +
                ", dataMsg='" + dataMsg + '\'' +
                ", data=" + data +
                '}';
    }
}
