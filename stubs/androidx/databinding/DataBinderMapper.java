// Stand-in for androidx.databinding:databinding-runtime (served by no registry here): the lookup from a
// layout id to the binding class that the app's generated DataBinderMapperImpl implements.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
