/*
 * Holds typed references to six views of the fragment_class layout and one bindable BaseViewModel
 * slot, and offers static entry points to create the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_class, while the bind overloads wrap a
 * view tree already inflated from that layout. The view fields are final and assigned once in the
 * constructor, so an instance stays tied to the single view tree it was built for.
 */
package com.pridenex.zxcvb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.csdn.roundview.RoundFrameLayout;
import com.pridenex.zxcvb.R;
import com.pridenex.zxcvb.net.model.BaseViewModel;

public abstract class FragmentClassBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnStartAnalysis;

  @NonNull
  public final RoundFrameLayout cardImageUpload;

  @NonNull
  public final ImageView ivSelectedImage;

  @NonNull
  public final ImageView ivUploadIcon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView tvUploadHint;

  /**
   * Written by the subclass's setM and returned by getM, so it is null until a model is set.
   */
  @Bindable
  protected BaseViewModel mM;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the superclass how
   * many observable fields it must track for change callbacks.
   */
  protected FragmentClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnStartAnalysis, RoundFrameLayout cardImageUpload,
      ImageView ivSelectedImage, ImageView ivUploadIcon, AppCompatTextView title,
      TextView tvUploadHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartAnalysis = btnStartAnalysis;
    this.cardImageUpload = cardImageUpload;
    this.ivSelectedImage = ivSelectedImage;
    this.ivUploadIcon = ivUploadIcon;
    this.title = title;
    this.tvUploadHint = tvUploadHint;
  }

  public abstract void setM(@Nullable BaseViewModel m);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  /**
   * Uses the library's default component; when attachToRoot is true the new tree is added to root
   * as well as returned.
   */
  @NonNull
  public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClassBinding>inflateInternal(inflater, R.layout.fragment_class, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentClassBinding>inflateInternal(inflater, R.layout.fragment_class, null, false, component);
  }

  /**
   * Wraps an existing view tree from fragment_class; the cast relies on the library returning this
   * layout's binding type for that view.
   */
  public static FragmentClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentClassBinding)bind(component, view, R.layout.fragment_class);
  }
}
