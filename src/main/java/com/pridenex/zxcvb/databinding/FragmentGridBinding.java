/*
 * Holds typed references to ten views of the fragment_grid layout and one bindable BaseViewModel
 * slot. Among these views are four RoundFrameLayout cards and a LinearLayout. Static inflate
 * overloads all reach ViewDataBinding.inflateInternal with R.layout.fragment_grid, and the bind
 * overloads wrap a view tree already inflated from it. The fields are final and assigned once in
 * the constructor, so each instance stays tied to one view tree.
 */
package com.pridenex.zxcvb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class FragmentGridBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnStartGrid;

  @NonNull
  public final RoundFrameLayout cardGrid4;

  @NonNull
  public final RoundFrameLayout cardGrid6;

  @NonNull
  public final RoundFrameLayout cardGrid9;

  @NonNull
  public final RoundFrameLayout cardImageUpload;

  @NonNull
  public final ImageView ivSelectedImage;

  @NonNull
  public final ImageView ivUploadIcon;

  @NonNull
  public final LinearLayout layoutGridOptions;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView tvUploadHint;

  /**
   * Written by the subclass's setM and returned by getM; it stays null until a model is set.
   */
  @Bindable
  protected BaseViewModel mM;

  /**
   * Views arrive positionally in this order. Several parameters share a type, so swapping two
   * arguments, such as cardGrid4 and cardGrid6, would still compile but would point the fields at
   * the wrong views.
   */
  protected FragmentGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnStartGrid, RoundFrameLayout cardGrid4, RoundFrameLayout cardGrid6,
      RoundFrameLayout cardGrid9, RoundFrameLayout cardImageUpload, ImageView ivSelectedImage,
      ImageView ivUploadIcon, LinearLayout layoutGridOptions, AppCompatTextView title,
      TextView tvUploadHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartGrid = btnStartGrid;
    this.cardGrid4 = cardGrid4;
    this.cardGrid6 = cardGrid6;
    this.cardGrid9 = cardGrid9;
    this.cardImageUpload = cardImageUpload;
    this.ivSelectedImage = ivSelectedImage;
    this.ivUploadIcon = ivUploadIcon;
    this.layoutGridOptions = layoutGridOptions;
    this.title = title;
    this.tvUploadHint = tvUploadHint;
  }

  public abstract void setM(@Nullable BaseViewModel m);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  /**
   * Uses the library's default component; when attachToRoot is true the new tree is also added to
   * root.
   */
  @NonNull
  public static FragmentGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGridBinding>inflateInternal(inflater, R.layout.fragment_grid, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving it to the caller to place the returned root
   * view.
   */
  @NonNull
  public static FragmentGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGridBinding>inflateInternal(inflater, R.layout.fragment_grid, null, false, component);
  }

  /**
   * Wraps an existing view tree from fragment_grid; the cast relies on the library returning this
   * layout's binding type.
   */
  public static FragmentGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGridBinding)bind(component, view, R.layout.fragment_grid);
  }
}
