/*
 * Opens the chat fragment for the ChatInfo passed in the "chatInfo" extra. Through EventBus, a
 * pay-button event becomes an agreePay call with the order number, and a video-button event
 * becomes a video call to the chat's peer id. Registration lasts from onCreate to onDestroy, so
 * events posted while no chat screen exists reach no handler here.
 */
package com.ixvera.lawyeruser;

import android.os.Bundle;

import com.ixvera.base.bean.MessageEvent;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.PayBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The one-to-one chat screen: holds the chat fragment for the "chatInfo" extra and acts on the
 * chat's events while it lives.
 */
public class TUIC2CChatActivity extends BaseLightActivity {
    private ChatInfo chatInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        TUIC2CChatFragment fragment = new TUIC2CChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", chatInfo);
        fragment.setArguments(bundle);
        fragment.setPresenter(new C2CChatPresenter());
        // commitNow adds the fragment synchronously, so it is in place before this screen
        // registers for events.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent<?> event) {
        if (event.getCode() == MessageEvent.GO_PAY) {
            // A GO_PAY event must carry a PayBean; data of any other type throws
            // ClassCastException here.
            PGPlugintest.agreePay(((PayBean) event.getData()).getOrder_sn());
        } else if (event.getCode() == MessageEvent.OPENVIDEO) {
            TUICallKit.createInstance(this).call(chatInfo.getId(), TUICallKit.MediaType.Video);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
