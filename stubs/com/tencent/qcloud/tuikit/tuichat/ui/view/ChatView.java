// Stand-in for the chat UI kit (com.tencent.qcloud.tuikit.tuichat), which no registry serves.
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

/**
 * A chat: the custom-view area, the message list and the input, from its layout. It shows and
 * sends the chat's messages through its presenter; a long press on a message quotes it in the
 * input.
 */
public class ChatView extends LinearLayout {
    private ViewGroup customView;
    private MessageRecyclerView messageLayout;
    private InputView inputLayout;
    private C2CChatPresenter presenter;

    public final C2CChatPresenter.TypingListener mTypingListener =
            typing -> inputLayout.getInputText().setHint(typing ? "对方正在输入..." : "");

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        customView = findViewById(R.id.chat_custom_view);
        messageLayout = findViewById(R.id.chat_message_layout);
        inputLayout = findViewById(R.id.chat_input_layout);
        inputLayout.setOnSendListener(text -> sendMessage(ChatMessageBuilder.buildTextMessage(text), false));
        // A long press quotes the message at once here; the kit instead opens a menu of actions on
        // the message, of which quoting is one.
        messageLayout.setOnMessageLongClickListener(this::quote);
    }

    public ViewGroup getCustomView() {
        return customView;
    }

    public MessageRecyclerView getMessageLayout() {
        return messageLayout;
    }

    public InputView getInputLayout() {
        return inputLayout;
    }

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
        presenter.setMessageListView(messageLayout);
    }

    /** Starts showing the chat's messages as they arrive. */
    public void setChatInfo(ChatInfo chatInfo) {
        // This stub ignores the chat info and only starts the presenter; the kit's ChatView also
        // keeps the chat info and loads the chat's earlier messages.
        presenter.start();
    }

    public void sendMessage(TUIMessageBean message, boolean retry) {
        presenter.sendMessage(message);
    }

    private void quote(TUIMessageBean message) {
        try {
            TUIReplyQuoteBean quoteBean = message.getReplyQuoteBeanClass().newInstance();
            quoteBean.onProcessReplyQuoteBean(message);
            TUIReplyQuoteView quoteView = quoteBean.getReplyQuoteViewClass().getConstructor(Context.class).newInstance(getContext());
            quoteView.onDrawReplyQuote(quoteBean);
            inputLayout.showReplyPreview(quoteView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (presenter != null) {
            presenter.stop();
        }
    }
}
