/*
 * Holds the static building blocks of the HTTP stack that the provider classes call: a 5 MiB disk
 * cache, a lenient Gson converter, four interceptors, an OkHttpClient that chains them and a
 * Retrofit with RxJava2 call adapters. Data flows from createCache and the interceptor builders
 * into createOkHttpClient, whose client createRetrofit wraps. No state is kept here, so each call
 * returns a fresh object.
 */
package app.di;

import android.app.Application;
import android.util.Log;

import app.prefs.UiPrefs;
import app.util.NetworkUtil;

import okhttp3.Cache;
import okhttp3.CacheControl;

import java.io.File;
import java.util.concurrent.TimeUnit;

import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class NetworkModule {
    /**
     * 网络拦截器：移除响应中的 Pragma 和 Cache-Control 头，并写入新的缓存控制头。
     */

    static Interceptor createNetworkInterceptor() {
        return chain -> {
            Log.d("NetworkModule", "network interceptor: called.");
            Response response = chain.proceed(chain.request());
            // CacheControl renders as max-age=5, so every response passing this interceptor
            // reaches callers marked reusable for five seconds.
            CacheControl cacheControl =
                    new CacheControl.Builder()
                            .maxAge(5, TimeUnit.SECONDS)
                            .build();
            return response.newBuilder()
                .removeHeader("Pragma")
                .removeHeader("Cache-Control")
                .header("Cache-Control", cacheControl.toString())
                .build();
        };
    }

    static Cache createCache(Application application) {
        // Cache files live in a network_call subfolder of the app cache directory, capped at 5 *
        // 1024 * 1024 = 5,242,880 bytes.
        File cacheDir = new File(application.getCacheDir(), "network_call");
        return new Cache(cacheDir, 5 * 1024 * 1024);
    }

    static Gson createGson() {
        // Lenient mode lets Gson accept malformed JSON, such as unquoted names, instead of
        // throwing.
        return new GsonBuilder()
                .setLenient()
            .create();
    }

    static GsonConverterFactory createConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor interceptor =
                new HttpLoggingInterceptor(message -> {
                    Log.d("NetworkModule", "httpLoggingInterceptor: " + message);
                });
        // BODY level logs request and response lines, headers and bodies through Log.d under the
        // NetworkModule tag.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    /**
     * 离线缓存拦截器：如果没有互联网连接，该拦截器将创建一个新的请求来强制使用缓存，
     * 使得资源可以从缓存中加载并再次访问
     */
    static Interceptor createOfflineInterceptor(Application application) {
        return chain -> {
            Log.d("NetworkModule", "offline interceptor: called.");
            Request request = chain.request();
            // Only requests made while NetworkUtil reports no connection are rewritten; otherwise
            // the request passes through unchanged.
            if (!NetworkUtil.isNetworkConnected(application)) {
                // A cached response fresh for 5 seconds then stays acceptable up to 7 days past
                // that.
                CacheControl cacheControl =
                        new CacheControl.Builder()
                                .maxStale(7, TimeUnit.DAYS)
                                .build();
                request = request.newBuilder()
                        .removeHeader("Pragma")
                        .removeHeader("Cache-Control")
                        .cacheControl(cacheControl)
                        .build();
            }
            return chain.proceed(request);
        };
    }

    static OkHttpClient createOkHttpClient(
        Cache cache,
        Interceptor offlineInterceptor,
        Interceptor networkInterceptor,
        Interceptor languageInterceptor,
        HttpLoggingInterceptor loggingInterceptor) {
        // Application interceptors run in the order added: logging, then networkInterceptor, then
        // languageInterceptor, so logging records the request before lang is appended and sees the
        // response after Cache-Control was rewritten. The offline interceptor goes in with
        // addNetworkInterceptor, placing it below the cache. Read and connect timeouts are 60
        // seconds each.
        return new OkHttpClient.Builder()
            .cache(cache)
            .addInterceptor(loggingInterceptor)
            .addNetworkInterceptor(offlineInterceptor)
            .addInterceptor(networkInterceptor)
            .addInterceptor(languageInterceptor)
            .readTimeout(60L, TimeUnit.SECONDS)
            .connectTimeout(60L, TimeUnit.SECONDS)
            .build();
    }

    static Interceptor createLanguageInterceptor(UiPrefs uiPrefs) {
        return chain -> {
            Request request = chain.request();
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            // addQueryParameter appends rather than replaces, so /songs?page=2 becomes
            // /songs?page=2&lang=<stored value>, and a URL already carrying lang gets a second
            // one.
            urlBuilder.addQueryParameter("lang", uiPrefs.getLanguage());
            HttpUrl url = urlBuilder.build();
            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.url(url);
            Request newRequest = requestBuilder.build();
            return chain.proceed(newRequest);
        };
    }

    static Retrofit createRetrofit(RxJava2CallAdapterFactory rxAdapterFactory, GsonConverterFactory converterFactory, OkHttpClient okHttpClient) {
        // The base URL comes from the ringtone.baseUrl system property, else the built-in default;
        // Retrofit rejects a base URL whose path does not end with a slash.
        return new Retrofit.Builder()
            .baseUrl(System.getProperty("ringtone.baseUrl", "http://203.0.113.10/"))
            .addCallAdapterFactory(rxAdapterFactory)
            .addConverterFactory(converterFactory)
            .client(okHttpClient)
            .build();
    }

    static RxJava2CallAdapterFactory createRxAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }
}
