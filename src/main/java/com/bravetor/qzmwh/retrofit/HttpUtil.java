/*
 * General-purpose client: a lazily created singleton owns one Retrofit instance. Two methods send
 * form-encoded POSTs or GETs with query parameters to a URL the caller gives. Both run
 * asynchronously and report to NetCallBack by HTTP status alone: the raw body on 200, the status
 * and reason phrase on other 2xx, -104 on any other status, and ERROR_NETWORK when no response
 * arrives. The body is never inspected for an application-level code.
 */
package com.bravetor.qzmwh.retrofit;

import com.bravetor.qzmwh.app.AppConfig;
import com.bravetor.qzmwh.cons.ErrorCodes;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HttpUtil {

    private Retrofit retrofit;

    public static HttpUtil getInstance(){
        return Singleton.instance;
    }

    private static class Singleton{
        private static HttpUtil instance=new HttpUtil();
    }
    private HttpUtil(){
        OkHttpClient okHttpClient=new OkHttpClient();
        OkHttpClient.Builder builder=okHttpClient.newBuilder();
        //打印拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and full request and response bodies of every call.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(loggingInterceptor)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10,TimeUnit.SECONDS)
                .writeTimeout(10,TimeUnit.SECONDS);
        // The base URL comes from the qzmwh.switch.base system property, falling back to
        // AppConfig.NET_BASE. Scalars before Gson keeps String replies as raw text.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("qzmwh.switch.base", AppConfig.NET_BASE))
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private HttpService getHttpService(){
        return getService(HttpService.class);
    }
    //获取Service
    private <T> T getService(Class<T> tClass) {
        return retrofit.create(tClass);
    }

    /**
     * Sends no extra headers. The map becomes form fields in insertion order, and url is resolved
     * against the base URL. A null callBack makes both outcomes silent.
     */
    public void postRequestData(String url, LinkedHashMap<String, Object> map, final NetCallBack callBack){
        Map<String,String> headMap=new HashMap<>();
        Call<String> call=getHttpService().postRequestData(headMap,url,map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(callBack==null){
                    return;
                }
                String data=response.body();
                // Example: 200 gives onSuccess(body); 201 gives onFailure(201, reason phrase); 500
                // gives onFailure(-104, reason phrase).
                if(response.isSuccessful()){
                    String msg=response.message();
                    if(response.code()==200){
                        callBack.onSuccess(data);
                    }else{
                        callBack.onFailure(response.code(),msg);
                    }
                }else{
                    callBack.onFailure(-104,response.message());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if(callBack!=null){
                    // Timeouts after 10 s and connection failures end here with a fixed
                    // network-error message.
                    callBack.onFailure(ErrorCodes.ERROR_NETWORK,"网络异常");
                }
            }
        });
    }
    /**
     * Same outcomes as postRequestData, except that the map becomes the query string and a
     * Cache-Control: no-cache header is added.
     */
    public void getRequestData(String url, LinkedHashMap<String, Object> map, final NetCallBack callBack){
        Map<String,String> headMap=new HashMap<>();
        headMap.put("Cache-Control","no-cache");
        Call<String> call=getHttpService().getRequestData(headMap,url,map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(callBack==null){
                    return;
                }
                String data=response.body();
                if(response.isSuccessful()){
                    String msg=response.message();
                    if(response.code()==200){
                        callBack.onSuccess(data);
                    }else{
                        callBack.onFailure(response.code(),msg);
                    }
                }else{
                    callBack.onFailure(-104,response.message());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if(callBack!=null){
                    callBack.onFailure(ErrorCodes.ERROR_NETWORK,"网络异常");
                }
            }
        });
    }
}
