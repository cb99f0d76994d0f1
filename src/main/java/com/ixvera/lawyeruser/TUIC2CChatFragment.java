/*
 * Runs a one-to-one chat screen on Tencent TUIKit, set up from a ChatInfo argument and a ChatInfo2
 * JSON stored under the SPUtils key "chatInfo". On top of the base chat it adds a countdown bar
 * that counts down first to the service start and then the service time left. It also adds a
 * start/end service toggle and a pay action for userType 2, block and report dialogs, and a
 * feedback panel that replaces the input once "IsShowComment" is set. Incoming IM messages reach
 * the view only through a main-looper handler, which reacts to "LeeSystemCell" custom payloads.
 * State is shared through SPUtils keys and the single timer field. setPresenter must be called
 * before the view is created, and onDestroy clears the stored chat data and unregisters the
 * listener.
 */
package com.ixvera.lawyeruser;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvera.base.bean.MessageEvent;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.demo_base.bean.ChatInfo2;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dialog.BottomListDialog;
import com.dialog.CommonDialog;
import com.dialog.OperatingHintsDialogConfig;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TUIChatConstants;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit;
import com.tencent.qcloud.tuikit.tuichat.bean.RequestAPI;
import com.tencent.qcloud.tuikit.tuichat.bean.message.PayBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.Systems;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.PayDialog;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIBaseChatFragment;
import com.tencent.qcloud.tuikit.tuicallkit.utils.BigDecimalUtils;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import org.greenrobot.eventbus.EventBus;

public class TUIC2CChatFragment extends TUIBaseChatFragment {
    private static final String TAG = "TUIC2CChatFragment";
    /**
     * Read from the "chatInfo" argument; stays null when arguments are missing, and getChatInfo
     * then returns null.
     */
    private ChatInfo chatInfo;
    private C2CChatPresenter presenter;

    private TextView tv_comment, tv_content, tv_record;
    private LinearLayout ll;
    /**
     * isStart tells whether the provider has started the service and picks the right-title label
     * and click action; isStartService records whether the running timer counts service time
     * (orderStatus 1) rather than time until start.
     */
    private boolean isStart, isStartService;
    TextView time, video;
    /**
     * Assigned in onCreateView and not null after it, because an empty stored string yields a
     * default instance.
     */
    ChatInfo2 chatInfo2;
    /**
     * At most one countdown is kept; showTime reuses an existing timer, so callers set this to
     * null before calling it when a new duration is needed.
     */
    CountDownTimer timer;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TUIChatLog.i(TAG, "oncreate view " + this);
        String chatInfoJSON = SPUtils.getInstance().getString("chatInfo");
        if (!TextUtils.isEmpty(chatInfoJSON)) {
            chatInfo2 = GsonUtils.fromJson(chatInfoJSON, ChatInfo2.class);
        } else {
            // Nothing stored, e.g. recreated after onDestroy cleared it: opens as a plain chat.
            chatInfo2 = new ChatInfo2(null, null, null, null, null, null, 0);
        }
        // The base view is built first; initView runs only when both a bundle and a ChatInfo are
        // present, otherwise the screen keeps the base layout.
        baseView = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return baseView;
        }
        chatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        if (chatInfo == null) {
            return baseView;
        }
        initView();
        return baseView;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_comment = baseView.findViewById(R.id.tv_comment);
        tv_content = baseView.findViewById(R.id.tv_content);
        tv_record = baseView.findViewById(R.id.tv_record);
        ll = baseView.findViewById(R.id.ll_comment);
        StatusBarUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(getContext(), R.color.white), true);

        titleBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        titleBar.getMiddleTitle().setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.getRightTitle().setVisibility(View.GONE);


        chatView.getMessageLayout().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_f5f6f7));
        chatView.getInputLayout().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));


        chatView.getInputLayout().disableAudioInput(true);
        chatView.getInputLayout().disableSendFileAction(true);
        chatView.getInputLayout().disableVideoRecordAction(true);
        chatView.getInputLayout().disableCaptureAction(true);

        // The bar is built only for a positive remaining time; for example, "0" or a negative
        // value leaves the custom view untouched.
        if (BigDecimalUtils.compare(chatInfo2.getSurplusTime(), "0")>0){
            initTimeView();
        }


        // isShowBottom 1 removes the input outright; otherwise any non-zero "IsShowComment" (1 =
        // feedback pending, other values = already given) swaps the input for the feedback panel.
        if (chatInfo2.getIsShowBottom() == 1){  //底部隐藏
            chatView.getInputLayout().setVisibility(View.GONE);
            chatView.getCustomView().setVisibility(View.GONE);
            titleBar.getRightTitle().setVisibility(View.GONE);

        }else {

            if (SPUtils.getInstance().getInt("IsShowComment") != 0){
                hideInputView();
            }

        }

        // IsShowService 1 means not yet started and 2 means started, so isStart is true only for
        // 2; with 2 the label reads "end service" and a click asks for confirmation, with 1 it
        // reads "start service" and a click calls startService directly.
        if (chatInfo2.getUserType() == 2 && (SPUtils.getInstance().getInt("IsShowService") == 1
                || SPUtils.getInstance().getInt("IsShowService") == 2)) {
            isStart = SPUtils.getInstance().getInt("IsShowService") != 1;
            titleBar.getRightTitle().setText(isStart ? "结束服务" : "开始服务");
            titleBar.getRightTitle().setVisibility(View.VISIBLE);
            titleBar.getRightTitle().setTextColor(ContextCompat.getColor(getContext(), R.color.main_color));

            titleBar.getRightTitle().setOnClickListener(v -> {
                if (!isStart) {
                    startService();
                } else {
                    showStopAlarm();
                }
            });

        }
        // The pay action appears only for userType 2 when the file name is neither "0" nor empty
        // and the order is not "0".
        if (chatInfo2 != null && chatInfo2.getUserType() == 2 && !"0".equals(chatInfo2.getFileName()) && !TextUtils.isEmpty(chatInfo2.getFileName()) && !"0".equals(chatInfo2.getOrder())) {
            InputMoreActionUnit moreActionUnit = new InputMoreActionUnit();
            moreActionUnit.setIconResId(R.drawable.ic_more_pay);
            moreActionUnit.setTitleId(R.string.more_pay);

            moreActionUnit.setOnClickListener(moreActionUnit.new OnActionClickListener() {
                @Override
                public void onClick() {
                    showSettingDialog();
                }
            });
            chatView.getInputLayout().addAction(moreActionUnit);
        }

        // 单聊界面自定义气泡与文字颜色
        chatView.getMessageLayout().setLeftBubble(getContext().getResources().getDrawable(R.drawable.shape_left_bubble));
        chatView.getMessageLayout().setRightBubble(getContext().getResources().getDrawable(R.drawable.shape_right_bubble));
        chatView.getMessageLayout().setLeftChatContentFontColor(ContextCompat.getColor(getContext(), R.color.color_333));
        chatView.getMessageLayout().setRightChatContentFontColor(ContextCompat.getColor(getContext(), R.color.color_333));
        chatView.getInputLayout().getInputText().setHint("");
        chatView.getInputLayout().getInputText().setHintTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
        chatView.getInputLayout().getInputText().setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
        // Uses the presenter given to setPresenter; it has to be set before onCreateView reaches
        // this point.
        chatView.setPresenter(presenter);
        presenter.setChatInfo(chatInfo);
        presenter.setTypingListener(chatView.mTypingListener);
        chatView.setChatInfo(chatInfo);

        // Registered here and removed in onDestroy, so messages are handled only while this
        // fragment lives.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener);

        titleBar.getRightIcon().setOnClickListener(view -> {
            showBottomDialog();
        });

        // The report action is added for every user type, unlike the pay action above.
        InputMoreActionUnit moreActionUnit1 = new InputMoreActionUnit();
        moreActionUnit1.setIconResId(R.drawable.ic_report);
        moreActionUnit1.setTitleId(R.string.report);

        moreActionUnit1.setOnClickListener(moreActionUnit1.new OnActionClickListener() {
            @Override
            public void onClick() {
                showReport();
            }
        });
        chatView.getInputLayout().addAction(moreActionUnit1);




        titleBar.getLeftTitle().setVisibility(View.GONE);
    }

    /**
     * Position 0 of the bottom list opens the block confirmation and position 1 the report dialog.
     */
    private void showBottomDialog() {
        String[] strings = new String[2];
        strings[0] = "拉黑";
        strings[1] = "举报";
        BottomListDialog dialog = new BottomListDialog(getContext(), strings);
        dialog.setListener(new BottomListDialog.OnDialogListClickListener() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 0:
                        showBlack();
                        break;
                    case 1:
                        showReport();
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * An input dialog titled "report"; confirming shows a "report succeeded" toast and cancelling
     * does nothing.
     */
    private void showReport() {
        OperatingHintsDialogConfig operatingHintsDialogConfig = new OperatingHintsDialogConfig();
        operatingHintsDialogConfig.title = new SpannableString("举报");
        operatingHintsDialogConfig.isInput = true;
        operatingHintsDialogConfig.hintContentInput = "请输入举报原因";
        operatingHintsDialogConfig.textRight = "确定";
        operatingHintsDialogConfig.textLeft = "取消";
        operatingHintsDialogConfig.isLeftButtonShow = true;
        operatingHintsDialogConfig.rightTextColor = ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.main_color);
        CommonDialog dialog = new CommonDialog(getContext(), operatingHintsDialogConfig);
        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void rightOnClick() {
                ToastUtils.showShort("举报成功");
            }

            @Override
            public void leftOnClick() {

            }
        });
        dialog.show();
    }

    /**
     * A confirmation dialog; confirming shows a "blocked" toast and cancelling does nothing.
     */
    private void showBlack() {
        OperatingHintsDialogConfig operatingHintsDialogConfig = new OperatingHintsDialogConfig();
        operatingHintsDialogConfig.title = new SpannableString("提示");
        operatingHintsDialogConfig.content = new SpannableString("确定拉黑!");
        operatingHintsDialogConfig.isInput = false;
        operatingHintsDialogConfig.textRight = "确定";
        operatingHintsDialogConfig.textLeft = "取消";
        operatingHintsDialogConfig.isLeftButtonShow = true;
        operatingHintsDialogConfig.rightTextColor = ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.main_color);
        CommonDialog dialog = new CommonDialog(getContext(), operatingHintsDialogConfig);
        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void rightOnClick() {
                ToastUtils.showShort("已拉黑");
            }

            @Override
            public void leftOnClick() {

            }
        });
        dialog.show();
    }


    /**
     * IM callbacks only hand the message to the main-looper handler, because handling it touches
     * views.
     */
    V2TIMAdvancedMsgListener listener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            super.onRecvNewMessage(msg);
            // The message is posted with what = 1; handleMessage does not check what and casts obj
            // straight to V2TIMMessage.
            handler.obtainMessage(1, msg).sendToTarget();
        }
    };

    /**
     * Replaces the input and countdown bar with the ll_comment panel: userType 2 sees the
     * feedback-entry button, others see the rating button.
     */
    private void hideInputView() {
        chatView.getInputLayout().setVisibility(View.GONE);
        chatView.getCustomView().setVisibility(View.GONE);
        titleBar.getRightTitle().setVisibility(View.GONE);
        ll.setVisibility(View.VISIBLE);
        tv_content.setText(chatInfo2.getUserType() == 2 ? "订单已完成，请您录入反馈" : "请对律师的服务进行评价，您的评价是我们努力的动力");
        tv_comment.setVisibility(chatInfo2.getUserType() == 2 ? View.GONE : View.VISIBLE);
        tv_record.setVisibility(chatInfo2.getUserType() == 2 ? View.VISIBLE : View.GONE);
        // With "IsShowComment" 1 the buttons read as actions ("enter feedback" / "go rate"); any
        // other value shows the done labels ("entered" / "rated").
        tv_record.setText(SPUtils.getInstance().getInt("IsShowComment")==1?"录入反馈":"已录入");
        tv_comment.setText(SPUtils.getInstance().getInt("IsShowComment")==1?"去评价":"已评价");

        tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks act only while the flag is 1: PGPlugintest.shareSuccess is called and the
                // chat activity is finished.
                if (SPUtils.getInstance().getInt("IsShowComment")==1){
                    PGPlugintest.shareSuccess();
                    ActivityUtils.finishActivity(TUIC2CChatActivity.class);
                }

            }
        });

        tv_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtils.getInstance().getInt("IsShowComment")==1){
                    PGPlugintest.shareSuccess();
                    ActivityUtils.finishActivity(TUIC2CChatActivity.class);
                }

            }
        });

        // Stops the countdown once the panel shows; the field keeps the cancelled timer.
        if (timer!=null){
            timer.cancel();
        }
    }

    private void showStopAlarm() {
        OperatingHintsDialogConfig operatingHintsDialogConfig = new OperatingHintsDialogConfig();
        operatingHintsDialogConfig.title = new SpannableString("提示");
        operatingHintsDialogConfig.content = new SpannableString("确定停止服务？");
        operatingHintsDialogConfig.isInput = false;
        operatingHintsDialogConfig.textRight = "停止";
        operatingHintsDialogConfig.textLeft = "取消";
        operatingHintsDialogConfig.isLeftButtonShow = true;
        operatingHintsDialogConfig.rightTextColor = ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.main_color);
        CommonDialog dialog = new CommonDialog(getContext(), operatingHintsDialogConfig);
        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void rightOnClick() {
                stopService();
            }

            @Override
            public void leftOnClick() {

            }
        });
        dialog.show();
    }

    /**
     * Inflates the show_time layout into the chat's custom view, then starts the countdown through
     * showTime.
     */
    private void initTimeView() {


        View view = LayoutInflater.from(getContext()).inflate(R.layout.show_time,null);
        chatView.getCustomView().addView(view);
        chatView.getCustomView().setVisibility(View.VISIBLE);

        time  = view.findViewById(R.id.tv_time);
        video = view.findViewById(R.id.tv_video);
        // Orders of type 21 get no video button; for other types, clicking it posts an OPENVIDEO
        // event on EventBus.
        if (SPUtils.getInstance().getInt("orderType")==21){
            video.setVisibility(View.GONE);
        }
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent(MessageEvent.OPENVIDEO));
            }
        });
        showTime();

    }

    /**
     * Picks the countdown length from chatInfo2 in seconds times 1000: orderStatus 1 uses
     * surplusTime, any other status uses startTime, e.g. surplusTime "90" gives 90000 ms shown as
     * "00 天 00:01:30".
     */
    private void showTime() {
        // 计时器创建时的服务状态，回调中沿用此值
        boolean isStarted = chatInfo2.getOrderStatus()==1;
        isStartService = isStarted;
        long time = isStarted?BigDecimalUtils.multiplys(chatInfo2.getSurplusTime(), "1000").longValue()
                :BigDecimalUtils.multiplys(chatInfo2.getStartTime(), "1000").longValue();
        // A zero length hides the bar; this is also what happens after the start countdown ends,
        // because startTime is set to "0", unless orderStatus has been changed to 1 in the
        // meantime.
        if (time == 0) {
            chatView.getCustomView().setVisibility(View.GONE);
            return;
        }

        if (timer==null){
            timer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Only the service countdown saves the remaining milliseconds as a string
                    // under "StartTime"; onDestroy resets that key to "0".
                    if (isStarted)
                    SPUtils.getInstance().put("StartTime", millisUntilFinished + "");
                    String forTime = millis2FitTimeSpan2(millisUntilFinished, 4);
                    TUIC2CChatFragment.this.time.setText(isStarted?"服务时长还剩："+forTime:"距离开始："+forTime);
                }

                @Override
                public void onFinish() {
                    TUIC2CChatFragment.this.time.setText(isStarted?"服务时长还剩："+"00:00:00":"距离开始："+"00:00:00");
                    // When service time runs out, the flag is set to 1 so the feedback panel shows
                    // its action labels; when the start countdown runs out, startTime is zeroed,
                    // the timer dropped and showTime run again.
                    if (isStarted){
                        SPUtils.getInstance().put("IsShowComment", 1);

                        hideInputView();
                    }else {
                        chatInfo2.setStartTime("0");
                        timer = null;
                        showTime();
                    }

                }
            };

        }
        timer.start();

    }

    /**
     * Bound to the main looper so IM callbacks, which may arrive on other threads, touch views
     * only on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            V2TIMMessage v2TIMMessage = (V2TIMMessage) msg.obj;
            // Only custom elements carry the JSON system payload read below.
            if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                byte[] data = v2TIMMessage.getCustomElem().getData();
                if (data != null) {
                    // The custom payload bytes are decoded with the platform default charset and
                    // parsed as a Systems object; only the "LeeSystemCell" business ID is handled.
                    Systems systems = GsonUtils.fromJson(new String(data), Systems.class);
                    if (systems.businessID.equals("LeeSystemCell")) {
                        //点击去评论  已点评
                        if (systems.type==2){
                            SPUtils.getInstance().put("IsShowComment", 1);
                            hideInputView();
                        }

                        if (systems.type == 1)
                        {
                            // For orderType 21 the end time comes from the message and the order
                            // counts as started. The time view is built only when none exists, so
                            // a repeated message does not add a second bar.
                            if (SPUtils.getInstance().getInt("orderType")==21)
                            {
                                chatInfo2.setStartTime("0");
                                chatInfo2.setOrderStatus(1);
                                chatInfo2.setSurplusTime(systems.getTw_end_time());
                                if (chatView.getCustomView().getChildCount()==0){
                                    initTimeView();
                                }
                            }else {
                                // For other order types, a type 1 message acts only while the
                                // timer still counts to the start: it cancels that timer, shows
                                // the bar and rebuilds the timer on surplusTime.
                                if (!isStartService){
                                    if (timer!=null) {
                                        timer.cancel();
                                        if (chatView.getCustomView().getChildCount()>0){
                                            chatView.getCustomView().setVisibility(View.VISIBLE);
                                            // When showVoice is 1, the boolean "IsShowVoice" is
                                            // stored as true for other screens to read.
                                            if (chatInfo2.getShowVoice()==1){
                                                SPUtils.getInstance().put("IsShowVoice", true);
                                            }
                                        }
                                        chatInfo2.setStartTime("0");
                                        chatInfo2.setOrderStatus(1);
                                        timer=null;
                                        showTime();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the stored chat JSON, so a later onCreateView falls back to the default ChatInfo2
        // and opens as a plain chat.
        SPUtils.getInstance().put("chatInfo", "");
        SPUtils.getInstance().put("StartTime", "0");
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
        if (handler!=null){
            // Drops IM messages still queued so none is handled against this fragment's views
            // after it is gone.
            handler.removeCallbacksAndMessages(null);
        }
        if (timer!=null){
            timer.cancel();
        }
    }


    /**
     * Formats a duration as day, hour, minute and second fields; precision (capped at 4, null for
     * 0 or less) keeps only the last that many fields, e.g. 3723000 ms at precision 3 gives
     * "01:02:03".
     */
    public static String millis2FitTimeSpan2(long millis, int precision) {
        if (precision <= 0) return null;
        int precision1 = Math.min(precision, 4);
        String[] units = {" 天 ", ":", ":",":"};
        // Zero returns "0" plus the unit of the last kept field's slot, e.g. "0:" at precision 4,
        // not zero-padded fields.
        if (millis == 0) return 0+units[precision1 - 1];
        StringBuilder sb = new StringBuilder();
        if (millis < 0) {
            sb.append("-");
            millis = -millis;
        }
        int[] unitLen = {86400000, 3600000, 60000, 1000};
        // Larger units left out by a lower precision fold into the first kept field, e.g. 3723000
        // ms at precision 2 gives 62 minutes and 3 seconds as "62:03".
        for (int i = 4 - precision1; i < 4; i++) {
            if (millis >= unitLen[i]) {
                long mode = millis / unitLen[i];
                millis -= mode * unitLen[i];
                // Values below 10 get a leading zero and larger ones print in full, so 100 days
                // prints "100".
                sb.append(mode>=10?mode:"0"+mode);
                if (i != 3) {
                    sb.append(units[i]);
                }
            } else {
                sb.append("00");
                if (i != 3) {
                    sb.append(units[i]);
                }
            }
        }
        return sb.toString();
    }

    private void stopService() {
        // Sends order_sn to SERVICE_END; on success the toggle is hidden, so the service cannot be
        // restarted from this screen, and on failure the server's message is toasted.
        ProRequest.get(getContext()).setUrl(RequestAPI.SERVICE_END).addParam("order_sn", chatInfo2.getOrder()).build().postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> data) {
                ToastUtils.showShort("服务已结束");
                isStart = false;
                titleBar.getRightTitle().setVisibility(View.GONE);
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    private void startService() {
        ProRequest.get(getContext()).setUrl(RequestAPI.SERVICE_START).addParam("order_sn", chatInfo2.getOrder()).build().postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> data) {
                ToastUtils.showShort("服务已开始");

                isStart = true;
                titleBar.getRightTitle().setText("结束服务");
                // A positive startTime means the countdown to start is still running; it is
                // cancelled and startTime zeroed because the service has begun early.
                if (BigDecimalUtils.compare(chatInfo2.getStartTime(),"0")>0){
                    // No timer exists when the bar was never built (no service time left).
                    if (timer!=null){
                        timer.cancel();
                    }
                    chatInfo2.setStartTime("0");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * The pay dialog shows the file name and hands the entered amount string to getOrderNo.
     */
    private void showSettingDialog() {
        PayDialog dialog = new PayDialog(getContext());
        dialog.setFileName(chatInfo2.getFileName());
        dialog.setResultListener(new PayDialog.ResultListener() {
            @Override
            public void result(String str) {
                getOrderNo(str);
            }
        });
        dialog.show();
    }

    private void getOrderNo(String money) {
        // Asks ORDER_NO for a payment order on this order_sn and amount, then reads "order_sn" out
        // of the response's data JSON.
        ProRequest.get(getContext()).setUrl(RequestAPI.ORDER_NO).addParam("order_sn", chatInfo2.getOrder()).addParam("money", money).build().postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> data) {
                String order_no = JSONUtils.getNoteJson(data.data, "order_sn");
                Gson gson = new Gson();
                // The PayBean starts with status 0 and carries the file name, new order number,
                // amount and the chat constants' version; its JSON is sent as a custom message
                // whose description and extra bytes are the file name.
                PayBean payBean = new PayBean();
                payBean.setContent(chatInfo2.getFileName());
                payBean.setOrder_sn(order_no);
                payBean.setPrice(money);
                payBean.setStatue(0);
                payBean.version = TUIChatConstants.version;
                String json = gson.toJson(payBean);
                TUIMessageBean messageBean = ChatMessageBuilder.buildCustomMessage(json, payBean.getContent(), payBean.getContent().getBytes());
                chatView.sendMessage(messageBean, false);
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });

    }

    /**
     * Has to be called before onCreateView, because initView hands this presenter to the chat
     * view.
     */
    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public C2CChatPresenter getPresenter() {
        return presenter;
    }

    @Override
    public ChatInfo getChatInfo() {
        return chatInfo;
    }

}
