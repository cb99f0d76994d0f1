// Stand-in for the hybrid app runtime (host program), which no registry serves.
package io.dcloud.common.DHInterface;

import android.app.Activity;
import android.content.Context;

/** The web page that calls a plug-in; the page's script receives callbacks through it. */
public interface IWebview {
    Context getContext();

    Activity getActivity();

    /** Hands the page the answer for one of its callback ids. */
    void onCallback(String callbackId, int status, String message, boolean keepCallback);
}
