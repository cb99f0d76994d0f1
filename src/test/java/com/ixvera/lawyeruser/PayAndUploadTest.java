/*
 * Tests the payment and file upload paths, which the plug-in opens as separate screens. pay()
 * calls the plug-in's payment method and builds the PayActivity it started. pick() calls
 * uploadFiles and then plays the system picker's result back into IntentFileActivity. Answers to
 * the page are read from the webview's recorded answers, in the form callback id, status, JSON.
 */
package com.ixvera.lawyeruser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

public class PayAndUploadTest extends PluginTestBase {
    /** A provider that has no file behind its Uris, as after the picked document was removed. */
    public static class NoFilesProvider extends ContentProvider {
        /**
         * Every query returns null and no stream is registered for its Uris, so turning one of its
         * Uris into a file gets nothing to read.
         */
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private PayActivity pay(String type, String data) throws Exception {
        // Callback id cb4 tags this call's answers to the page.
        call("payment", "cb4", type, data);
        return started(PayActivity.class);
    }

    @Test
    public void unifiedPaySendsWechatAndAlipayMiniProgramRequests() throws Exception {
        PayActivity wechat = pay("wxpay", "{\"appid\":\"w1\"}");
        // lastRequest holds the request that the pay plug-in was last asked to send, so its
        // channel and data can be checked.
        UnifyPayRequest request = UnifyPayPlugin.getInstance(wechat).lastRequest;
        assertEquals("01", request.payChannel);
        assertEquals("{\"appid\":\"w1\"}", request.payData);
        // The "wxpay" screen stays open after sending, while the "alipay_pre" screen finishes at
        // once.
        assertFalse(wechat.isFinishing());

        PayActivity alipay = pay("alipay_pre", "{\"qr\":\"a1\"}");
        assertEquals("04", UnifyPayPlugin.getInstance(alipay).lastRequest.payChannel);
        assertTrue(alipay.isFinishing());
    }

    @Test
    public void cloudQuickPayNeedsUnionPayApp() throws Exception {
        PayActivity screen = pay("uacpay", "{\"tn\":\"TN1\"}");
        assertToast("请先安装云闪付");
        // Without the required app installed, the screen toasts, starts nothing and stays open.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void unionPayResultsReachPageOrToastAndCloseScreen() throws Exception {
        PackageInfo unionPay = new PackageInfo();
        unionPay.packageName = "com.unionpay";
        // Installing the package that the uacpay path checks for lets that path start its external
        // screen for a result.
        shadowOf(page.getPackageManager()).installPackage(unionPay);
        // Each case lists payload, expected tn extra, returned pay_result and expected toast; a
        // payload that isn't JSON sends the tn "空".
        String[][] cases = {{"{\"tn\":\"TN1\"}", "TN1", "cancel", "用户取消了云闪付支付"},
                {"not json", "空", "fail", "云闪付支付失败！"}, {"{\"tn\":\"TN2\"}", "TN2", "success", "云闪付支付成功"}};
        for (String[] c : cases) {
            PayActivity screen = pay("uacpay", c[0]);
            ShadowActivity.IntentForResult toUnionPay = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(c[1], toUnionPay.intent.getStringExtra("tn"));
            shadowOf(screen).receiveResult(toUnionPay.intent, Activity.RESULT_OK, new Intent().putExtra("pay_result", c[2]));
            assertToast(c[3]);
            assertTrue(screen.isFinishing());
        }
        // Only the success case answers the page, since cancel and fail only toast, so exactly one
        // answer with {"type":1} is recorded.
        assertEquals(1, web.answers.size());
        assertEquals("cb4 1 {\"type\":1}", lastAnswer());
    }

    private IntentFileActivity pick(Uri picked) throws Exception {
        call("uploadFiles", "cb5");
        IntentFileActivity picker = started(IntentFileActivity.class);
        ShadowActivity.IntentForResult toPicker = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, toPicker.intent.getAction());
        // A null Uri replays a cancelled pick with no data; any other Uri comes back as the result
        // intent's data.
        shadowOf(picker).receiveResult(toPicker.intent, picked == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                picked == null ? null : new Intent().setData(picked));
        return picker;
    }

    @Test
    public void pickedFileOrContentReachesPageAsPath() throws Exception {
        File file = new File(page.getCacheDir(), "contract.pdf");
        Files.write(file.toPath(), "pdf".getBytes());
        assertTrue(pick(Uri.fromFile(file)).isFinishing());
        // A file Uri is answered with its own absolute path.
        assertEquals("cb5 1 {\"filePath\":\"" + file.getAbsolutePath() + "\"}", lastAnswer());

        Uri content = Uri.parse("content://com.example.docs/42");
        shadowOf(page.getContentResolver()).registerInputStream(content, new ByteArrayInputStream("doc".getBytes()));
        assertTrue(pick(content).isFinishing());
        // A content Uri is copied into the cache directory, the copy's path is answered, and its
        // bytes match the registered stream.
        String path = new JSONObject(lastAnswer().substring("cb5 1 ".length())).getString("filePath");
        assertTrue(path.startsWith(page.getCacheDir().getAbsolutePath()));
        assertEquals("doc", new String(Files.readAllBytes(new File(path).toPath())));

        Robolectric.setupContentProvider(NoFilesProvider.class, "com.example.gone");
        assertTrue(pick(Uri.parse("content://com.example.gone/43")).isFinishing());
        // When the provider has nothing to read, filePath is JSON null, but the picker still
        // answers and closes.
        assertEquals("cb5 1 {\"filePath\":null}", lastAnswer());
    }

    @Test
    public void cancelledPickClosesPickerWithoutAnswer() throws Exception {
        assertTrue(pick(null).isFinishing());
        // A cancelled pick finishes the picker without answering the page.
        assertTrue(web.answers.isEmpty());
    }
}
