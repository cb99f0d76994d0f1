/*
 * Writes network requests and responses to Logger.i as multi-line blocks with start and end
 * markers. Both methods return at once when LOG_ENABLE is false. A request block holds the
 * builder's URL, params and headers, and a response block holds the status code, the URL and the
 * response body.
 */
package com.ixvera.network.noHttp.core;

import com.ixvera.network.ProRequest;
import com.orhanobut.logger.Logger;

public class NetLog {

    public static final String TAG = "myLog";
    /**
     * A mutable global switch; setting it to false silences both methods.
     */
    public static boolean LOG_ENABLE = true;

    public static void logRequest(ProRequest.RequestBuilder builder) {
        if (!LOG_ENABLE) return;
        StringBuilder sb = new StringBuilder();
        String url = "url: " + builder.mUrl;
        // builder.params and builder.header must be non-null, since toString is called on them
        // directly.
        String params = "params: " + builder.params.toString();
        String headers = "headers: " + builder.header.toString();
        sb.append("reqeust Start")
                .append("\n")
                .append(url)
                .append("\n")
                .append(params)
                .append("\n")
                .append(headers)
                .append("\n request end");
        Logger.i(sb.toString());

    }

    public static void logResponse(ProRequest.RequestBuilder builder, String response,int code) {
        if (!LOG_ENABLE) return;

        StringBuilder sb = new StringBuilder();
        String responseCode = "response code: " + code;

        String url = "url: " + builder.mUrl;
        // A null response is printed as the text "null" rather than failing.
        String result = "请求结果: " + response;
        sb.append("response start")
                .append("\n")
                .append(responseCode)
                .append("\n")
                .append(url)
                .append("\n")
                .append(result)
                .append("\n")
                .append("response end");
        Logger.i(sb.toString());

    }
}
