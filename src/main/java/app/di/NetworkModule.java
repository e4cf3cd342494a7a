package app.di;

import android.app.Application;
import android.util.Log;

import app.prefs.UiPrefs;
import app.util.NetworkUtil;

import h.c_2;
import h.d_2;

import java.io.File;
import java.util.concurrent.TimeUnit;

import k.y.a.a_2;

public class NetworkModule {
    /**
     * 网络拦截器：移除响应中的 Pragma 和 Cache-Control 头，并写入新的缓存控制头。
     */

    static h.u createNetworkInterceptor() {
        return chain -> {
            Log.d("NetworkModule", "network interceptor: called.");
            h.c0 response = chain.d(chain.j());
            d_2 cacheControl =
                    new d_2.a_2()
                            .b(5, TimeUnit.SECONDS)
                            .a();
            return response.s()
                .p("Pragma")
                .p("Cache-Control")
                .i("Cache-Control", cacheControl.toString())
                .c();
        };
    }

    static c_2 createCache(Application application) {
        File cacheDir = new File(application.getCacheDir(), "network_call");
        return new c_2(cacheDir, 5 * 1024 * 1024);
    }

    static d.a.e.f_2 createGson() {
        return new d.a.e.g_2()
                .c()
            .b();
    }

    static a_2 createConverterFactory(d.a.e.f_2 gson) {
        return a_2.f(gson);
    }

    static h.h0.a_2 createLoggingInterceptor() {
        h.h0.a_2 interceptor =
                new h.h0.a_2(message -> {
                    Log.d("NetworkModule", "httpLoggingInterceptor: " + message);
                });
        interceptor.d(h.h0.a_2.a_3.BODY);
        return interceptor;
    }

    /**
     * 离线缓存拦截器：如果没有互联网连接，该拦截器将创建一个新的请求来强制使用缓存，
     * 使得资源可以从缓存中加载并再次访问
     */
    static h.u createOfflineInterceptor(Application application) {
        return chain -> {
            Log.d("NetworkModule", "offline interceptor: called.");
            h.a0 request = chain.j();
            if (!NetworkUtil.isNetworkConnected(application)) {
                d_2 cacheControl =
                        new d_2.a_2()
                                .c(7, TimeUnit.DAYS)
                                .a();
                request = request.h()
                        .g("Pragma")
                        .g("Cache-Control")
                        .c(cacheControl)
                        .b();
            }
            return chain.d(request);
        };
    }

    static h.x createOkHttpClient(
        c_2 cache,
        h.u offlineInterceptor,
        h.u networkInterceptor,
        h.u languageInterceptor,
        h.h0.a_2 loggingInterceptor) {
        return new h.x.b_2()
            .d(cache)
            .a(loggingInterceptor)
            .b(offlineInterceptor)
            .a(networkInterceptor)
            .a(languageInterceptor)
            .g(60L, TimeUnit.SECONDS)
            .f(60L, TimeUnit.SECONDS)
            .c();
    }

    static h.u createLanguageInterceptor(UiPrefs uiPrefs) {
        return chain -> {
            h.a0 request = chain.j();
            h.t.a_2 urlBuilder = request.j().p();
            urlBuilder.b("lang", uiPrefs.getLanguage());
            h.t url = urlBuilder.c();
            h.a0.a_2 requestBuilder = request.h();
            requestBuilder.j(url);
            h.a0 newRequest = requestBuilder.b();
            return chain.d(newRequest);
        };
    }

    static k.s createRetrofit(k.x.a.h_2 rxAdapterFactory, a_2 converterFactory, h.x okHttpClient) {
        return new k.s.b_2()
            .c("http://203.0.113.10/")
            .a(rxAdapterFactory)
            .b(converterFactory)
            .g(okHttpClient)
            .e();
    }

    static k.x.a.h_2 createRxAdapterFactory() {
        return k.x.a.h_2.d();
    }
}
