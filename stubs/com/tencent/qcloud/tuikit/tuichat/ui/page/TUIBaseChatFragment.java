// Stand-in for the chat UI kit (com.tencent.qcloud.tuikit.tuichat), which no registry serves.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

/** A chat screen: its title bar and chat view, from the chat layout; the title is the peer's name. */
public abstract class TUIBaseChatFragment extends Fragment {
    protected View baseView;
    protected TitleBarLayout titleBar;
    protected ChatView chatView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseView = inflater.inflate(R.layout.chat_fragment, container, false);
        titleBar = baseView.findViewById(R.id.chat_title_bar);
        chatView = baseView.findViewById(R.id.chat_layout);
        return baseView;
    }

    protected void initView() {
        titleBar.getMiddleTitle().setText(getChatInfo().getChatName());
    }

    public abstract C2CChatPresenter getPresenter();

    public abstract ChatInfo getChatInfo();
}
