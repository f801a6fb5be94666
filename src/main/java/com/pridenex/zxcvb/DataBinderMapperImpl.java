/*
 * Builds the data-binding object for an inflated view, choosing the class by the view's layout
 * resource id. Each of the eight known layouts has its own BindingImpl class, and the two-argument
 * constructor of that class maps the view tree into the binding's fields. The data-binding runtime
 * supplies the component, the root view and the layout id. An id that matches no branch yields
 * null.
 */
package com.pridenex.zxcvb;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridenex.zxcvb.databinding.ActivityCharacterDetailBindingImpl;
import com.pridenex.zxcvb.databinding.ActivityColorAnalysisBindingImpl;
import com.pridenex.zxcvb.databinding.ActivityGridPreviewBindingImpl;
import com.pridenex.zxcvb.databinding.FragmentClassBindingImpl;
import com.pridenex.zxcvb.databinding.FragmentGridBindingImpl;
import com.pridenex.zxcvb.databinding.FragmentHomepageBindingImpl;
import com.pridenex.zxcvb.databinding.FragmentItemHomeBindingImpl;
import com.pridenex.zxcvb.databinding.ItemColorBindingImpl;

/**
 * Maps each data-binding layout to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The equality tests run in order and the first match wins. Each id appears in only one
    // branch, so the order changes no result. For example, R.layout.item_color falls through to
    // the last branch and returns an ItemColorBindingImpl.
    if (layoutId == R.layout.activity_character_detail) {
      return new ActivityCharacterDetailBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_color_analysis) {
      return new ActivityColorAnalysisBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_grid_preview) {
      return new ActivityGridPreviewBindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_class) {
      return new FragmentClassBindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_grid) {
      return new FragmentGridBindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_homepage) {
      return new FragmentHomepageBindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_item_home) {
      return new FragmentItemHomeBindingImpl(component, view);
    } else if (layoutId == R.layout.item_color) {
      return new ItemColorBindingImpl(component, view);
    }
    return null;
  }
}
