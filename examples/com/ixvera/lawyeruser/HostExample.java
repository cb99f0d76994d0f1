package com.ixvera.lawyeruser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.bean.RequestAPI;

import io.dcloud.host.FeatureHost;
import io.dcloud.host.HostWebview;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import service.ApiServer;

/**
 * The start: does the host runtime's part for the plug-in, under Robolectric (Android's stand-in
 * here). It reads the page's calls from the file that -Dcalls names (one a line: method name and
 * its JSON argument array), finds the plug-in through the app's registration file, calls it as the
 * runtime would and prints every answer the page gets; each screen the plug-in opens is started
 * as Android would and saved as a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HostExample {
    @Test
    public void run() throws Exception {
        ApiServer api = new ApiServer(0);
        RequestAPI.SERVICE_START = api.url() + ApiServer.START;
        RequestAPI.SERVICE_END = api.url() + ApiServer.END;
        RequestAPI.ORDER_NO = api.url() + ApiServer.ORDER_NO;
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        HostWebview web = new HostWebview(page, true);
        FeatureHost host = new FeatureHost(page);
        int screens = 0;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "examples/calls.txt")))) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            System.out.println("page -> " + line);
            int space = line.indexOf(' ');
            host.call("PGPlugintest", line.substring(0, space), web, new JSONArray(line.substring(space + 1)));
            ShadowLooper.idleMainLooper();
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() == null) {
                    System.out.println("asks Android for " + next);
                    continue;
                }
                Activity screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                ShadowLooper.idleMainLooper();
                save(screen, ++screens);
            }
        }
        api.stop();
    }

    private static void save(Activity screen, int number) throws Exception {
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + number + "-" + screen.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + screen.getClass().getSimpleName() + " saved as " + file);
    }
}
