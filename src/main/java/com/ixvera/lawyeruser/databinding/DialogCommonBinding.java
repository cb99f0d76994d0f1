/*
 * Gives the common dialog's seven views to callers as final fields, among them the title, the
 * input field and the cancel and confirm texts. The generated implementation sets them once, from
 * the views it found by id.
 */
package com.ixvera.lawyeruser.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.dialog_common.
 */
public abstract class DialogCommonBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final View view;

  protected DialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, EditText edInput, ImageView ivRightIcon, TextView sure, TextView title,
      TextView tvInput, View view) {
    // Fields are assigned in the constructor's argument order, and the implementation must follow
    // that order when it casts its bindings.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.edInput = edInput;
    this.ivRightIcon = ivRightIcon;
    this.sure = sure;
    this.title = title;
    this.tvInput = tvInput;
    this.view = view;
  }
}
