// Stand-in for the chat UI kit (com.tencent.qcloud.tuikit.tuichat), which no registry serves.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

/** A message shown as its text, in the content colour the message list sets for its side. */
public class MessageTextHolder extends MessageContentHolder {
    private final TextView msgBodyText;

    public MessageTextHolder(View itemView) {
        super(itemView);
        msgBodyText = new TextView(itemView.getContext());
        msgContentFrame.addView(msgBodyText);
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        msgBodyText.setText(msg.onGetDisplayString());
        int color = msg.isSelf() ? messageLayout.getRightChatContentFontColor() : messageLayout.getLeftChatContentFontColor();
        if (color != 0) {
            msgBodyText.setTextColor(color);
        }
    }
}
