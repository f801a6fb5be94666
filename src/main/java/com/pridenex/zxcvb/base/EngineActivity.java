/*
 * Base activity that sets the layout given to its constructor as the content view through data
 * binding. It then runs the subclass hooks initView and initData, in that order.
 */
package com.pridenex.zxcvb.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Sets the layout as the content with its binding, then calls initView() and initData().
 */
public abstract class EngineActivity<B extends ViewDataBinding> extends AppCompatActivity {
    private final int layoutId;
    private B binding;

    public EngineActivity(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    public B getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is stored before either hook runs, so both hooks can call getBinding. Before
        // onCreate, getBinding returns null.
        binding = DataBindingUtil.setContentView(this, layoutId);
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();
}
