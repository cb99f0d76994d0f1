/*
 * Covers login state driven through the plug-in. startApp logs into the chat service, stores the
 * user and the token header, and answers the page. A failed login or a kick from the IM service
 * shows the expired-session dialog, whose buttons answer the page with {"type":"1"}, and signOut
 * clears user, headers and login. The last test checks that manual push registration logs nothing
 * through its token callback.
 */
package com.ixvera.lawyeruser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.network.noHttp.core.NetSetting;
import com.tecent.tui_im_combine_lib.TencentIMApplication;
import com.tencent.qcloud.tim.tuiofflinepush.OEMPush.GoogleFCMMsgService;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

public class PluginLoginTest extends PluginTestBase {
    private void startApp(String userSig) throws Exception {
        // Arguments are callback id, user id, name, avatar, userSig and token; an empty userSig
        // makes the login fail.
        call("startApp", "cb1", "u1", "张三", "a.png", userSig, "tok1");
    }

    @Test
    public void startAppEchoesArgumentsLogsInAndStoresUser() throws Exception {
        startApp("sig1");
        // The first answer echoes every argument back as a JSON array.
        assertEquals("cb1 1 [\"cb1\",\"u1\",\"张三\",\"a.png\",\"sig1\",\"tok1\"]", web.answers.get(0));
        assertEquals("u1", TUILogin.getLoginUser());
        assertEquals("u1", AccountManger.getInstance().getUserInfo().getId());
        // The token becomes the "token" header on network requests.
        assertEquals("tok1", NetSetting.getInstance().getHeaders().get("token"));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("登录成功")));
    }

    @Test
    public void failedLoginShowsExpiredDialogWhoseButtonsAskPageToLogInAgain() throws Exception {
        startApp("");
        Dialog dialog = latestDialog();
        assertEquals("您的登录已过期!", text(dialog.getWindow().getDecorView(), R.id.tv_input));
        assertNull(AccountManger.getInstance().getUserInfo());

        dialog.findViewById(R.id.cancel).performClick();
        ShadowLooper.idleMainLooper();
        // The answer's single element is a JSON string holding {"type":"1"}, so its quotes are
        // escaped once for JSON and once for Java.
        assertEquals("cb1 1 [\"{\\\"type\\\":\\\"1\\\"}\"]", lastAnswer());
        // Closing the dialog clears the plug-in's static dialog slot.
        assertNull(PGPlugintest.dialog);
    }

    @Test
    public void kickedOfflineShowsOneDialogClearsUserAndClosesChat() throws Exception {
        startApp("sig1");
        call("setAlias", "cb2", "u2", "李律师", "", 1, "A1", "0", "0", 0, 0, 0, 0);
        TUIC2CChatActivity chat = started(TUIC2CChatActivity.class);

        // A kick followed by a sig expiry still shows only one dialog, and it carries the kick
        // message.
        TUILogin.kickedOffline();
        TUILogin.userSigExpired();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = latestDialog();
        assertEquals("您的账号在别处登录", text(dialog.getWindow().getDecorView(), R.id.tv_input));
        assertNull(AccountManger.getInstance().getUserInfo());

        dialog.findViewById(R.id.sure).performClick();
        assertEquals("cb1 1 [\"{\\\"type\\\":\\\"1\\\"}\"]", lastAnswer());
        // Confirming answers cb1 the same way a failed login does, and also finishes the open
        // chat.
        assertTrue(chat.isFinishing());
    }

    @Test
    public void signOutClearsUserHeadersAndImLogin() throws Exception {
        startApp("sig1");
        call("signOut", "cb3");
        assertNull(AccountManger.getInstance().getUserInfo());
        assertEquals(Map.of(), NetSetting.getInstance().getHeaders());
        assertNull(TUILogin.getLoginUser());
    }

    @Test
    public void requestWithoutTokenShowsExpiredDialogThroughTokenInterceptor() throws Exception {
        startApp("sig1");
        // After signOut no token header is set, so the service button's request goes out without
        // one and the token interceptor raises the expired dialog.
        call("signOut", "cb3");
        call("setAlias", "cb2", "u2", "李律师", "", 2, "A1", "0", "0", 1, 0, 0, 0);
        TUIC2CChatActivity chat = started(TUIC2CChatActivity.class);
        ((TitleBarLayout) chat.findViewById(R.id.chat_title_bar)).getRightTitle().performClick();
        // The dialog appears only after the request returns, so the test polls the static slot.
        await(() -> PGPlugintest.dialog != null);
        assertEquals("您的登录已过期!", text(PGPlugintest.dialog.getWindow().getDecorView(), R.id.tv_input));
    }

    @Test
    public void pushRegistersThroughOemSettingAndFcmTokenIsLogged() {
        TencentIMApplication.registerPushManually();
        new GoogleFCMMsgService().onNewToken("fcm-token-1");
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("google fcm onNewToken : fcm-token-1")));
        // No "push token" line is logged here, while the FCM service logs its own token.
        assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("push token")));
    }
}
