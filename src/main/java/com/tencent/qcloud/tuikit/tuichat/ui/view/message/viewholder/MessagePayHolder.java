/*
 * Shows a payment card in the chat list. The constructor looks up the title, price and pay views
 * once, and layoutVariableViews fills them from a CustomPayMessageBean's text payload. Tapping pay
 * posts a GO_PAY MessageEvent carrying that payload on the default EventBus, leaving the payment
 * to whichever subscriber handles it.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.TextView;

import com.ixvera.base.bean.MessageEvent;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomPayMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import org.greenrobot.eventbus.EventBus;

public class MessagePayHolder extends MessageContentHolder {

    TextView title;
    TextView money;
    TextView tv_pay;

    public MessagePayHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.tv_title);
        money = itemView.findViewById(R.id.tv_money);
        tv_pay = itemView.findViewById(R.id.tv_pay);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.holder_pay;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // For other bean types the views keep their previous text and click listener.
        if (msg instanceof CustomPayMessageBean) {
            CustomPayMessageBean messageBean = (CustomPayMessageBean) msg;
            title.setText("文书类型："+messageBean.getText().getContent());
            // The price is shown unformatted, followed by a unit suffix.
            money.setText(messageBean.getText().getPrice()+"元");
            // The listener is reassigned on every bind, so a reused holder posts the payload of
            // the message it currently shows.
            tv_pay.setOnClickListener(v -> {
                EventBus.getDefault().post(new MessageEvent<>(MessageEvent.GO_PAY, messageBean.getText()));
            });
        }
    }
}
