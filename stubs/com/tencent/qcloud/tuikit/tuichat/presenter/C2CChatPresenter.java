// Stand-in for the chat UI kit (com.tencent.qcloud.tuikit.tuichat), which no registry serves.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

/** A one-to-one chat's messages: the peer's as they arrive, and those this user sends. */
public class C2CChatPresenter {
    private ChatInfo chatInfo;
    /**
     * Kept but never called in this stub; the kit's presenter calls it when the peer's typing
     * status comes in.
     */
    private TypingListener typingListener;
    private MessageRecyclerView messageListView;

    private final V2TIMAdvancedMsgListener listener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo != null && chatInfo.getId().equals(msg.getSender())) {
                messageListView.addMessage(ChatMessageBuilder.buildMessage(msg));
            }
        }
    };

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public void setTypingListener(TypingListener typingListener) {
        this.typingListener = typingListener;
    }

    public void setMessageListView(MessageRecyclerView messageListView) {
        this.messageListView = messageListView;
    }

    public void start() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener);
    }

    public void stop() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
    }

    /** Sends to the peer; the sent message shows in this chat. */
    public void sendMessage(TUIMessageBean message) {
        V2TIMManager.getMessageManager().sendMessage(message.getV2TIMMessage(), chatInfo.getId());
        messageListView.addMessage(message);
    }

    public interface TypingListener {
        void onTyping(boolean typing);
    }
}
