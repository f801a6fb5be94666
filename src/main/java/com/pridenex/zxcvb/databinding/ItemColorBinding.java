/*
 * Abstract binding for the colour list item layout. It holds the colour swatch View and two
 * TextViews as final fields, and it offers static inflate helpers that create a binding straight
 * from the layout resource.
 */
package com.pridenex.zxcvb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridenex.zxcvb.R;

/**
 * Binding for R.layout.item_color.
 */
public abstract class ItemColorBinding extends ViewDataBinding {
  @NonNull
  public final View viewColor;

  @NonNull
  public final TextView tvColorHex;

  @NonNull
  public final TextView tvColorRgb;

  protected ItemColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewColor, TextView tvColorHex, TextView tvColorRgb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewColor = viewColor;
    this.tvColorHex = tvColorHex;
    this.tvColorRgb = tvColorRgb;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_color into root and attaches the result only when
    // attachToRoot is true. For that layout, DataBinderMapperImpl builds an ItemColorBindingImpl.
    return ViewDataBinding.<ItemColorBinding>inflateInternal(inflater, R.layout.item_color, root, attachToRoot, component);
  }
}
