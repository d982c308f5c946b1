/*
 * Central, lazily built HTTP stack: one OkHttpClient with timeouts, a persistent cookie jar and a
 * header-signing interceptor, wrapped in one Retrofit. That Retrofit decodes responses with the
 * custom Gson converter and returns RxJava2 Observables. All static state is guarded by the class
 * lock. Any getter runs init with the default URL on first use, and each init rebuilds the client
 * and Retrofit and empties the proxy cache. The download and multipart upload helpers build their
 * requests and send them through proxies from that cache.
 */
package com.net.jiubao.base.library.rxhttp;

import android.text.TextUtils;

import com.net.jiubao.base.constants.GlobalConstants;
import com.net.jiubao.base.library.rxhttp.cookie.SPCookieJar;
import com.net.jiubao.base.library.rxhttp.download.DownloadApi;
import com.net.jiubao.base.library.rxhttp.gson.MyGsonConverterFactory;
import com.net.jiubao.base.library.rxhttp.interceptor.HeaderInterceptor;
import com.net.jiubao.base.library.rxhttp.upload.UploadFileApi;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 网络请求入口：Retrofit + OkHttp + RxJava2
 * <p>
 * 使用前调用 {@link #init(String)} 设置接口地址；未调用时使用 {@link GlobalConstants#API_URL}。
 */
public class RxHttpUtils {

    /**
     * Applied separately to connect, read and write, so a long transfer can exceed 20 seconds in
     * total as long as no single phase waits that long.
     */
    private static final long TIMEOUT_SECONDS = 20;

    private static String baseUrl;
    private static OkHttpClient okHttpClient;
    private static Retrofit retrofit;
    /**
     * Created once and kept across init calls, so cookies survive a change of base URL;
     * clearCookie works on this same instance.
     */
    private static SPCookieJar cookieJar;
    /**
     * Service proxies keyed by interface class. Each proxy is bound to the Retrofit that created
     * it, which is why init must clear this map.
     */
    private static final Map<Class<?>, Object> apiCache = new HashMap<>();

    /**
     * 设置接口根地址（以"/"结尾），重新创建客户端
     */
    public static synchronized void init(String url) {
        // A null or empty URL falls back to the default API address.
        if (TextUtils.isEmpty(url)) {
            url = GlobalConstants.API_URL;
        }
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        baseUrl = url;
        if (cookieJar == null) {
            cookieJar = new SPCookieJar();
        }
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .cookieJar(cookieJar)
                .addInterceptor(new HeaderInterceptor())
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(MyGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiCache.clear();
    }

    private static synchronized Retrofit getRetrofit() {
        // Reaching this before any init uses GlobalConstants.API_URL. Calling init here is fine
        // because it locks the same class monitor, which is reentrant.
        if (retrofit == null) {
            init(GlobalConstants.API_URL);
        }
        return retrofit;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        getRetrofit();
        return okHttpClient;
    }

    public static synchronized String getBaseUrl() {
        getRetrofit();
        return baseUrl;
    }

    /**
     * 清除会话cookie（退出登录时）
     */
    public static synchronized void clearCookie() {
        // Creates the jar if no request has been made yet, so stored cookies are still wiped
        // before init.
        if (cookieJar == null) {
            cookieJar = new SPCookieJar();
        }
        cookieJar.clear();
    }

    /**
     * 创建接口实例（同一接口只创建一次）
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T createApi(Class<T> cls) {
        Retrofit r = getRetrofit();
        // A second call with the same class returns the same proxy until the next init.
        Object api = apiCache.get(cls);
        if (api == null) {
            api = r.create(cls);
            apiCache.put(cls, api);
        }
        return (T) api;
    }

    /**
     * 下载文件（完整地址，或相对接口根地址的路径）。
     */
    public static Observable<ResponseBody> downloadFile(String fileUrl) {
        // fileUrl goes through mediaUrl first, so links on the fixed image host are redirected
        // before the request is made.
        return createApi(DownloadApi.class).downloadFile(mediaUrl(fileUrl));
    }

    /** 代码写定的图片域名（Glide 的每张图片都要用到，编译一次） */
    private static final Pattern PLACEHOLDER_HOST = Pattern.compile("^https?://[^/]+\\.example(:\\d+)?/");

    /**
     * 代码写定的图片域名（*.example）在这里连不上：设置 jiubao.media.url（默认接口根地址，替身服务在那里提供文件）
     * 代替它（下载，以及 Glide 的图片，见 MediaGlideModule）。
     */
    public static String mediaUrl(String url) {
        return PLACEHOLDER_HOST.matcher(url).replaceFirst(System.getProperty("jiubao.media.url", GlobalConstants.API_URL));
    }

    /**
     * 多图片带参数上传
     *
     * @param uploadUrl 上传地址（相对接口根地址）
     * @param fileKey   文件的表单字段名
     * @param paramsMap 其余表单参数
     * @param filePaths 本地文件路径
     */
    public static Observable<ResponseBody> uploadImgsWithParams(String uploadUrl, String fileKey, Map<String, ?> paramsMap, List<String> filePaths) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        int parts = 0;
        if (paramsMap != null) {
            for (Map.Entry<String, ?> entry : paramsMap.entrySet()) {
                // Null keys are skipped; null values are sent as empty strings and all other
                // values via String.valueOf.
                if (entry.getKey() != null) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
                    parts++;
                }
            }
        }
        if (filePaths != null) {
            for (String path : filePaths) {
                // Null or empty paths are skipped. A file is read only when the body is written,
                // so a missing file shows up as a request error rather than here.
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                File file = new File(path);
                RequestBody body = RequestBody.create(MediaType.parse(mediaType(file.getName())), file);
                // Every file uses the same field name, fileKey, so several files arrive as
                // repeated fields.
                builder.addFormDataPart(fileKey, file.getName(), body);
                parts++;
            }
        }
        if (parts == 0) {
            // 空的multipart不能创建
            builder.addFormDataPart(fileKey, "");
        }
        MultipartBody multipartBody = builder.build();
        return createApi(UploadFileApi.class).uploadImgsWithParams(uploadUrl, multipartBody);
    }

    private static String mediaType(String name) {
        // The extension match ignores case; for example "IMG.JPEG" gives image/jpeg, and an
        // unknown or missing extension gives application/octet-stream.
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".gif")) {
            return "image/gif";
        } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (lower.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }
}
