// Stand-in for the IM SDK (com.tencent.imsdk.v2); the IM service cannot be had here.
package com.tencent.imsdk.v2;

/** A message: a text or a custom element, its sender and whether this user sent it. */
public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private final int elemType;
    private final String text;
    private final V2TIMCustomElem customElem;
    String sender;
    boolean self;

    V2TIMMessage(String text, V2TIMCustomElem customElem) {
        this.elemType = customElem == null ? V2TIM_ELEM_TYPE_TEXT : V2TIM_ELEM_TYPE_CUSTOM;
        this.text = text;
        this.customElem = customElem;
    }

    public int getElemType() {
        return elemType;
    }

    public String getText() {
        return text;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }
}
