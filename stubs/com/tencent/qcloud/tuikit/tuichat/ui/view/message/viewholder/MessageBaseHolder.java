// Stand-in for the chat UI kit (com.tencent.qcloud.tuikit.tuichat), which no registry serves.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;

/**
 * A message row: a centred system line, and the message group (left for the peer, right for this
 * user) whose content frame holds the holder's variable layout, inflated before the subclass
 * looks up its views.
 */
public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {
    public TextView tvSystem;
    public LinearLayout rightGroupLayout;
    protected FrameLayout msgContentFrame;
    public MessageRecyclerView messageLayout;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        Context context = itemView.getContext();
        LinearLayout row = (LinearLayout) itemView;
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        tvSystem = new TextView(context);
        tvSystem.setGravity(Gravity.CENTER);
        rightGroupLayout = new LinearLayout(context);
        msgContentFrame = new FrameLayout(context);
        msgContentFrame.setPadding(padding, padding, padding, padding);
        rightGroupLayout.addView(msgContentFrame);
        row.addView(tvSystem, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        row.addView(rightGroupLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (getVariableLayout() != 0) {
            LayoutInflater.from(context).inflate(getVariableLayout(), msgContentFrame);
        }
    }

    /** The layout of the message's content, 0 for one built in code. */
    public abstract int getVariableLayout();

    public void layoutViews(TUIMessageBean msg, int position) {
        tvSystem.setVisibility(View.GONE);
        rightGroupLayout.setVisibility(View.VISIBLE);
        rightGroupLayout.setGravity(msg.isSelf() ? Gravity.END : Gravity.START);
    }
}
