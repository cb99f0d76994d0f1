package com.ixvera.lawyeruser;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Watches the service's answers for its "token no longer valid" reply (HTTP 401) and then shows
 * the login-expired dialog, so that the page is asked to log in again.
 */
public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == 401) {
            new Handler(Looper.getMainLooper()).post(() -> new PGPlugintest().showUserSigDialog());
        }
        return response;
    }
}
