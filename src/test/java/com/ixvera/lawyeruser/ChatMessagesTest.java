/*
 * Checks how the chat screen sends, shows and reacts to the app's custom JSON messages. Incoming
 * messages are injected through the message manager as if sent by peer u2. Rows are read back from
 * the chat's message RecyclerView after a manual layout. Each test first opens the chat through
 * the shared base with chosen order settings.
 */
package com.ixvera.lawyeruser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomPayMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class ChatMessagesTest extends PluginTestBase {
    /**
     * A fee message with business ID "LeeGoodCell": content is the document type, price is the
     * amount, and order_sn is the order that the pay button reports.
     */
    private static final String PAY = "{\"businessID\":\"LeeGoodCell\",\"content\":\"起诉状\",\"price\":\"50\",\"order_sn\":\"WS1\"}";

    private static void fromPeer(String json) {
        V2TIMMessageManager manager = V2TIMManager.getMessageManager();
        // Sender u2 is the peer that openChat opens the chat with, so the message lands in the
        // open conversation.
        manager.receiveMessage(manager.createCustomMessage(json.getBytes(), "", null), "u2");
        // Received messages reach the list through the main looper, so the looper is drained
        // before callers read rows.
        ShadowLooper.idleMainLooper();
    }

    private static View row(TUIC2CChatActivity chat, int position) {
        RecyclerView list = ((ChatView) chat.findViewById(R.id.chat_layout)).getMessageLayout();
        list.measure(0, 0);
        // The list gets a size here so that getChildAt returns rows; a height of 3000 leaves room
        // for the three rows the quoting test reads.
        list.layout(0, 0, 1080, 3000);
        return list.getChildAt(position);
    }

    @Test
    public void lawyerSendsDocumentFeeWithNewOrderNumber() throws Exception {
        // User type 2 with a document name is the setup that offers the document fee action.
        TUIC2CChatActivity chat = openChat(2, "0", "0", 0, 0, 0, "起诉状", 0, 0);
        withText(((ChatView) chat.findViewById(R.id.chat_layout)).getInputLayout(), "文书收费").get(0).performClick();
        Dialog pay = latestDialog();
        assertEquals("文书类型：起诉状", text(pay.getWindow().getDecorView(), R.id.tv_name));
        ((EditText) pay.findViewById(R.id.money)).setText("50");
        pay.findViewById(R.id.tv_sure).performClick();
        // The send completes asynchronously, so the message count is polled until the sent row
        // appears.
        await(() -> ((ChatView) chat.findViewById(R.id.chat_layout)).getMessageLayout().getAdapter().getItemCount() == 1);

        View sent = row(chat, 0);
        assertEquals("文书类型：起诉状", text(sent, R.id.tv_title));
        assertEquals("50元", text(sent, R.id.tv_money));
        assertEquals(1, api.feeOrders.size());
        // The API server recorded exactly one order, for A1 with amount 50.
        assertEquals("A1,50", api.feeOrders.values().iterator().next());
    }

    @Test
    public void payButtonOnReceivedFeeReportsOrderToPageAndClosesChat() throws Exception {
        TUIC2CChatActivity chat = openChat(1, "0", "0", 0, 0, 0, "", 0, 0);
        fromPeer(PAY);
        row(chat, 0).findViewById(R.id.tv_pay).performClick();
        ShadowLooper.idleMainLooper();
        // The page gets callback cb2 with status 1 and the message's order_sn as JSON, and then
        // the chat closes.
        assertEquals("cb2 1 {\"order_sn\":\"WS1\"}", lastAnswer());
        assertTrue(chat.isFinishing());
    }

    @Test
    public void systemMessagesShowContentStartServiceAndOpenCommentPanel() throws Exception {
        // timeLeft 90 and timeToStart 60 make the header first count down to the start.
        TUIC2CChatActivity chat = openChat(1, "90", "60", 0, 0, 0, "", 0, 0);
        fromPeer(PAY);
        assertTrue(text(chat.getWindow().getDecorView(), R.id.tv_time).startsWith("距离开始"));

        fromPeer("{\"businessID\":\"LeeSystemCell\",\"type\":1,\"content\":\"律师已开始服务\"}");
        assertEquals("律师已开始服务", ((TextView) ((ViewGroup) row(chat, 1)).getChildAt(0)).getText().toString());
        // A type 1 system message switches the header to the service countdown, so 90 seconds left
        // shows as 00 天 00:01:xx.
        assertTrue(text(chat.getWindow().getDecorView(), R.id.tv_time).startsWith("服务时长还剩：00 天 00:01:"));
        assertEquals(View.GONE, chat.findViewById(R.id.ll_comment).getVisibility());

        fromPeer("{\"businessID\":\"LeeSystemCell\",\"type\":2,\"content\":\"服务已结束\"}");
        // A type 2 system message ends the service and shows the comment panel.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.ll_comment).getVisibility());
    }

    @Test
    public void orderType21TakesServiceEndFromMessage() throws Exception {
        // orderType 21 keeps the custom header view hidden until a system message supplies
        // tw_end_time.
        TUIC2CChatActivity chat = openChat(1, "0", "0", 0, 0, 21, "", 0, 0);
        assertEquals(View.GONE, ((ChatView) chat.findViewById(R.id.chat_layout)).getCustomView().getVisibility());
        fromPeer("{\"businessID\":\"LeeSystemCell\",\"type\":1,\"tw_end_time\":\"120\"}");
        // For orderType 21 the end comes from tw_end_time in the message (120 here), so the
        // remaining time starts with 00:0.
        assertTrue(text(chat.getWindow().getDecorView(), R.id.tv_time).startsWith("服务时长还剩：00 天 00:0"));
    }

    @Test
    public void quotingShowsMessageTextAndUnreadablePayloadShowsUnsupported() throws Exception {
        TUIC2CChatActivity chat = openChat(1, "0", "0", 0, 0, 0, "", 0, 0);
        ChatView chatView = chat.findViewById(R.id.chat_layout);
        fromPeer(PAY);
        fromPeer("{\"businessID\":\"LeeSystemCell\",\"type\":3,\"content\":\"订单已支付\"}");
        fromPeer("{\"businessID\":\"OtherCell\"}");

        // A long press quotes a row into the input area, and the quote shows a label for the
        // message kind rather than the payload.
        row(chat, 0).performLongClick();
        assertEquals(1, withText(chatView.getInputLayout(), "法律文书").size());
        row(chat, 1).performLongClick();
        assertEquals(1, withText(chatView.getInputLayout(), "系统消息").size());
        // Row 2 carries a business ID with no registered cell, so it renders as the unsupported
        // placeholder.
        assertEquals(1, withText(row(chat, 2), "[不支持的消息]").size());

        CustomPayMessageBean broken = new CustomPayMessageBean();
        broken.setV2TIMMessage(V2TIMManager.getMessageManager().createCustomMessage("not json".getBytes(), "", null));
        // A payload that is not JSON falls back to the same placeholder instead of throwing.
        assertEquals("[不支持的消息]", broken.onGetDisplayString());
    }
}
