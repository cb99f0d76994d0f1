/*
 * Exercises the chat screen that the plug-in's setAlias call opens. It covers what the screen
 * stores and answers, and which input actions and panels appear for each user type and flag. It
 * also covers the two countdowns, the start and stop service flow against the API server, the
 * report and block dialogs, and the duration formatter. Countdowns advance through the paused main
 * looper, and server-backed steps are polled with await.
 */
package com.ixvera.lawyeruser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class ChatScreenTest extends PluginTestBase {
    @Test
    public void setAliasStoresSettingsAnswersEmptyArrayAndOpensChatForPeer() throws Exception {
        // The orderType passed here, 5, is read back below from both the "orderType" key and the
        // stored chatInfo JSON.
        TUIC2CChatActivity chat = openChat(1, "0", "0", 0, 0, 5, "", 0, 0);
        // setAlias answers its callback cb2 with status 1 and an empty JSON array.
        assertEquals("cb2 1 []", lastAnswer());
        assertEquals(5, SPUtils.getInstance().getInt("orderType"));
        assertFalse(SPUtils.getInstance().getBoolean("IsShowVoice"));
        JSONObject stored = new JSONObject(SPUtils.getInstance().getString("chatInfo"));
        assertEquals(0, stored.getInt("otherType"));
        assertEquals(5, stored.getInt("orderType"));
        // The title bar shows the peer name passed to setAlias.
        assertEquals("李律师", ((TitleBarLayout) chat.findViewById(R.id.chat_title_bar)).getMiddleTitle().getText().toString());
    }

    @Test
    public void setUpOffersPayActionOnlyToLawyerWithDocumentAndHidesInputAsAsked() throws Exception {
        // User type 2 with a file name gets the "文书收费" action next to the report action.
        ChatView lawyer = openChat(2, "0", "0", 0, 0, 0, "起诉状", 0, 0).findViewById(R.id.chat_layout);
        assertEquals(1, withText(lawyer.getInputLayout(), "文书收费").size());
        assertEquals(1, withText(lawyer.getInputLayout(), "举报").size());
        assertEquals(View.VISIBLE, lawyer.getInputLayout().getVisibility());

        // User type 1 gets no fee action even with a file name, and isShowBottom 1 hides the whole
        // input layout.
        ChatView user = openChat(1, "0", "0", 0, 0, 0, "起诉状", 0, 1).findViewById(R.id.chat_layout);
        assertTrue(withText(user.getInputLayout(), "文书收费").isEmpty());
        assertEquals(View.GONE, user.getInputLayout().getVisibility());

        // isShowComment 2 shows the panel labelled "已评价", while 1 shows "去评价", as the panel test
        // below checks.
        TUIC2CChatActivity commented = openChat(1, "0", "0", 0, 2, 0, "", 0, 0);
        assertEquals(View.VISIBLE, commented.findViewById(R.id.ll_comment).getVisibility());
        assertEquals("已评价", text(commented.findViewById(R.id.ll_comment), R.id.tv_comment));
    }

    @Test
    public void serviceCountdownRunsOutIntoCommentPanelAndVideoButtonCallsPeer() throws Exception {
        // timeLeft 90 with orderStatus 1 starts the service countdown and shows the video button.
        TUIC2CChatActivity chat = openChat(1, "90", "0", 0, 0, 0, "", 1, 0);
        // The regex accepts 1:30 or 1:29 because a tick may already have passed before the check.
        assertTrue(text(chat.getWindow().getDecorView(), R.id.tv_time).matches("服务时长还剩：00 天 00:01:(30|29)"));
        chat.findViewById(R.id.tv_video).performClick();
        ShadowLooper.idleMainLooper();
        // TUICallKit.lastCall records the callee and media type of the last call.
        assertEquals("u2:Video", TUICallKit.lastCall);

        // Advancing 91 seconds, one past the 90 left, runs the countdown out; expiry shows the
        // comment panel and stores IsShowComment as 1.
        ShadowLooper.idleMainLooper(91, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.ll_comment).getVisibility());
        assertEquals(1, SPUtils.getInstance().getInt("IsShowComment"));
    }

    @Test
    public void waitCountdownCountsToStartAndHidesWhenDone() throws Exception {
        // With 60 seconds to start, the header reads 1:00 or 0:59, and orderType 21 hides the
        // video button.
        TUIC2CChatActivity chat = openChat(1, "90", "60", 0, 0, 21, "", 0, 0);
        assertTrue(text(chat.getWindow().getDecorView(), R.id.tv_time).matches("距离开始：00 天 00:0(1:00|0:59)"));
        assertEquals(View.GONE, chat.findViewById(R.id.tv_video).getVisibility());
        // Once the 60 seconds pass, the whole custom header view is hidden.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals(View.GONE, ((ChatView) chat.findViewById(R.id.chat_layout)).getCustomView().getVisibility());
    }

    @Test
    public void lawyerStartsThenStopsServiceAfterConfirming() throws Exception {
        // isShowService 1 puts "开始服务" on the title bar's right text.
        TitleBarLayout title = openChat(2, "0", "60", 1, 0, 0, "", 0, 0).findViewById(R.id.chat_title_bar);
        assertEquals("开始服务", title.getRightTitle().getText().toString());
        title.getRightTitle().performClick();
        // Starting calls the API server, so the label change is polled; afterwards the server
        // holds A1 as started.
        await(() -> "结束服务".contentEquals(title.getRightTitle().getText()));
        assertToast("服务已开始");
        assertEquals("started", api.services.get("A1"));

        title.getRightTitle().performClick();
        // Stopping asks for confirmation first, and only the dialog's sure button sends the
        // request, after which the right title is hidden.
        Dialog confirm = latestDialog();
        assertEquals("确定停止服务？", text(confirm.getWindow().getDecorView(), R.id.tv_input));
        confirm.findViewById(R.id.sure).performClick();
        await(() -> title.getRightTitle().getVisibility() == View.GONE);
        assertToast("服务已结束");
        assertEquals("ended", api.services.get("A1"));
    }

    @Test
    public void chatRecreatedAfterItsStoredOrderWasClearedStillOpens() throws Exception {
        openChat(2, "90", "0", 1, 0, 0, "", 1, 0);
        // controllers.get(0) is the newest screen because build prepends; recreating it rebuilds
        // the chat from its intent, and the title must still show the peer.
        TUIC2CChatActivity chat = (TUIC2CChatActivity) controllers.get(0).recreate().get();
        assertEquals("李律师", ((TitleBarLayout) chat.findViewById(R.id.chat_title_bar)).getMiddleTitle().getText().toString());
    }

    @Test
    public void stoppingUnstartedServiceToastsServerMessage() throws Exception {
        // isShowService 2 opens the screen already showing "结束服务".
        TitleBarLayout title = openChat(2, "0", "0", 2, 0, 0, "", 0, 0).findViewById(R.id.chat_title_bar);
        assertEquals("结束服务", title.getRightTitle().getText().toString());
        title.getRightTitle().performClick();
        latestDialog().findViewById(R.id.sure).performClick();
        // The server records nothing for a refused stop, so the wait ends on the first toast
        // rather than on a state change.
        await(() -> api.services.isEmpty() && ShadowToast.shownToastCount() > 0);
        assertToast("服务尚未开始");
        // A refused stop leaves the right title visible.
        assertEquals(View.VISIBLE, title.getRightTitle().getVisibility());
    }

    @Test
    public void commentPanelButtonReportsToPageAndClosesChat() throws Exception {
        TUIC2CChatActivity chat = openChat(1, "0", "0", 0, 1, 0, "", 0, 0);
        View panel = chat.findViewById(R.id.ll_comment);
        assertEquals("去评价", text(panel, R.id.tv_comment));
        // With isShowComment 1, the record view inside the panel stays hidden.
        assertEquals(View.GONE, panel.findViewById(R.id.tv_record).getVisibility());
        panel.findViewById(R.id.tv_comment).performClick();
        // Tapping the comment button answers cb2 with {"type":1} and finishes the chat.
        assertEquals("cb2 1 {\"type\":1}", lastAnswer());
        assertTrue(chat.isFinishing());
    }

    @Test
    public void reportActionAndBlockFromBottomListConfirmAndToast() throws Exception {
        TUIC2CChatActivity chat = openChat(1, "0", "0", 0, 0, 0, "", 0, 0);
        // The report action opens an input dialog, and submitting it even with no text toasts
        // success.
        withText(((ChatView) chat.findViewById(R.id.chat_layout)).getInputLayout(), "举报").get(0).performClick();
        Dialog report = latestDialog();
        assertEquals(View.VISIBLE, report.findViewById(R.id.ed_input).getVisibility());
        report.findViewById(R.id.sure).performClick();
        assertToast("举报成功");

        ((TitleBarLayout) chat.findViewById(R.id.chat_title_bar)).getRightIcon().performClick();
        RecyclerView rows = latestDialog().findViewById(R.id.rv_bottom_dialog);
        // The list is measured and laid out by hand so that its rows exist to be tapped.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1000);
        rows.getChildAt(0).performClick();
        Dialog block = latestDialog();
        assertEquals("确定拉黑!", text(block.getWindow().getDecorView(), R.id.tv_input));
        block.findViewById(R.id.sure).performClick();
        assertToast("已拉黑");
    }

    @Test
    public void millis2FitTimeSpan2Rules() {
        // 3,723,000 ms is 3,723 s, that is 1 h 2 min 3 s; precision 4 counts units from days down
        // to seconds, so the days part is included.
        assertEquals("00 天 01:02:03", TUIC2CChatFragment.millis2FitTimeSpan2(3_723_000, 4));
        // Precision 3 drops the days part.
        assertEquals("01:02:03", TUIC2CChatFragment.millis2FitTimeSpan2(3_723_000, 3));
        // A precision above 4 behaves like 4.
        assertEquals("00 天 01:02:03", TUIC2CChatFragment.millis2FitTimeSpan2(3_723_000, 9));
        // Negative durations keep a leading minus sign.
        assertEquals("-00 天 01:02:03", TUIC2CChatFragment.millis2FitTimeSpan2(-3_723_000, 4));
        // The day count is not capped at two digits: 120 days prints as 120.
        assertEquals("120 天 00:00:00", TUIC2CChatFragment.millis2FitTimeSpan2(120 * 86_400_000L, 4));
        // Zero formats as "0:" rather than as a zero duration.
        assertEquals("0:", TUIC2CChatFragment.millis2FitTimeSpan2(0, 4));
        // Precision 0 returns null.
        assertNull(TUIC2CChatFragment.millis2FitTimeSpan2(1000, 0));
    }
}
