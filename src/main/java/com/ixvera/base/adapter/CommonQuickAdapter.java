package com.ixvera.base.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The app's base list adapter: one row layout, rows bound through a BaseViewHolder.
 */
public abstract class CommonQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public CommonQuickAdapter(int layoutResId) {
        super(layoutResId);
    }
}
