/*
 * Account client: a lazily built singleton wraps one Retrofit over OkHttp for the four Api login
 * paths (login, register, resetpwd, del). Each call posts the UserRequestBean as JSON with two
 * fixed headers, runs asynchronously and hands the reply to operateResponse. That method calls
 * onSuccess with the raw body only when the HTTP status is 200 and the parsed code is 1, and
 * onFailure otherwise. Any transport failure becomes ErrorCodes.ERROR_NETWORK.
 */
package com.bravetor.qzmwh.retrofit;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.bravetor.qzmwh.bean.UserRequestBean;
import com.bravetor.qzmwh.cons.ErrorCodes;
import com.bravetor.qzmwh.utils.DataUtils;

import java.util.HashMap;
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

public class HttpLoginUtil {

    /**
     * Read once from the qzmwh.account.base system property, with a fixed fallback. Retrofit
     * requires the base URL to end in a slash, which the fallback does.
     */
    public static final String NET_BASE = System.getProperty("qzmwh.account.base", "http://203.0.113.10/");


    private final Retrofit retrofit;

    /**
     * Holder idiom: the nested class, and with it the client, is built on the first call, and JVM
     * class initialization runs that only once.
     */
    public static HttpLoginUtil getInstance() {
        return Singleton.instance;
    }

    private HttpLoginUtil(final String baseUrl) {
        OkHttpClient okHttpClient = new OkHttpClient();
        OkHttpClient.Builder builder = okHttpClient.newBuilder();
        //打印拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs the request line and the response status, size and time, but no headers or
        // bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(loggingInterceptor)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);
        // Scalars is registered first, so Call<String> replies arrive as raw text. The
        // UserRequestBean body is not a scalar, so Gson serializes it to JSON.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }


    private HttpService getHttpService() {
        return getService(HttpService.class);
    }

    //获取Service
    private <T> T getService(Class<T> tClass) {
        return retrofit.create(tClass);
    }

    private static class Singleton {
        private static final HttpLoginUtil instance = new HttpLoginUtil(NET_BASE);
    }

    /**
     * Returns at once; the reply reaches callBack later through operateResponse, or through
     * onFailure if no response arrives. A null callBack is allowed and silences both paths. The
     * other three methods differ only in the endpoint.
     */
    public void user_login(UserRequestBean userRequestBean, final NetCallBack callBack) {
        Map<String, Object> headMap = new HashMap<>();
        headMap.put("Cache-Control", "no-cache");
        headMap.put("content-type", "application/json");
        Call<String> call = getHttpService().user_login(headMap, userRequestBean);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                operateResponse(callBack, response);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Timeouts and connection errors alike get this code and a fixed timeout message.
                if (callBack != null) {
                    callBack.onFailure(ErrorCodes.ERROR_NETWORK, "访问服务器超时");
                }
            }
        });
    }
    public void user_register(UserRequestBean userRequestBean, final NetCallBack callBack) {
        Map<String, Object> headMap = new HashMap<>();
        headMap.put("Cache-Control", "no-cache");
        headMap.put("content-type", "application/json");
        Call<String> call = getHttpService().user_register(headMap, userRequestBean);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                operateResponse(callBack, response);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callBack != null) {
                    callBack.onFailure(ErrorCodes.ERROR_NETWORK, "访问服务器超时");
                }
            }
        });
    }
    public void user_resetpwd(UserRequestBean userRequestBean, final NetCallBack callBack) {
        Map<String, Object> headMap = new HashMap<>();
        headMap.put("Cache-Control", "no-cache");
        headMap.put("content-type", "application/json");
        Call<String> call = getHttpService().user_resetpwd(headMap, userRequestBean);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                operateResponse(callBack, response);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callBack != null) {
                    callBack.onFailure(ErrorCodes.ERROR_NETWORK, "访问服务器超时");
                }
            }
        });
    }
    public void user_del(UserRequestBean userRequestBean, final NetCallBack callBack) {
        Map<String, Object> headMap = new HashMap<>();
        headMap.put("Cache-Control", "no-cache");
        headMap.put("content-type", "application/json");
        Call<String> call = getHttpService().user_del(headMap, userRequestBean);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                operateResponse(callBack, response);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callBack != null) {
                    callBack.onFailure(ErrorCodes.ERROR_NETWORK, "访问服务器超时");
                }
            }
        });
    }

    /**
     * Checks the HTTP status first, then the JSON shape, then the business code. Example: a 200
     * reply whose body parses with code 0 ends in onFailure(200, its msg). The same body with code
     * 1 passes the unparsed text to onSuccess, so callers parse it again.
     */
    private void operateResponse(NetCallBack callBack, Response<String> response) {
        if(callBack==null){
            return;
        }
        String data = response.body();
        // Statuses outside 200–299, such as 404 or 500, report the fixed code -104 with the HTTP
        // reason phrase.
        if (!response.isSuccessful()) {
            callBack.onFailure(-104, response.message());
            return;
        }
        String msg = response.message();
        // Catches 2xx replies other than 200, such as 204, and reports their own status code.
        if (response.code() != 200) {
            callBack.onFailure(response.code(), msg);
            return;
        }
        BaseResponse baseResponse;
        try {
            // A null or empty body makes Gson return null rather than throw, so it joins the
            // malformed-JSON case below.
            baseResponse = DataUtils.getGson().fromJson(data, new TypeToken<BaseResponse>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            baseResponse = null;
        }
        if (baseResponse == null) {
            callBack.onFailure(response.code(), "服务端返回参数错误！");
            return;
        } else {
            //判断接口业务逻辑是否成功
            if (baseResponse.getCode() == 1) {
                callBack.onSuccess(data);
            } else {
                callBack.onFailure(response.code(), baseResponse.getMsg());
            }
        }

    }

}
