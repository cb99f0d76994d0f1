/*
 * Gives the bottom list dialog's RecyclerView and cancel text to callers as final fields, set once
 * by the generated implementation from the views it found by id.
 */
package com.ixvera.lawyeruser.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.dialog_bottom_list.
 */
public abstract class DialogBottomListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBottomDialog;

  @NonNull
  public final TextView tvCancel;

  protected DialogBottomListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBottomDialog, TextView tvCancel) {
    // The implementation passes 0 local fields, because the layout observes no variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBottomDialog = rvBottomDialog;
    this.tvCancel = tvCancel;
  }
}
