/*
 * Checks ProRequest's asynchronous POST against a local ApiServer under Robolectric. Before each
 * test a new server is started and a token header is set, and after it the server is stopped. The
 * post helper rewrites a RequestAPI URL to point at that server, adds the name/value parameters,
 * and runs main-looper tasks until a callback stores a result. The tests then check the parsed
 * MyBaseResponse, the server's recorded state, the logged parameters, and the "code:message"
 * strings that onFail produces.
 */
package com.ixvera.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.ixvera.base.utils.JSONUtils;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.network.noHttp.core.NetSetting;
import com.tencent.qcloud.tuikit.tuichat.bean.RequestAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import service.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ProRequestTest {
    private ApiServer server;
    private Object answer;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(0);
        NetSetting.getInstance().init(null);
        // Every post carries this token; the last error case clears it to get the server's 401
        // answer.
        NetSetting.getInstance().setHeaders(Map.of("token", "t1"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Posts to the API replacement at RequestAPI's path and waits for the callback. */
    private Object post(String apiUrl, String... params) throws InterruptedException {
        ProRequest.RequestBuilder builder = ProRequest.get(null).setUrl(apiUrl.replace("https://app.example", server.url()));
        // params alternate name and value, so an odd count throws on params[i + 1].
        for (int i = 0; i < params.length; i += 2) {
            builder.addParam(params[i], params[i + 1]);
        }
        // Reset so the wait loop below can tell this call's result from the previous call's.
        answer = null;
        builder.build().postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> data) {
                // The success callback must be delivered on the main thread.
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                answer = data;
            }

            @Override
            public void onFail(int code, String msg) {
                answer = code + ":" + msg;
            }
        });
        // Waits at most 500 rounds of 10 ms (about 5 s), each time running queued main-looper
        // tasks, where the callback is delivered; on timeout it returns null.
        for (int i = 0; i < 500 && answer == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return answer;
    }

    @Test
    public void answerArrivesInOnSuccessAndRequestIsLogged() throws Exception {
        Object start = post(RequestAPI.SERVICE_START, "order_sn", "A1");
        assertEquals("服务已开始", ((MyBaseResponse<?>) start).msg);
        assertEquals("started", server.services.get("A1"));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("params: {order_sn=A1}")));

        MyBaseResponse<?> fee = (MyBaseResponse<?>) post(RequestAPI.ORDER_NO, "order_sn", "A1", "money", "50");
        // The new fee order's key is the order_sn inside the JSON string in data, and the server
        // stores order and money joined by a comma.
        String feeOrder = JSONUtils.getNoteJson((String) fee.data, "order_sn");
        assertEquals("A1,50", server.feeOrders.get(feeOrder));
    }

    @Test
    public void errorAnswersReachOnFailWithServerCodeAndMessage() throws Exception {
        assertEquals("0:服务尚未开始", post(RequestAPI.SERVICE_END, "order_sn", "A2"));
        assertEquals("0:请输入正确的金额", post(RequestAPI.ORDER_NO, "order_sn", "A2"));
        // Without the token header, the server answers 401.
        NetSetting.getInstance().setHeaders(Map.of());
        assertEquals("401:请登录后操作", post(RequestAPI.SERVICE_START, "order_sn", "A2"));
    }
}
