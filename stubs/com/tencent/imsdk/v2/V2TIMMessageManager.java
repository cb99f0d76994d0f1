// Stand-in for the IM SDK (com.tencent.imsdk.v2); the IM service cannot be had here.
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Makes and sends messages. A sent message is this user's own; a message from a peer, which the
 * service delivers through receiveMessage, reaches every listener.
 */
public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(text, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        return new V2TIMMessage(null, new V2TIMCustomElem(data, description, extension));
    }

    /** Sends to the peer and returns the message, now this user's own. */
    public V2TIMMessage sendMessage(V2TIMMessage message, String receiver) {
        message.self = true;
        return message;
    }

    /** The service delivers a message from the peer to every listener. */
    public void receiveMessage(V2TIMMessage message, String sender) {
        message.sender = sender;
        message.self = false;
        for (V2TIMAdvancedMsgListener listener : listeners) {
            listener.onRecvNewMessage(message);
        }
    }
}
