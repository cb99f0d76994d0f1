/*
 * Holds one shared set of request headers and network interceptors. The OkHttp client is built
 * lazily from the interceptors and rebuilt after each new one is added. Every method that touches
 * these three fields is synchronized on the single instance.
 */
package com.ixvera.network.noHttp.core;

import android.content.Context;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The network module's settings: the headers every request carries and the client's network
 * interceptors.
 */
public class NetSetting {
    private static final NetSetting INSTANCE = new NetSetting();

    private final Map<String, String> headers = new HashMap<>();
    private final List<Interceptor> networkInterceptors = new ArrayList<>();
    private OkHttpClient client;

    public static NetSetting getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Clearing first keeps repeated init calls from adding the Android adapter twice.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    public synchronized void setHeaders(Map<String, String> headers) {
        this.headers.clear();
        this.headers.putAll(headers);
    }

    public synchronized void setHeader(String key, String value) {
        headers.put(key, value);
    }

    public synchronized Map<String, String> getHeaders() {
        // Callers get a copy, so changes they make to it never reach the stored headers.
        return new HashMap<>(headers);
    }

    public synchronized void addNetworkInterceptor(Interceptor interceptor) {
        networkInterceptors.add(interceptor);
        // Dropping the client makes the next getClient build one that includes this interceptor; a
        // client handed out earlier keeps its old chain.
        client = null;
    }

    public synchronized OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            for (Interceptor interceptor : networkInterceptors) {
                builder.addNetworkInterceptor(interceptor);
            }
            client = builder.build();
        }
        return client;
    }
}
