/*
 * Builds the concrete binding for fragment_grid. A static table maps ten view ids to slots 1 to
 * 10, and mapBindings fills an eleven-slot array with the ConstraintLayout root in slot 0. The
 * private constructor then casts each slot into the base-class field of the matching type. A
 * dirty-flag long, read and written under synchronized(this), tracks pending rebinds:
 * invalidateAll sets it and requests a rebind, executeBindings resets it to zero, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.pridenex.zxcvb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridenex.zxcvb.R;

public class FragmentGridBindingImpl extends FragmentGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is an index into the mapBindings array; for example R.id.card_grid_6 maps to
        // 8, so bindings[8] is cast and passed as cardGrid6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.card_image_upload, 2);
        sViewsWithIds.put(R.id.iv_upload_icon, 3);
        sViewsWithIds.put(R.id.tv_upload_hint, 4);
        sViewsWithIds.put(R.id.iv_selected_image, 5);
        sViewsWithIds.put(R.id.layout_grid_options, 6);
        sViewsWithIds.put(R.id.card_grid_4, 7);
        sViewsWithIds.put(R.id.card_grid_6, 8);
        sViewsWithIds.put(R.id.card_grid_9, 9);
        sViewsWithIds.put(R.id.btn_start_grid, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is slot 0 for the root plus the ten ids in sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.csdn.roundview.RoundFrameLayout) bindings[7]
            , (com.csdn.roundview.RoundFrameLayout) bindings[8]
            , (com.csdn.roundview.RoundFrameLayout) bindings[9]
            , (com.csdn.roundview.RoundFrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings used to locate it, before setRootTag
        // records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with one bit, so hasPendingBindings stays
                // true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; other ids return false so the caller knows nothing was
        // set, and a non-null value of another type fails the cast.
        if (1 == variableId) {
            setM((com.pridenex.zxcvb.net.model.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.pridenex.zxcvb.net.model.BaseViewModel M) {
        this.mM = M;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, since zero was passed as the local field count, so
        // no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * A nonzero value means a rebind is pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
