/*
 * Abstract binding for the grid preview layout that exposes its back ImageView, save-all TextView
 * and preview RecyclerView as final fields. The constructor receives these views in that order
 * from the Impl subclass.
 */
package com.pridenex.zxcvb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_grid_preview.
 */
public abstract class ActivityGridPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView btnSaveAll;

  @NonNull
  public final RecyclerView rvGridPreview;

  protected ActivityGridPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView btnSaveAll, RecyclerView rvGridPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.btnSaveAll = btnSaveAll;
    this.rvGridPreview = rvGridPreview;
  }
}
