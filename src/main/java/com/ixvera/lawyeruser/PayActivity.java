/*
 * Runs one payment for the web page: PGPlugintest.payment starts this activity with payType and
 * result extras, and onCreate passes result either to the unified pay plugin or to UPPayAssistEx,
 * depending on payType. Only the UPPayAssistEx path reports success back. It does so through
 * onActivityResult, which calls PGPlugintest.paySuccess and closes the screen; the unified
 * plugin's result is only logged.
 */
package com.ixvera.lawyeruser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.unionpay.UPPayAssistEx;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends BaseLightActivity {

    String payType;
    String result;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before any request is sent; the listener only logs the result code and
        // message.
        UnifyPayPlugin.getInstance(PayActivity.this).setListener(new UnifyPayListener() {
            @Override
            public void onResult(String resultCode, String resultInfo) {
                LogUtils.e(resultCode, resultInfo);
            }
        });
        payType = getIntent().getStringExtra("payType");
        result = getIntent().getStringExtra("result");
        // alipay_pre finishes right after sending, while wxpay and uacpay keep the activity open
        // for their result; an unmatched payType starts nothing and leaves the activity open.
        switch (payType) {
            case "wxpay":
                payWX(PayActivity.this, result);
                break;
            case "alipay_pre":
                payAliPayMiniPro(result);
                finish();
                break;
            case "uacpay":
                payCloudQuickPay(PayActivity.this, result);
                break;
        }
    }

    /**
     * Returns false when the package manager has no entry for packageName, and true otherwise.
     */
    public boolean isInstall(String packageName) {
        final PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return packageInfo != null;
    }

    /**
     * 微信支付
     */
    private void payWX(Context context, String payData) {
        UnifyPayRequest payRequest = new UnifyPayRequest();
        payRequest.payChannel = "01";
        payRequest.payData = payData;
        LogUtils.d("ddebug", "payWX ===> " + payRequest.payData);
        UnifyPayPlugin.getInstance(context).sendPayRequest(payRequest);
    }

    /**
     * 支付宝普通支付
     */
    private void payAliPay(Context context, String payData) {
        UnifyPayRequest payRequest = new UnifyPayRequest();
        payRequest.payChannel = "02";
        payRequest.payData = payData;
        UnifyPayPlugin.getInstance(context).sendPayRequest(payRequest);
    }

    /**
     * 中国银联 云闪付支付
     */
    private void payCloudQuickPay(Context context, String payData) {
        // Without the package, the method returns after a toast and never starts a payment, so no
        // result reaches onActivityResult.
        if (!isInstall("com.unionpay")) {
            ToastUtils.showShort("请先安装云闪付");
            return;
        }
        String tn = "";
        try {
            // payData must be JSON holding "tn". If it cannot be parsed, the literal "空" is sent
            // instead.
            // 获取tn
            tn = new JSONObject(payData).getString("tn");
        } catch (JSONException e) {
            tn = "空";
            e.printStackTrace();
        }
        // The outcome comes back in onActivityResult under the pay_result extra.
        UPPayAssistEx.startPay(context, null, null, tn, "00");
        LogUtils.d("test", "云闪付支付 tn = " + tn);
    }

    /**
     * 支付宝小程序
     */
    private void payAliPayMiniPro(String payData) {
        UnifyPayRequest payRequest = new UnifyPayRequest();
        payRequest.payChannel = "04";
        payRequest.payData = payData;
        UnifyPayPlugin.getInstance(PayActivity.this).sendPayRequest(payRequest);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("ddebug", "---onActivityResult---");
        String msg = "";
        /**
         * 支付控件返回字符串:success、fail、cancel
         *      分别代表支付成功，支付失败，支付取消
         */
        if (data == null) {
            return;
        }
        // Only "success" calls paySuccess; any value other than the three listed leaves msg empty
        // before the toast and finish.
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            PGPlugintest.paySuccess();
            msg="云闪付支付成功";
        } else if (str.equalsIgnoreCase("fail")) {
            msg = "云闪付支付失败！";
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "用户取消了云闪付支付";
        }
        ToastUtils.showShort(msg);

        finish();

    }
}
