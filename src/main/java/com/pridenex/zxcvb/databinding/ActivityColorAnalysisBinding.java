/*
 * Abstract binding for the colour analysis layout that exposes its back ImageView, export TextView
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
 * Binding for R.layout.activity_color_analysis.
 */
public abstract class ActivityColorAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView btnExport;

  @NonNull
  public final RecyclerView rvColorPreview;

  protected ActivityColorAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView btnExport, RecyclerView rvColorPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.btnExport = btnExport;
    this.rvColorPreview = rvColorPreview;
  }
}
