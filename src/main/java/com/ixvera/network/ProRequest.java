/*
 * Sends one form POST per call. RequestBuilder collects the address, the params and a snapshot of
 * NetSetting's headers; postAsync turns them into an OkHttp request on the shared client and
 * enqueues it. The answer is checked and read on the main thread. Success needs both an HTTP 2xx
 * status and a "code" of 1, and anything else reaches onFail, including a network failure or a
 * body that is not a JSON object. The type to read into is taken from the ICallback argument that
 * the callback's class declares.
 */
package com.ixvera.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.network.noHttp.core.NetLog;
import com.ixvera.network.noHttp.core.NetSetting;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request to the service: a form POST of the params with NetSetting's headers. The answer's
 * JSON is read into the callback's type, where a String takes any JSON value as its text, and
 * reaches the callback on the main thread.
 */
public class ProRequest {
    /**
     * With this adapter, a String target takes a JSON object or array as its raw text instead of
     * failing.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(String.class, (JsonDeserializer<String>) (json, type, context) ->
                    json.isJsonPrimitive() ? json.getAsString() : json.toString())
            .create();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final RequestBuilder builder;

    private ProRequest(RequestBuilder builder) {
        this.builder = builder;
    }

    /**
     * Each call starts a fresh builder with its own header snapshot.
     */
    public static RequestBuilder get(Context context) {
        return new RequestBuilder();
    }

    public <T> void postAsync(ICallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : builder.params.entrySet()) {
            // Null values are sent as empty strings.
            form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        Request.Builder request = new Request.Builder().url(builder.mUrl).post(form.build());
        for (Map.Entry<String, String> header : builder.header.entrySet()) {
            request.header(header.getKey(), header.getValue() == null ? "" : header.getValue());
        }
        NetLog.logRequest(builder);
        NetSetting.getInstance().getClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                NetLog.logResponse(builder, e.toString(), -1);
                // The failure code is -1, which sets a network failure apart from HTTP status
                // codes.
                MAIN.post(() -> callback.onFail(-1, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, on OkHttp's thread, before the result is posted to the
                // main thread.
                String body = response.body() == null ? "" : response.body().string();
                NetLog.logResponse(builder, body, response.code());
                MAIN.post(() -> deliver(callback, response, body));
            }
        });
    }

    private <T> void deliver(ICallback<T> callback, Response response, String body) {
        JSONObject json;
        try {
            json = new JSONObject(body);
        } catch (JSONException e) {
            callback.onFail(response.code(), response.message());
            return;
        }
        // A missing "code" falls back to the HTTP status, so a 200 answer without a code counts as
        // a failure, since 200 is not 1.
        int code = json.optInt("code", response.code());
        if (!response.isSuccessful() || code != MyBaseResponse.SUCCESS) {
            callback.onFail(code, json.optString("msg", response.message()));
            return;
        }
        // The whole body is parsed into T, not just data, so T describes the full
        // {"code","msg","data"} object.
        callback.onSuccess(GSON.fromJson(body, answerType(callback)));
    }

    private static Type answerType(ICallback<?> callback) {
        for (Type type : callback.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == ICallback.class) {
                // For new ICallback<MyBaseResponse<String>>() {...} this answers
                // MyBaseResponse<String>. A class that gets ICallback only through a superclass or
                // another interface finds nothing here and falls back to raw MyBaseResponse.
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return MyBaseResponse.class;
    }

    public static class RequestBuilder {
        public String mUrl;
        public final Map<String, String> params = new HashMap<>();
        /**
         * The headers are copied once, when the builder is made, so later NetSetting changes don't
         * reach this request.
         */
        public final Map<String, String> header = NetSetting.getInstance().getHeaders();

        public RequestBuilder setUrl(String url) {
            this.mUrl = url;
            return this;
        }

        public RequestBuilder addParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        public ProRequest build() {
            return new ProRequest(this);
        }
    }
}
