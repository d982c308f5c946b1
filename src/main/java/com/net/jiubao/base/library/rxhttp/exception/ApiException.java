/*
 * Turns any failure from a network call into one IOException subtype that carries an int code, a
 * message for the user and a flag saying whether a toast should be shown. handleException does the
 * mapping: it checks connectivity first, then tests the throwable's type in order and picks a code
 * from ERROR plus either a fixed message or the cause's own text. The message field replaces
 * Throwable's, so getMessage returns whatever handleException or setMessage last stored rather
 * than the cause's text.
 */
package com.net.jiubao.base.library.rxhttp.exception;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.NotSerializableException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 文件描述：自定义的ApiException异常
 */
public class ApiException extends IOException {

    /**
     * Used whenever the device is offline, and for timeouts, refused connections and unknown
     * hosts.
     */
    public static final String NOT_NET_CONNECTED = "无法连接网络，请检查";

    /**
     * Holds either an HTTP status from the server or one of the ERROR values, and is fixed at
     * construction.
     */
    private final int code;
    /**
     * Starts as true, and only the three-argument constructors can set it to false;
     * handleException does this for null-pointer, SSL, cast and parse failures.
     */
    private boolean showToast = true;
    /**
     * Begins as the cause's message, which may be null, and handleException usually overwrites it.
     */
    private String message;

    /**
     * Each constructor keeps the cause for getCause, and the two-argument forms always turn the
     * toast on.
     */
    public ApiException(Exception exception, int code) {
        super(exception);
        this.code = code;
        this.showToast = true;
        this.message = exception.getMessage();
    }

    public ApiException(Exception exception, int code, boolean needAlert) {
        super(exception);
        this.code = code;
        this.message = exception.getMessage();
        this.showToast = needAlert;
    }

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        this.showToast = true;
        this.message = throwable.getMessage();
    }

    public ApiException(Throwable throwable, int code, boolean needAlert) {
        super(throwable);
        this.code = code;
        this.message = throwable.getMessage();
        this.showToast = needAlert;
    }

    public boolean isShowToast() {
        return showToast;
    }

    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * The offline test runs first, so while disconnected every throwable, whatever its type,
     * becomes NET_ERROR with NOT_NET_CONNECTED. Branch order matters: NullPointerException,
     * ClassCastException and IllegalStateException are RuntimeExceptions, so they must be tested
     * before the generic RuntimeException branch, or they would get SERVER_PROMT_ERROR.
     */
    public static ApiException handleException(Throwable throwable) {
        ApiException ex;
        if (!NetworkUtils.isConnected()) {
            ex = new ApiException(throwable, ERROR.NET_ERROR);
            ex.message = NOT_NET_CONNECTED;
            return ex;
        }

        if (throwable instanceof HttpException) {             //HTTP错误
            HttpException httpException = (HttpException) throwable;

            // The HTTP status becomes the code, so a 500 response gives code 500 rather than an
            // ERROR constant.
            ex = new ApiException(httpException, httpException.code());
            try {
                // The raw error body text becomes the message, and reading it consumes the body.
                ex.message = httpException.response().errorBody().string();
                //服务器问题
                if (ObjectUtils.isNotEmpty(httpException) && ObjectUtils.isNotEmpty(ex.message) && ex.message.toLowerCase().contains("Not Found".toLowerCase())) {
                    // If the body contains "not found" in any letter case, the result is replaced
                    // with SERVER_ERROR and a fixed busy message, and the HTTP status is dropped.
                    ex = new ApiException(throwable, ERROR.SERVER_ERROR);
                    ex.message = "服务器正忙碌,请稍候再试";
                    return ex;
                }
            } catch (IOException e1) {
                e1.printStackTrace();
                // If reading the body fails, the code stays the HTTP status and the message
                // becomes the read failure's text.
                ex.message = e1.getMessage();
            }
            return ex;
        } else if (throwable instanceof SocketTimeoutException) {
            // Timeouts, refused connections, connect timeouts and unknown hosts all share
            // TIMEOUT_ERROR and the offline message.
            ex = new ApiException(throwable, ERROR.TIMEOUT_ERROR);
            ex.message = NOT_NET_CONNECTED;
            return ex;
        } else if (throwable instanceof ConnectException) {
            ex = new ApiException(throwable, ERROR.TIMEOUT_ERROR);
            ex.message = NOT_NET_CONNECTED;
            return ex;
        } else if (throwable instanceof ConnectTimeoutException) {
            ex = new ApiException(throwable, ERROR.TIMEOUT_ERROR);
            ex.message = NOT_NET_CONNECTED;
            return ex;
        } else if (throwable instanceof UnknownHostException) {
            ex = new ApiException(throwable, ERROR.TIMEOUT_ERROR);
            ex.message = NOT_NET_CONNECTED;
            return ex;
        } else if (throwable instanceof NullPointerException) {
            // Local programming errors get fixed texts and no toast.
            ex = new ApiException(throwable, ERROR.NULL_POINTER_EXCEPTION, false);
            ex.message = "空指针异常";
            return ex;
        } else if (throwable instanceof SSLHandshakeException) {
            ex = new ApiException(throwable, ERROR.SSL_ERROR, false);
            ex.message = "证书验证失败";
            return ex;
        } else if (throwable instanceof ClassCastException) {
            ex = new ApiException(throwable, ERROR.CAST_ERROR, false);
            ex.message = "类型转换错误";
            return ex;
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof JsonSyntaxException
                || throwable instanceof JsonSerializer
                || throwable instanceof NotSerializableException
                || throwable instanceof ParseException) {
            // Any of these parse-related types maps to PARSE_ERROR with a fixed message and no
            // toast.
            ex = new ApiException(throwable, ERROR.PARSE_ERROR, false);
            ex.message = "解析错误";
            return ex;
        } else if (throwable instanceof IllegalStateException) {
            ex = new ApiException(throwable, ERROR.ILLEGAL_STATE_ERROR);
            ex.message = throwable.getMessage();
            return ex;
        } else if (throwable instanceof RuntimeException) {
            // Any other RuntimeException keeps its own message under SERVER_PROMT_ERROR, with the
            // toast on.
            ex = new ApiException(throwable, ERROR.SERVER_PROMT_ERROR);
            ex.message = throwable.getMessage();
            return ex;
        } else {
            // Everything else ends up here, including checked exceptions such as an ApiException
            // passed back in, which matches none of the types above; it becomes UNKNOWN with its
            // own message and a toast.
            ex = new ApiException(throwable, ERROR.UNKNOWN, true);
            ex.message = throwable.getMessage();
            return ex;
        }
    }

    /**
     * These client-side codes run from 1000 to 1009. They share the int space with HTTP statuses
     * from the HTTP branch and with server codes parsed by the converter.
     */
    public static class ERROR {
        public static final int UNKNOWN               = 1000;//未知错误
        public static final int TIMEOUT_ERROR         = 1001;//连接超时
        public static final int NULL_POINTER_EXCEPTION = 1002; //空指针异常
        public static final int SSL_ERROR             = 1003;//证书出错
        public static final int CAST_ERROR            = 1004;//类型转换异常
        public static final int PARSE_ERROR           = 1005;//解析错误
        public static final int ILLEGAL_STATE_ERROR   = 1006;
        public static final int SERVER_PROMT_ERROR    = 1007; //服务器的一些提示，后台取的message
        public static final int NET_ERROR             = 1008; //网络连接错误
        public static final int SERVER_ERROR          = 1009; //服务器错误
    }
}
