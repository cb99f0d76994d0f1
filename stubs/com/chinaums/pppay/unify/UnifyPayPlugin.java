// Stand-in for the unified pay plug-in (com.chinaums.pppay.unify), a billing service that can't be had here.
// It takes each request and answers unpaid (cancelled); no payment is ever made.
package com.chinaums.pppay.unify;

import android.content.Context;

public class UnifyPayPlugin {
    public static final String RESULT_CANCEL = "1000";

    private static final UnifyPayPlugin INSTANCE = new UnifyPayPlugin();

    private UnifyPayListener listener;
    /** The last request sent. */
    public UnifyPayRequest lastRequest;

    public static UnifyPayPlugin getInstance(Context context) {
        return INSTANCE;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        lastRequest = request;
        if (listener != null) {
            listener.onResult(RESULT_CANCEL, "支付取消");
        }
    }
}
