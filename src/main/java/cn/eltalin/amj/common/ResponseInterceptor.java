/*
 * OkHttp interceptor that lets only successful responses through. It reads the whole body into
 * memory, logs the request URL with its query string removed, and returns a rebuilt response
 * carrying the same bytes. Any response with a status outside 200 to 299 becomes an ApiException
 * holding the status code and message.
 */
package cn.eltalin.amj.common;

import android.support.annotation.NonNull;

import cn.eltalin.amj.common.exceptions.ApiException;

import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

//拦截器，可以在请求前和响应后做动作
public class ResponseInterceptor implements Interceptor {
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        //从给定的chain链中得到当前的请求数据
        Response response = chain.proceed(chain.request());

        // bytes() reads the body stream to the end, so the body has to be rebuilt from these bytes
        // before the response is handed back; otherwise later readers would get nothing.
        byte[] bytes = response.body().bytes();

        MediaType contentType = response.body().contentType();
        //拦截服务器返回的数据是成功返回的
        if (response.isSuccessful() && bytes != null) {

            // 查询参数里带有密码和token，不写入日志
            Logger.e("Request:%s", chain.request().url().newBuilder().query(null).build());

            //返回新的请求头
            return response.newBuilder()
                    .body(ResponseBody.create(contentType, bytes))
                    .build();
        }

        //参数都不适合的情况下抛出异常
        throw new ApiException(response.code(), response.message());
    }
}
