// Stand-in for UnionPay's payment SDK (com.unionpay), a billing service that can't be had here.
// It hands the payment to the UnionPay app, whose answer comes back to the calling activity's
// onActivityResult with "pay_result"; it never answers for the app itself.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {
    public static final String UNIONPAY_PACKAGE = "com.unionpay";
    public static final int REQUEST_CODE = 10;

    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setPackage(UNIONPAY_PACKAGE)
                .putExtra("tn", tn).putExtra("mode", mode);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        return 0;
    }
}
