/*
 * OkHttp interceptor that first lets HttpHeaderParamerUtils rewrite the request and compute a
 * signature. It then sets that utility's common headers and the sign header on a copy of the
 * request before passing it on.
 */
package com.net.jiubao.base.library.rxhttp.interceptor;

import android.text.TextUtils;

import com.net.jiubao.base.library.rxhttp.custom.HttpHeaderParamerUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 统一添加请求头，并对参数排序签名（签名放在请求头sign中）
 */
public class HeaderInterceptor implements Interceptor {

    public static final String SIGN_HEADER = "sign";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // A one-slot array used as an out parameter that signParamer fills with the signature.
        String[] sign = new String[1];
        Request request = HttpHeaderParamerUtils.signParamer(chain.request(), sign);
        Request.Builder builder = request.newBuilder();
        Map<String, Object> headers;
        // If building the common headers fails, only those headers are dropped; the request still
        // goes out.
        try {
            headers = HttpHeaderParamerUtils.getHeader();
        } catch (Throwable e) {
            headers = null;
        }
        if (headers != null) {
            for (Map.Entry<String, Object> entry : headers.entrySet()) {
                // header() replaces any existing header of the same name instead of adding a
                // second one.
                builder.header(entry.getKey(), ascii(entry.getValue()));
            }
        }
        if (!TextUtils.isEmpty(sign[0])) {
            builder.header(SIGN_HEADER, ascii(sign[0]));
        }
        return chain.proceed(builder.build());
    }

    /**
     * 请求头只能是可见ASCII字符
     */
    private static String ascii(Object value) {
        if (value == null) {
            return "";
        }
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Keeps tab and the characters 0x20 to 0x7E; for example "a中b\n" becomes "ab", because
            // OkHttp rejects other characters in header values.
            if ((c > '\u001f' && c < '\u007f') || c == '\t') {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
