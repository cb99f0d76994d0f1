/*
 * Base for plug-in tests. Before each test it starts an ApiServer and points the three service
 * request URLs at it, then builds a plain activity to act as the page, with its HostWebview and a
 * FeatureHost. Tests drive the plug-in through call() and build the screens it starts through
 * started(). Every activity built is tracked in controllers and torn down after the test.
 */
package com.ixvera.lawyeruser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.bean.RequestAPI;

import io.dcloud.host.FeatureHost;
import io.dcloud.host.HostWebview;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import service.ApiServer;

/** Plays the host: the page's activity and webview, the plug-in found through its registration, the API replacement. */
@RunWith(RobolectricTestRunner.class)
public abstract class PluginTestBase {
    protected ApiServer api;
    protected Activity page;
    protected HostWebview web;
    private FeatureHost host;
    protected final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startHost() throws Exception {
        // The plug-in's dialog slot is static and outlives a test, so it is cleared first.
        PGPlugintest.dialog = null;
        api = new ApiServer(0);
        // These request URLs are static fields, rewritten on each run so that requests reach this
        // test's server.
        RequestAPI.SERVICE_START = api.url() + ApiServer.START;
        RequestAPI.SERVICE_END = api.url() + ApiServer.END;
        RequestAPI.ORDER_NO = api.url() + ApiServer.ORDER_NO;
        page = build(Activity.class, null);
        web = new HostWebview(page, false);
        host = new FeatureHost(page);
    }

    @After
    public void stopHost() {
        for (ActivityController<?> controller : controllers) {
            // Runs newest first, because build puts each controller at the front.
            controller.pause().stop().destroy();
        }
        api.stop();
    }

    protected <T extends Activity> T build(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        // Index 0 keeps the newest screen at controllers.get(0).
        controllers.add(0, controller);
        return controller.get();
    }

    protected void call(String method, Object... args) throws Exception {
        // Arguments go as one JSON array to the "PGPlugintest" feature, and the main looper is
        // idled so that posted work finishes before the test checks.
        host.call("PGPlugintest", method, web, new JSONArray(Arrays.asList(args)));
        ShadowLooper.idleMainLooper();
    }

    /** Logs in, then opens the chat with peer u2 (李律师) for order A1 through setAlias. */
    protected TUIC2CChatActivity openChat(int userType, String timeLeft, String timeToStart, int isShowService,
                                          int isShowComment, int orderType, String fileName, int orderStatus,
                                          int isShowBottom) throws Exception {
        call("startApp", "cb1", "u1", "张三", "", "sig1", "tok1");
        // Besides the openChat parameters, this passes a fixed 1 after isShowService and a fixed 0
        // after orderType.
        call("setAlias", "cb2", "u2", "李律师", "", userType, "A1", timeLeft, timeToStart, isShowService, 1,
                isShowComment, orderType, 0, fileName, orderStatus, isShowBottom);
        return started(TUIC2CChatActivity.class);
    }

    /** Starts the screen the plug-in opened, as Android would. */
    protected <T extends Activity> T started(Class<T> activityClass) {
        // Takes the next intent the app started and asserts that it targets the expected class
        // before building it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return build(activityClass, intent);
    }

    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds in all, and idles the main looper
        // each round. On timeout it returns without failing, so the next assertion reports the
        // problem.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    protected String lastAnswer() {
        // Throws when no answer has been recorded yet.
        return web.answers.get(web.answers.size() - 1);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void assertToast(String text) {
        ShadowLooper.idleMainLooper();
        // The expected text is also the failure message, so a failed check names the missing
        // toast.
        assertTrue(text, ShadowToast.showedCustomToast(text, android.R.id.message));
    }

    /** The views under root that show text, e.g. an input action or a quote. */
    protected static List<View> withText(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views;
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
