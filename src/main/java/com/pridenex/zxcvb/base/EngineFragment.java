/*
 * Base fragment that inflates the layout given to its constructor through data binding in
 * onCreateView and returns the root to the fragment manager. From onViewCreated it calls initView
 * and then initData, by which time getBinding returns the new binding.
 */
package com.pridenex.zxcvb.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Inflates the layout with its binding, then calls initView() and initData() once the view exists.
 */
public abstract class EngineFragment<B extends ViewDataBinding> extends Fragment {
    private final int layoutId;
    private B binding;

    public EngineFragment(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    public B getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself. Each time the view is recreated, a new binding replaces the old one.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();
}
