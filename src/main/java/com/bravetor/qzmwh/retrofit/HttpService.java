/*
 * Retrofit interface with generic calls, where the caller supplies the endpoint through @Url and
 * the parameters as a map. It also has one fixed JSON POST per account path in Api. Every reply
 * type is String except the file download, which gets the raw ResponseBody; without @Streaming,
 * that body is held in memory whole.
 */
package com.bravetor.qzmwh.retrofit;

import com.bravetor.qzmwh.bean.UserRequestBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface HttpService {
    //基础的网络请求
    @POST
    @FormUrlEncoded
    Call<String> postRequestData(@HeaderMap Map<String, String> headers,
                                 @Url String url,
                                 @FieldMap LinkedHashMap<String, Object> params);

    /**
     * Form-encoded like the POST above; a LinkedHashMap keeps the fields in insertion order.
     */
    @PATCH
    @FormUrlEncoded
    Call<String> patchRequestData(@HeaderMap Map<String, String> headers,
                                  @Url String url,
                                  @FieldMap LinkedHashMap<String, Object> params);

    @GET
    Call<String> getRequestData(@HeaderMap Map<String, String> headers,
                                @Url String url,
                                @QueryMap LinkedHashMap<String, Object> params);

    @DELETE
    Call<String> deleteRequestData(@HeaderMap Map<String, String> headers,
                                   @Url String url,
                                   @QueryMap LinkedHashMap<String, Object> params);

    //多部分上传文件
    @Multipart
    @POST
    Call<String> postUploadFile(@HeaderMap Map<String, String> headers,
                                @Url String url,
                                @Part List<MultipartBody.Part> file);

    //下载文件
    @GET
    Call<ResponseBody> getDownloadFile(@Url String url);

    /**
     * Paths come from Api constants; the map supplies request headers, and Gson turns the bean
     * into the JSON body.
     */
    @POST(Api.user_login)
     Call<String> user_login(@HeaderMap Map<String, Object> headers, @Body UserRequestBean userRequestBean);
    @POST(Api.user_register)
    Call<String> user_register(@HeaderMap Map<String, Object> headers, @Body UserRequestBean userRequestBean);
    @POST(Api.user_resetpwd)
    Call<String> user_resetpwd(@HeaderMap Map<String, Object> headers, @Body UserRequestBean userRequestBean);
    @POST(Api.user_del)
    Call<String> user_del(@HeaderMap Map<String, Object> headers, @Body UserRequestBean userRequestBean);
}
