/*
 * Retrofit declaration for a multipart POST whose full target address is supplied on each call
 * through @Url; the response body comes back raw and unparsed.
 */
package com.net.jiubao.base.library.rxhttp.upload;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface UploadFileApi {

    /**
     * 多文件带参数上传
     */
    @POST
    Observable<ResponseBody> uploadImgsWithParams(@Url String uploadUrl, @Body MultipartBody body);
}
