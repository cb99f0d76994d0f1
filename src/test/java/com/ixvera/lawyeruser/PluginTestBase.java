package com.ixvera.lawyeruser;

import static org.junit.Assert.assertEquals;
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
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startHost() throws Exception {
        PGPlugintest.dialog = null;
        api = new ApiServer(0);
        RequestAPI.SEVERE_START = api.url() + ApiServer.START;
        RequestAPI.SEVERE_END = api.url() + ApiServer.END;
        RequestAPI.ORDER_NO = api.url() + ApiServer.ORDER_NO;
        page = build(Activity.class, null);
        web = new HostWebview(page, false);
        host = new FeatureHost(page);
    }

    @After
    public void stopHost() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        api.stop();
    }

    protected <T extends Activity> T build(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        controllers.add(0, controller);
        return controller.get();
    }

    protected void call(String method, Object... args) throws Exception {
        host.call("PGPlugintest", method, web, new JSONArray(Arrays.asList(args)));
        ShadowLooper.idleMainLooper();
    }

    /** Starts the screen the plug-in opened, as Android would. */
    protected <T extends Activity> T started(Class<T> activityClass) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return build(activityClass, intent);
    }

    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    protected String lastAnswer() {
        return web.answers.get(web.answers.size() - 1);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
