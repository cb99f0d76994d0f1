// Stand-in for the chat UI kit (com.tencent.qcloud.tuikit.tuichat), which no registry serves.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

/** A row whose content sits in a bubble: the peer's or this user's, as the message list sets them. */
public abstract class MessageContentHolder extends MessageBaseHolder {
    public MessageContentHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        super.layoutViews(msg, position);
        Drawable bubble = msg.isSelf() ? messageLayout.getRightBubble() : messageLayout.getLeftBubble();
        if (bubble != null) {
            msgContentFrame.setBackground(bubble.getConstantState().newDrawable());
        }
        layoutVariableViews(msg, position);
    }

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);
}
