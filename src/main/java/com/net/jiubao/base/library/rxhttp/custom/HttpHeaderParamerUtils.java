/*
 * Builds a set of client description values and rewrites outgoing OkHttp requests so their
 * parameters come out sorted by name. signParamer handles GET query strings and POST form bodies.
 * It collects the non-empty parameters into a TreeMap, rebuilds the request from that map in key
 * order, and Triple DES encrypts the map's JSON form into the caller's array slot. Requests with
 * any other method, with no query, or with a non-form body are returned unchanged and leave the
 * array untouched.
 */
package com.net.jiubao.base.library.rxhttp.custom;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.net.jiubao.base.utils.AppUtil;
import com.net.jiubao.main.ui.activity.BaseApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 请求信息添加到头部
 */

public class HttpHeaderParamerUtils {

    /**
     * 一些不经常发生变化的参数，可以由okhttp的拦截器统一添加
     *
     * @return
     */
    @SuppressLint("MissingPermission")
    public static Map<String, Object> getHeader() {
        // A new map is built on each call, so version and device values reflect the moment of the
        // call.
        Map<String, Object> customMap = new HashMap<>();
        customMap.put("addTitleAndInsure", "");
        customMap.put("client", "Android");//客户端
        customMap.put("cv", AppUtil.getCV(BaseApplication.mContext));//客户版本
        customMap.put("ac", "consumer");//app type
        customMap.put("vc", "" + AppUtils.getAppVersionCode());//版本号
        customMap.put("api", "2.0.0");//客户端api版本版本。
        customMap.put("vn", AppUtils.getAppVersionName());//版本名称,和android:versionName对应
        // Brand and model are joined with no separator.
        customMap.put("dm", Build.BRAND + Build.MODEL);//型号
        return customMap;
    }

    /**
     * 将请求参数排序后重新装载到request，并将参数转换成json加密后写入body_new[0]
     *
     * @param request
     */
    public static Request signParamer(Request request, String[] body_new) {
        // body_new is an output slot and must have at least one element, since index 0 is written.
        if (request == null || request.method() == null) {
            return request;
        }
        //获取到请求的方法
        if (TextUtils.equals(request.method(), "GET")) {//GET请求的参数都拼接在url后面
            //请求参数
            if (request.url() != null && !TextUtils.isEmpty(request.url().query())) {
                // query() gives the decoded query, and values are encoded again when they are set
                // back on the builder.
                String[] keyValue = request.url().query().split("&");
                // TreeMap orders keys by natural String order, so a repeated key keeps only its
                // last non-empty value.
                Map<String, String> customMap = new TreeMap<>();//排序后
                //复杂请求时一定留意数据格式，这里没处理，酌情参考FormBody请求处理
                HttpUrl.Builder url = request.url().newBuilder();
                for (int i = 0; i < keyValue.length; i++) {
                    //解析参数
                    String[] split = keyValue[i].split("=", 2);
                    // Pairs with no = or with an empty value are left out of the map, but their
                    // key is still removed from the URL below. For example, "b=2&a=1&c=" ends up
                    // as "a=1&b=2".
                    if(split.length==2 && !TextUtils.isEmpty(split[1])){
                        try {
                            customMap.put(split[0], split[1]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    //删除该参数
                    if(!TextUtils.isEmpty(split[0])) {
                        url.removeAllQueryParameters(split[0]);
                    }
                }
                //将全部参数一起设置到url
                for (Map.Entry<String, String> entry : customMap.entrySet()) {
                    url.setQueryParameter(entry.getKey(), entry.getValue());
                }
                Request.Builder builder = request.newBuilder();
                Request reqest = builder.url(url.build()).build();

                // In the example above the JSON is {"a":"1","b":"2"}; it is built from the same
                // filtered map, so it matches the rewritten query.
                JSONObject jsonObject = new JSONObject(customMap);
                String body = jsonObject.toString();

                if (!TextUtils.isEmpty(body)) {
                    try {
                        // What is stored is the Base64 Triple DES ciphertext of the JSON, as
                        // returned by CustomDes.encode.
                        String md5 = CustomDes.encode(body);
                        body_new[0] = md5;
                    } catch (Exception e) {

                    }
                }
                return reqest;
            }
        } else if (TextUtils.equals(request.method(), "POST")) {
            //自定义方式数据提交时，这里只针对FormBody处理
            RequestBody body = request.body();
            // Only FormBody is rewritten; other body types fall through and are returned as they
            // are.
            if (body != null && (body instanceof FormBody)) {
                FormBody formBody = (FormBody) body;
                Map<String, String> customMap = new TreeMap<>();//排序后
                for (int i = 0; i < formBody.size(); i++) {
                    try {
                        // Entries with an empty name or value are dropped, so they are also absent
                        // from the rebuilt form.
                        if (!TextUtils.isEmpty(formBody.name(i)) && !TextUtils.isEmpty(formBody.value(i))) {
                            customMap.put(formBody.name(i), formBody.value(i));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //重新装载FormBody，使用FormBody.Builder()
                FormBody.Builder newFormBody = new FormBody.Builder();
                for (Map.Entry<String, String> map : customMap.entrySet()) {
                    newFormBody.add(map.getKey(), map.getValue());
                }

                Request.Builder builder = request.newBuilder();
                // post() swaps in the sorted form, while the URL and headers carry over from the
                // original builder.
                Request reqest = builder
                        .post(newFormBody.build())
                        .build();

                // Same JSON and encryption step as the GET branch, applied to the filtered form
                // fields.
                JSONObject jsonObject = new JSONObject(customMap);
                String s = jsonObject.toString();
                if (!TextUtils.isEmpty(s)) {
                    try {
                        String md5 = CustomDes.encode(s);

                        body_new[0] = md5;
                    } catch (Exception e) {

                    }


                }
                return reqest;

            }

        }
        // Reached for other methods, for a GET with no query and for a POST with no form body;
        // body_new is not written.
        return request;
    }

}
