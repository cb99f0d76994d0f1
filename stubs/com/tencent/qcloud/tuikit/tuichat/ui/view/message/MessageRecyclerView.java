// Stand-in for the chat UI kit (com.tencent.qcloud.tuikit.tuichat), which no registry serves.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageBaseHolder;

import java.util.ArrayList;
import java.util.List;

/** The chat's message list: each message in the holder registered for its bean, with the bubbles and colours set here. */
public class MessageRecyclerView extends RecyclerView {
    private final List<TUIMessageBean> messages = new ArrayList<>();
    private final List<Class<? extends MessageBaseHolder>> holderTypes = new ArrayList<>();
    private Drawable leftBubble;
    private Drawable rightBubble;
    private int leftChatContentFontColor;
    private int rightChatContentFontColor;
    private OnMessageLongClickListener onMessageLongClickListener;

    public MessageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageAdapter());
    }

    public void addMessage(TUIMessageBean message) {
        messages.add(message);
        getAdapter().notifyItemInserted(messages.size() - 1);
        scrollToPosition(messages.size() - 1);
    }

    public void setOnMessageLongClickListener(OnMessageLongClickListener listener) {
        onMessageLongClickListener = listener;
    }

    public Drawable getLeftBubble() {
        return leftBubble;
    }

    public void setLeftBubble(Drawable leftBubble) {
        this.leftBubble = leftBubble;
    }

    public Drawable getRightBubble() {
        return rightBubble;
    }

    public void setRightBubble(Drawable rightBubble) {
        this.rightBubble = rightBubble;
    }

    public int getLeftChatContentFontColor() {
        return leftChatContentFontColor;
    }

    public void setLeftChatContentFontColor(int color) {
        leftChatContentFontColor = color;
    }

    public int getRightChatContentFontColor() {
        return rightChatContentFontColor;
    }

    public void setRightChatContentFontColor(int color) {
        rightChatContentFontColor = color;
    }

    public interface OnMessageLongClickListener {
        void onMessageLongClick(TUIMessageBean message);
    }

    private class MessageAdapter extends Adapter<MessageBaseHolder> {
        @Override
        public int getItemViewType(int position) {
            Class<? extends MessageBaseHolder> holderClass = TUIChatService.getMessageHolderClass(messages.get(position).getClass());
            if (!holderTypes.contains(holderClass)) {
                holderTypes.add(holderClass);
            }
            return holderTypes.indexOf(holderClass);
        }

        @Override
        public MessageBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            try {
                MessageBaseHolder holder = holderTypes.get(viewType).getConstructor(android.view.View.class).newInstance(row);
                holder.messageLayout = MessageRecyclerView.this;
                return holder;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onBindViewHolder(MessageBaseHolder holder, int position) {
            TUIMessageBean message = messages.get(position);
            holder.layoutViews(message, position);
            holder.itemView.setOnLongClickListener(v -> {
                if (onMessageLongClickListener != null) {
                    onMessageLongClickListener.onMessageLongClick(message);
                }
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
