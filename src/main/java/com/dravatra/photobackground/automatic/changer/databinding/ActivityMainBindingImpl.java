/*
 * Connects the start button of activity_main to MainActivityViewModel.startUsingApp through one
 * numbered click callback. The constructor maps three views, stores the root and the button,
 * builds the callback and calls invalidateAll. That sets flag 0x2, so the following
 * executeBindings attaches the listener. setViewModel marks only flag 0x1, which updates no view;
 * the callback reads the model when the button is clicked.
 */
package com.dravatra.photobackground.automatic.changer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravatra.photobackground.automatic.changer.R;

public class ActivityMainBindingImpl extends ActivityMainBinding implements com.dravatra.photobackground.automatic.changer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // centre_iv has an id but no binding tag, so it gets slot 2. The root is slot 0 and the
        // tagged startBtn is slot 1.
        sViewsWithIds.put(R.id.centre_iv, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 3 covers slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Once mapped, the tagged views have their layout tags cleared. centre_iv keeps its own.
        this.startBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dravatra.photobackground.automatic.changer.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any 0x1. Only 0x2 causes work in
                // executeBindings.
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
        // Variable id 1 is the view model. Any other id returns false, and a value of the wrong
        // type throws ClassCastException.
        if (1 == variableId) {
            setViewModel((com.dravatra.photobackground.automatic.changer.splash.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravatra.photobackground.automatic.changer.splash.MainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks 0x1 only. executeBindings has no branch for it, so the listener is not set
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a flag set while this pass runs is kept for
            // the next one.
            mDirtyFlags = 0;
        }
        com.dravatra.photobackground.automatic.changer.splash.MainActivityViewModel viewModel = mViewModel;
        // Runs on the first pass after the constructor and after any invalidateAll. A pass caused
        // only by setViewModel skips it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.startBtn.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dravatra.photobackground.automatic.changer.splash.MainActivityViewModel viewModel = mViewModel;


        // sourceId is not checked because only one callback exists. The model is copied into a
        // local so the null check and the call use the same object; a click with no model does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.startUsingApp();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
