// Stand-in for the hybrid app runtime (host program), which no registry serves.
package io.dcloud.common.util;

import io.dcloud.common.DHInterface.IWebview;

import org.json.JSONArray;

/** Answers the page: the message reaches the callback id's function in the calling webview. */
public class JSUtil {
    public static final int OK = 1;
    public static final int ERROR = 9;

    public static void execCallback(IWebview webview, String callbackId, JSONArray message, int status,
                                    boolean keepCallback) {
        webview.onCallback(callbackId, status, message.toString(), keepCallback);
    }

    public static void execCallback(IWebview webview, String callbackId, String message, int status,
                                    boolean keepCallback) {
        webview.onCallback(callbackId, status, message, keepCallback);
    }
}
