// Stand-in for the hybrid app runtime (host program), which no registry serves: the web page's
// view, which receives the plug-in's callbacks.
package io.dcloud.host;

import android.app.Activity;
import android.content.Context;

import io.dcloud.common.DHInterface.IWebview;

import java.util.ArrayList;
import java.util.List;

/** Keeps, and prints if asked, every answer the page gets: "callbackId status message [keep]". */
public class HostWebview implements IWebview {
    private final Activity activity;
    private final boolean print;
    public final List<String> answers = new ArrayList<>();

    public HostWebview(Activity activity, boolean print) {
        this.activity = activity;
        this.print = print;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void onCallback(String callbackId, int status, String message, boolean keepCallback) {
        String answer = callbackId + " " + status + " " + message + (keepCallback ? " keep" : "");
        answers.add(answer);
        if (print) {
            System.out.println("page <- " + answer);
        }
    }
}
