/*
 * Retrofit converter that reads each response body as a BaseData envelope and throws ApiException
 * for any code other than success; otherwise it deserializes the whole envelope into the target
 * type. Success needs resultCode "0" and then dataCode "0". Codes "-6" and "-2" also send the user
 * to LoginActivity before throwing. An empty object or array payload is replaced by a rebuilt
 * envelope, and getCode turns code strings into the int stored on the exception.
 */
package com.net.jiubao.base.library.rxhttp.gson;

import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.net.jiubao.base.library.rxhttp.bean.BaseData;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.login.ui.activity.LoginActivity;
import com.net.jiubao.main.ui.activity.BaseApplication;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

/**
 *根据原返回的BaseData进行自定义拦截，再重写返回所需的data数据的json字符串
 */
class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    MyGsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() reads the whole body once, and this text is parsed twice: once as the envelope
        // and once as the target type.
        String response = value.string();
        BaseData baseData = gson.fromJson(response, BaseData.class);
        LogUtils.iTag("RxHttpUtils--->response", response);

        //网络成功返回来的resultCode
        String resultCode=baseData.getResultCode();

        //未成功
        if (!"0".equals(resultCode)) {
            // getCode supplies the code, so a resultCode of "500" gives 500, while a null or
            // non-numeric one gives PARSE_ERROR.
            throw new ApiException(new RuntimeException(baseData.getMsg()), getCode(resultCode));
        }else {
            //成功后返回来的后台错误code
            String backCode = baseData.getResultData().getDataCode();
            //需要重登的，特殊处理
            if ("-6".equals(backCode)) {
                //如果不在登录页，则退出跳转登录页
                if(!(ActivityUtils.getTopActivity() instanceof LoginActivity)) {
                    // Navigation happens only when the top activity isn't already LoginActivity,
                    // so a -6 that arrives on the login screen just throws. All activities except
                    // the newest are finished before the login screen starts.
                    ActivityUtils.finishAllActivitiesExceptNewest(false);
                    Intent intent = new Intent(BaseApplication.mContext, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ActivityUtils.startActivity(intent);
                }
                throw new ApiException(new RuntimeException("" + baseData.getResultData().getDataMsg()), getCode(backCode));

                //需要重新登录的，特殊处理
            } else if ("-2".equals(backCode)) {
                Intent intent = new Intent(BaseApplication.mContext, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // For -2 the order is reversed: login starts first, then all activities except the
                // newest are finished, and the top activity isn't checked.
                ActivityUtils.startActivity(intent);

                ActivityUtils.finishAllActivitiesExceptNewest(false);
                throw new ApiException(new RuntimeException("" + baseData.getResultData().getDataMsg()), getCode(backCode));

                //错误部分
            } else if("-1".equals(backCode)||"-4".equals(backCode)||"-8".equals(backCode)||"1001".equals(backCode)||
                     "1002".equals(backCode)||"1003".equals(backCode)||"1004".equals(backCode)){

                // These listed codes throw the same kind of exception as the general non-zero
                // branch below: the code comes from getCode and the message is the dataMsg text.
                throw new ApiException(new RuntimeException("" + baseData.getResultData().getDataMsg()), getCode(backCode));

            } else if (!"0".equals(backCode)) {
                throw new ApiException(new RuntimeException("" + baseData.getResultData().getDataMsg()), getCode(backCode));
            }
        }

        // The "" prefix turns a null data into the text "null", so the empty checks below compare
        // the text form of data.
        String resultData = "" + baseData.getResultData().getData();

        // For an empty object or array, a fresh envelope is built with the same codes and
        // messages. For "{}" the data becomes the string 成功, while for "[]" the data key is left
        // out.
        if (resultData.equals("{}") || resultData.equals("[]")) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("resultCode", baseData.getResultCode());
                jsonObject.put("msg", baseData.getMsg());
                JSONObject dataObject = new JSONObject();
                dataObject.put("dataCode", baseData.getResultData().getDataCode());
                dataObject.put("dataMsg", baseData.getResultData().getDataMsg());
                if (resultData.equals("{}")) {
                    dataObject.put("data", "成功");
                }
                jsonObject.put("resultData", dataObject);

            } catch (Exception e) {
                // A failure here is only printed, and whatever fields were already put still
                // become the response.
                e.printStackTrace();
            }
            response = jsonObject.toString();
        }
        return gson.fromJson(response, type);
    }

    /**
     * 错误日志拆分输出
     */
    public static void log(String tag, String msg){ //信息太长,分段打印
        // Each chunk is 2001 minus the tag length characters long; for example, a 10-character tag
        // and a 5000-character message print chunks of 1991, 1991 and 1018.
        int max_str_length = 2001- tag.length();
        while (msg.length() > max_str_length) {
            Log.i(tag,msg.substring(0, max_str_length));
            msg = msg.substring(max_str_length);
        }
        //剩余部分
        Log.i(tag, msg);
    }

    /**
     * string 转code，无法解析时返回解析错误码
     */
    public static int getCode(String codeString) {
        // This is the fallback when parsing fails, so "abc" or null give 1005 while "-6" gives -6.
        int code = ApiException.ERROR.PARSE_ERROR;
        try {
            code = Integer.parseInt(codeString);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
        }

        return code;
    }

}
