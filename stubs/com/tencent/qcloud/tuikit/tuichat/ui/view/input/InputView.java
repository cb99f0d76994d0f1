// Stand-in for the chat UI kit (com.tencent.qcloud.tuikit.tuichat), which no registry serves.
package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;

/**
 * The chat's input: a quote preview, the text field with its send button, and a row of the
 * actions added to it. The kit's own media actions (voice, capture, video, file) need a device
 * and are not part of this stand-in; the disable switches are kept as set.
 */
public class InputView extends LinearLayout {
    private final FrameLayout replyPreviewBar;
    private final EditText inputText;
    private final TextView sendButton;
    private final LinearLayout actionsLayout;
    private boolean audioInputDisabled;
    private boolean sendFileDisabled;
    private boolean videoRecordDisabled;
    private boolean captureDisabled;

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        replyPreviewBar = new FrameLayout(context);
        replyPreviewBar.setVisibility(GONE);
        LinearLayout inputRow = new LinearLayout(context);
        inputText = new EditText(context);
        sendButton = new TextView(context);
        sendButton.setText("发送");
        inputRow.addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        inputRow.addView(sendButton);
        actionsLayout = new LinearLayout(context);
        addView(replyPreviewBar);
        addView(inputRow);
        addView(actionsLayout);
    }

    public EditText getInputText() {
        return inputText;
    }

    /** The send button hands the typed text on and clears the field and the quote. */
    public void setOnSendListener(OnSendListener listener) {
        sendButton.setOnClickListener(v -> {
            String text = inputText.getText().toString().trim();
            if (!text.isEmpty()) {
                listener.onSend(text);
                inputText.setText("");
                replyPreviewBar.setVisibility(GONE);
            }
        });
    }

    public void showReplyPreview(TUIReplyQuoteView quoteView) {
        replyPreviewBar.removeAllViews();
        replyPreviewBar.addView(quoteView);
        replyPreviewBar.setVisibility(VISIBLE);
    }

    public void addAction(InputMoreActionUnit action) {
        TextView actionView = new TextView(getContext());
        actionView.setText(action.getTitleId());
        actionView.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        actionView.setPadding(padding, padding, padding, padding);
        actionView.setOnClickListener(v -> action.getOnClickListener().onClick());
        actionsLayout.addView(actionView);
    }

    public void disableAudioInput(boolean disable) {
        audioInputDisabled = disable;
    }

    public void disableSendFileAction(boolean disable) {
        sendFileDisabled = disable;
    }

    public void disableVideoRecordAction(boolean disable) {
        videoRecordDisabled = disable;
    }

    public void disableCaptureAction(boolean disable) {
        captureDisabled = disable;
    }

    public interface OnSendListener {
        void onSend(String text);
    }
}
