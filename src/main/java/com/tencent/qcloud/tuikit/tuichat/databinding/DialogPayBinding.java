/*
 * Data-binding class for the dialog_pay layout that exposes its amount field, name label, and
 * cancel and confirm buttons as final fields. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_pay, and bind goes through the base bind
 * with the same layout, so the library's mapper creates the concrete class. Overloads that take no
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tuikit.tuichat.R;

public abstract class DialogPayBinding extends ViewDataBinding {
  @NonNull
  public final EditText money;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSure;

  /**
   * Called by the generated implementation with the views it found; _localFieldCount is the number
   * of observable fields the subclass tracks, which is 0 for this layout.
   */
  protected DialogPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText money, TextView tvCancel, TextView tvName, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.money = money;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params and the
    // inflated view is not added to it.
    return ViewDataBinding.<DialogPayBinding>inflateInternal(inflater, R.layout.dialog_pay, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's XML width and height are not resolved against any
    // container here.
    return ViewDataBinding.<DialogPayBinding>inflateInternal(inflater, R.layout.dialog_pay, null, false, component);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPayBinding)bind(component, view, R.layout.dialog_pay);
  }
}
