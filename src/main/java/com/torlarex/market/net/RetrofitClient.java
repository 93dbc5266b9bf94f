/*
 * Builds one Retrofit APIService on first use and shares it. A custom cookie jar keeps the cookies
 * from each response in a shared list and attaches a copy of them to later requests. Gson converts
 * bodies and RxJava2 adapts the calls.
 */
package com.torlarex.market.net;

import com.torlarex.market.app.AppConst;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. It keeps the session cookie the backend sets at login, so
 * later calls act for the logged-in customer.
 */
public class RetrofitClient {
    private static RetrofitClient instance;
    private final APIService api;
    /**
     * Field initializers run before the constructor body, so the jar below already sees this list;
     * every access locks on the list itself.
     */
    private final List<Cookie> cookies = new ArrayList<>();

    private RetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> received) {
                synchronized (cookies) {
                    for (Cookie cookie : received) {
                        // A cookie with the same name is replaced; for example, a new SESSION
                        // cookie drops the old one.
                        cookies.removeIf(c -> c.name().equals(cookie.name()));
                        // An already expired cookie is not added back, so the server can delete a
                        // cookie by expiring it.
                        if (cookie.expiresAt() > System.currentTimeMillis()) {
                            cookies.add(cookie);
                        }
                    }
                }
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                synchronized (cookies) {
                    // A copy is returned so OkHttp reads it outside the lock.
                    return new ArrayList<>(cookies);
                }
            }
        }).build();
        api = new Retrofit.Builder()
                .baseUrl(AppConst.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(APIService.class);
    }

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public APIService getApi() {
        return api;
    }
}
