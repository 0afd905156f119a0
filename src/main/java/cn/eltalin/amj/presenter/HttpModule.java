/*
 * Lazily builds one ServiceApi and caches it in mServiceApi. Every call goes through an OkHttp
 * client with ResponseInterceptor added, and Retrofit uses Gson for bodies and RxJava 2 for return
 * types.
 */
package cn.eltalin.amj.presenter;

import cn.eltalin.amj.common.ApiUrl;
import cn.eltalin.amj.common.ResponseInterceptor;
import cn.eltalin.amj.common.ServiceApi;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ServiceApi once, on the base URL from the system property amj.base_url
 * (ApiUrl.BASE_URL when unset).
 */
public class HttpModule {
    private ServiceApi mServiceApi;

    /**
     * The method is synchronized so two first callers cannot both build a client; every later call
     * returns the cached instance.
     */
    public synchronized ServiceApi provideServiceApi() {
        if (mServiceApi == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new ResponseInterceptor())
                    .build();
            // Retrofit rejects a base URL whose path does not end in '/', so an amj.base_url
            // override has to keep that form.
            mServiceApi = new Retrofit.Builder()
                    .baseUrl(System.getProperty("amj.base_url", ApiUrl.BASE_URL))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ServiceApi.class);
        }
        return mServiceApi;
    }
}
