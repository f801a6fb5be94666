/*
 * Abstract binding for the character detail layout that exposes its back ImageView as a final
 * field. The Impl subclass passes that view in after mapping the tree.
 */
package com.pridenex.zxcvb.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_character_detail.
 */
public abstract class ActivityCharacterDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  protected ActivityCharacterDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
  }
}
