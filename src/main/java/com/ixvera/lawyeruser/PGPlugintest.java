/*
 * Bridges a hybrid web page to native features: each public method gets a JSON array whose first
 * element is a callback id, and saves that webview and id in static fields so a later native event
 * can answer the same page. startApp must run first, because it sets up networking, the IM layer
 * and the IM login, and toLogin replies through the webview and id it saved. Payment, file picking
 * and chat run in separate activities, which report back through the static methods paySuccess,
 * fileSuccess, shareSuccess and agreePay. When the IM SDK reports a lost session, one shared
 * dialog clears the account and asks the page to log in again.
 */
package com.ixvera.lawyeruser;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.ixvera.demo_base.app.BaseApplication;
import com.ixvera.demo_base.bean.ChatInfo2;
import com.ixvera.demo_base.bean.UserInfo;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.demo_base.utils.CommonConfig;
import com.ixvera.lawyeruser.utils.GetFilePathFromUri;
import com.ixvera.network.noHttp.core.NetSetting;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dialog.CommonDialog;
import com.dialog.OperatingHintsDialogConfig;
import com.tecent.tui_im_combine_lib.TencentIMApplication;
import com.tecent.tui_im_combine_lib.utils.TUIUtils;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.interfaces.TUILoginListener;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.StandardFeature;
import io.dcloud.common.util.JSUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class PGPlugintest extends StandardFeature {

    // Tencent IM SDKAppID placeholder
    private static final int SDK_APP_ID = 0;

    /**
     * Shared by showLoginDialog and showUserSigDialog: while it is non-null, neither method builds
     * a second dialog, and the dismiss listener resets it to null so a later event can show one
     * again.
     */
    public static CommonDialog dialog;
    /**
     * Each webview/id pair is saved when its entry method runs and read later by a static
     * callback; a new call of the same method overwrites the pair, so only the latest request gets
     * an answer.
     */
    public static IWebview startWeb;
    public static IWebview fileWeb;
    public static IWebview payWeb;
    public static String payID;
    public static IWebview aliasWeb;
    public static String aliasID;
    public static String fileID;
    public static String startID;

    /**
     * 平台登录
     */
    public void startApp(IWebview startWeb, JSONArray jsonArray) {
        // Saved so that toLogin can later answer this same page with the startID callback.
        PGPlugintest.startWeb=startWeb;

        //HTTP初始化
        Context context = startWeb.getContext();
        // initNet copies CommonConfig.getHeaders() at this point, before login succeeds and
        // CommonConfig.setHeaders() runs in onSuccess.
        initNet(context);

        //初始化TUI
        TencentIMApplication tencentIMApplication = new TencentIMApplication();
        tencentIMApplication.initSome(startWeb.getContext());

        // BaseApplication.mContext is a static shared context, overwritten from the webview on
        // each startApp call.
        BaseApplication.mContext = startWeb.getContext();

        // Argument layout: index 0 callback id, 1 user id, 2 user name, 3 avatar, 4 UserSig, 5
        // user token; optString gives an empty string for a missing index instead of throwing.
        String callbackId = jsonArray.optString(0);
        startID=callbackId;
        UserInfo userInfo = new UserInfo();
        userInfo.setId(jsonArray.optString(1));
        userInfo.setUser_name(jsonArray.optString(2));
        userInfo.setAvatar(jsonArray.optString(3));
        userInfo.setUserSig(jsonArray.optString(4));
        userInfo.setUser_token(jsonArray.optString(5));

        // The callback id is kept both in startID and in SharedPreferences under startAppID.
        SPUtils.getInstance().put("startAppID", callbackId);

        // The page is answered at once with its own arguments echoed back, without waiting for the
        // IM login result.
        JSUtil.execCallback(startWeb, callbackId, jsonArray, JSUtil.OK, false);

        // Logs in with the ids from indexes 1 and 4; a failure shows the expired-login dialog, and
        // a success stores the account and sets up headers and push.
        TUILogin.login(startWeb.getActivity(), SDK_APP_ID, userInfo.getId(), userInfo.getUserSig(), new TUICallback() {

            @Override
            public void onSuccess() {
                AccountManger.getInstance().setUserInfo(userInfo);
                if (!TextUtils.isEmpty(userInfo.mobile)) {
                    AccountManger.getInstance().setPhone(userInfo.mobile);
                }
                CommonConfig.setHeaders();
                TencentIMApplication.registerPushManually();
                LogUtils.e("登录成功");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                showUserSigDialog();
            }
        });

        //登录监听
        TUILogin.addLoginListener(new TUILoginListener() {
            @Override
            public void onConnecting() {
                super.onConnecting();
            }

            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
            }

            @Override
            public void onConnectFailed(int code, String error) {
                super.onConnectFailed(code, error);
            }

            @Override
            public void onKickedOffline() {
                super.onKickedOffline();

                // Another login of the same account pushed this one offline, so the "logged in
                // elsewhere" prompt is shown.
                showLoginDialog();
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
                showUserSigDialog();

            }
        });
    }

    /**
     * User info is cleared before the null check, so the account is cleared even when a dialog is
     * already open and no new one is built. Both buttons run toLogin, so either choice asks the
     * page to log in again.
     */
    private void showLoginDialog() {
        AccountManger.getInstance().clearUserInfo();
        OperatingHintsDialogConfig dialogConfig = new OperatingHintsDialogConfig();
        dialogConfig.title = new SpannableString("提示");

        dialogConfig.content = new SpannableString("您的账号在别处登录");

        dialogConfig.isInput = false;
        dialogConfig.textRight = "登录";
        dialogConfig.textLeft = "取消";
        dialogConfig.isLeftButtonShow = true;
        // The colour and the dialog both use ActivityUtils.getTopActivity(), so the dialog
        // attaches to whichever activity is in front at that moment.
        dialogConfig.rightTextColor = ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.main_color);
        if (dialog == null) {
            dialog = new CommonDialog(ActivityUtils.getTopActivity(), dialogConfig);
            dialog.setOnClickListener(new CommonDialog.OnClickListener() {

                @Override
                public void leftOnClick() {
                    toLogin();
                }

                @Override
                public void rightOnClick() {
                    toLogin();
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Without this reset, the null check would block every later dialog.
                    PGPlugintest.dialog = null;
                }
            });
            dialog.show();
        }
    }
    /**
     * Same flow as showLoginDialog, with the expired-login message; it is also called from the
     * login onError callback. Because both share the dialog field, this one is skipped while the
     * kick-off dialog is open.
     */
    public void showUserSigDialog() {
        AccountManger.getInstance().clearUserInfo();
        OperatingHintsDialogConfig dialogConfig = new OperatingHintsDialogConfig();
        dialogConfig.title = new SpannableString("提示");
        dialogConfig.content = new SpannableString("您的登录已过期!");

        dialogConfig.isInput = false;
        dialogConfig.textRight = "登录";
        dialogConfig.textLeft = "取消";
        dialogConfig.isLeftButtonShow = true;
        dialogConfig.rightTextColor = ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.main_color);
        if (dialog == null) {
            dialog = new CommonDialog(ActivityUtils.getTopActivity(), dialogConfig);
            dialog.setOnClickListener(new CommonDialog.OnClickListener() {

                @Override
                public void leftOnClick() {
                    toLogin();
                }

                @Override
                public void rightOnClick() {
                    toLogin();
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    PGPlugintest.dialog = null;
                }
            });
            dialog.show();
        }
    }

    /**
     * Sends the JSON string {"type":"1"} as the single array element to the page saved by
     * startApp, then closes any open TUIC2CChatActivity.
     */
    private void toLogin(){
        JSONArray jsonArray = new JSONArray();
        Map<String, String> map = new HashMap<>();
        map.put("type","1");
        jsonArray.put(GsonUtils.toJson(map));

        JSUtil.execCallback(startWeb, startID, jsonArray, JSUtil.OK, false);
        ActivityUtils.finishActivity(TUIC2CChatActivity.class);
    }
    /**
     * Also centres all toasts through the default maker before the HTTP client is set up.
     */
    private void initNet(Context context) {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        NetSetting.getInstance().init(context);
        NetSetting.getInstance().setHeaders(CommonConfig.getHeaders());
        NetSetting.getInstance().setHeader("accept-serial", "YOUR_ACCEPT_SERIAL");
        NetSetting.getInstance().addNetworkInterceptor(new TokenInterceptor());
    }

    /**
     * 开启聊天界面
     */
    public void setAlias(IWebview aliasWeb, JSONArray jsonArray) {
        PGPlugintest.aliasWeb=aliasWeb;
        // Argument layout: 0 callback id, 1 peer id, 2 name, 3 icon, 4 chat type, 5 desc, 6 tag, 7
        // extra, 8 service flag, 9 voice flag, 10 comment flag, 11 order type; indexes 12 to 15
        // are optional and default to 0 or an empty string.
        String callbackId = jsonArray.optString(0);

        JSONArray resultArray = new JSONArray();
        String id = jsonArray.optString(1);
        String name = jsonArray.optString(2);
        String icon = jsonArray.optString(3);
        String desc = jsonArray.optString(5);
        String tag = jsonArray.optString(6);
        String extra = jsonArray.optString(7);
        int type = jsonArray.optInt(4);

        int showVoice = jsonArray.optInt(9);
        int isShow = jsonArray.optInt(8);
        int isShowComment = jsonArray.optInt(10);
        int orderType = jsonArray.optInt(11);
        int otherType=0;
        // Shorter arrays still work: a 14-element array sets otherType and fileName, but leaves
        // orderStatus and isShowBottom at 0.
        if(jsonArray.length()>=13){
            otherType=jsonArray.optInt(12);
        }
        String fileName="";
        if(jsonArray.length()>=14) {
            fileName=jsonArray.optString(13);
        }
        int orderStatus=0;
        if(jsonArray.length()>=15) {
            orderStatus=jsonArray.optInt(14);
        }
        int isShowBottom=0;
        if(jsonArray.length()>=16) {
            isShowBottom=jsonArray.optInt(15);
        }
        aliasID=callbackId;
        // Turns voice off for a type 1 chat with a nonzero order type and order status 0; for
        // example, type=1, orderType=2, orderStatus=0 stores IsShowVoice false even when index 9
        // was 1.
        if(orderType != 0 && type == 1&& orderStatus==0){
            showVoice = 0;
        }
        SPUtils.getInstance().put("orderType", orderType);
        SPUtils.getInstance().put("IsShowService", isShow);
        SPUtils.getInstance().put("IsShowComment", isShowComment);
        // Stored as a boolean that is true only when the possibly overridden showVoice equals 1.
        SPUtils.getInstance().put("IsShowVoice", showVoice == 1);
        SPUtils.getInstance().put("aliasID", callbackId);

        ChatInfo2 chatInfo = new ChatInfo2(id, icon, name, desc, tag, extra, type);
        chatInfo.setOtherType(otherType);
        chatInfo.setFileName(fileName);
        chatInfo.setOrderType(orderType);
        chatInfo.setOrderStatus(orderStatus);
        // Takes the raw index 9 value rather than the overridden showVoice, so this can differ
        // from the IsShowVoice preference.
        chatInfo.setShowVoice(jsonArray.optInt(9));
        chatInfo.setIsShowBottom(isShowBottom);
        // The whole chat setup is stored as JSON before startChat, which receives only the id and
        // name.
        SPUtils.getInstance().put("chatInfo", GsonUtils.toJson(chatInfo));
        // The page gets an empty result array at once; aliasWeb and aliasID stay saved for
        // shareSuccess and agreePay.
        JSUtil.execCallback(aliasWeb, callbackId, resultArray, JSUtil.OK, false);
        TUIUtils.startChat(id, name, 1);
    }

    /**
     * 支付界面
     */
    public void payment(IWebview payWeb, JSONArray jsonArray) {
        // Argument layout: 0 callback id, 1 pay type (matched in PayActivity as wxpay, alipay_pre
        // or uacpay), 2 payment data string.
        payID=jsonArray.optString(0);
        PGPlugintest.payWeb=payWeb;
        String payType = jsonArray.optString(1);
        String result = jsonArray.optString(2);
        Intent intent = new Intent(payWeb.getContext(), PayActivity.class);
        intent.putExtra("payType", payType);
        intent.putExtra("result", result);
        // Started from the webview's context; PayActivity later calls paySuccess, which answers
        // payWeb with payID.
        payWeb.getContext().startActivity(intent);
    }

    /**
     * Replies with the JSON string {"type":1} to the page saved by payment, then closes
     * PayActivity.
     */
    public static void paySuccess() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);

        JSUtil.execCallback(PGPlugintest.payWeb, payID, GsonUtils.toJson(map), JSUtil.OK, false);
        ActivityUtils.finishActivity(PayActivity.class);
    }
    /**
     * Answers the chat page saved by setAlias rather than the payment page, with the same
     * {"type":1} payload.
     */
    public static void shareSuccess() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);

        JSUtil.execCallback(PGPlugintest.aliasWeb, aliasID, GsonUtils.toJson(map), JSUtil.OK, false);
        ActivityUtils.finishActivity(PayActivity.class);
    }

    /**
     * 文件上传
     */
    public void uploadFiles(IWebview fileWeb, JSONArray jsonArray) {
        fileID=jsonArray.optString(0);
        PGPlugintest.fileWeb=fileWeb;
        // The file is picked in IntentFileActivity; fileSuccess then answers fileWeb with fileID.
        Intent intent = new Intent(PGPlugintest.fileWeb.getContext(), IntentFileActivity.class);
        PGPlugintest.fileWeb.getContext().startActivity(intent);
    }

    /**
     * Resolves the Uri with fileWeb's context, so uploadFiles must have run first; the page
     * receives {"filePath": path}.
     */
    public static void fileSuccess(Uri uri) {
        String path = GetFilePathFromUri.getFileAbsolutePath(fileWeb.getContext(), uri);
        Map<String, Object> map = new HashMap<>();
        map.put("filePath", path);
        LogUtils.e(path);
        JSUtil.execCallback(PGPlugintest.fileWeb, fileID, GsonUtils.toJson(map), JSUtil.OK, false);
        ActivityUtils.finishActivity(IntentFileActivity.class);
    }

    /**
     * 退出登录
     */
    public void signOut(IWebview iWebview, JSONArray jsonArray) {
        // Clears local account data and the HTTP headers before the IM logout, which only logs its
        // outcome; this method sends no callback to the page.
        AccountManger.getInstance().logout();
        NetSetting.getInstance().setHeaders(new HashMap<>());
        TUILogin.logout(new TUICallback() {
            @Override
            public void onError(int i, String s) {
                LogUtils.e("退出登录", s);
            }

            @Override
            public void onSuccess() {
                LogUtils.e("退出登录");
            }
        });
    }

    /**
     * Sends {"order_sn": orderSn} to the chat page saved by setAlias, then closes the chat
     * activity.
     */
    public static void agreePay(String orderSn) {
        JSONArray jsonArray = new JSONArray();
        Map<String, String> map = new HashMap<>();
        map.put("order_sn",orderSn);

        JSUtil.execCallback(PGPlugintest.aliasWeb, aliasID, GsonUtils.toJson(map), JSUtil.OK, false);
        ActivityUtils.finishActivity(TUIC2CChatActivity.class);
    }

}
