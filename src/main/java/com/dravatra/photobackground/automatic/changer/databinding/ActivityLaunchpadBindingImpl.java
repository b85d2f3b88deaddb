/*
 * Binds the activity_launchpad layout to a LaunchpadViewModel. Eight image views each get a click
 * callback, and each click is routed to the matching view-model method. The constructor maps the
 * layout's views into an array, hands them to the parent's fields, builds the callbacks and calls
 * invalidateAll, which schedules the first executeBindings. executeBindings attaches listeners
 * only when flag 0x2 is set, which only invalidateAll does; setViewModel sets 0x1 alone. Because
 * every callback reads mViewModel at click time, replacing the view model needs no new listeners,
 * and clicks made before a model is set do nothing.
 */
package com.dravatra.photobackground.automatic.changer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravatra.photobackground.automatic.changer.R;

public class ActivityLaunchpadBindingImpl extends ActivityLaunchpadBinding implements com.dravatra.photobackground.automatic.changer.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding tag get array slots here, 9 to 15. The tagged views
        // take 0 to 8: the root at 0 and the eight clickable images at 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.previewView, 9);
        sViewsWithIds.put(R.id.llBottom, 10);
        sViewsWithIds.put(R.id.pbLoading, 11);
        sViewsWithIds.put(R.id.llTopRight, 12);
        sViewsWithIds.put(R.id.fbaShareApp, 13);
        sViewsWithIds.put(R.id.fbaPrivacy, 14);
        sViewsWithIds.put(R.id.fbaRateUs, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each field name is one higher than the number it is built with. For example, mCallback8 is
     * built with 7.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityLaunchpadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 16 covers slots 0 to 15: nine tagged views plus the seven id-only views
        // mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLaunchpadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields. Each slot is cast to its view type in the parent's
        // parameter order; slot 14 becomes fbaPrivacy and slot 5 becomes fbaSetting.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.camera.view.PreviewView) bindings[9]
            );
        // Once mapped, the tagged views have their layout tags cleared. The id-only views in slots
        // 9 to 15 are left as they are.
        this.fbaSetting.setTag(null);
        this.ivCapture.setTag(null);
        this.ivFlash.setTag(null);
        this.ivOpenGallery.setTag(null);
        this.ivPrivacyPolicy.setTag(null);
        this.ivRateUs.setTag(null);
        this.ivShareApp.setTag(null);
        this.ivToggleCamera.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback8 = new com.dravatra.photobackground.automatic.changer.generated.callback.OnClickListener(this, 7);
        mCallback6 = new com.dravatra.photobackground.automatic.changer.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.dravatra.photobackground.automatic.changer.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.dravatra.photobackground.automatic.changer.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.dravatra.photobackground.automatic.changer.generated.callback.OnClickListener(this, 8);
        mCallback7 = new com.dravatra.photobackground.automatic.changer.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.dravatra.photobackground.automatic.changer.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.dravatra.photobackground.automatic.changer.generated.callback.OnClickListener(this, 2);
        // Placed after the callbacks are assigned, so the pending bind has non-null listeners to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones starting value with only
                // 0x2. Any pending 0x1 is dropped, and that costs nothing because executeBindings
                // does no work for 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters use to change the flags. Any set bit,
        // including a lone 0x1, counts as pending.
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
        // Variable id 1 is the view model. Any other id returns false, so the caller can see the
        // variable was not accepted; a value of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setViewModel((com.dravatra.photobackground.automatic.changer.LaunchpadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravatra.photobackground.automatic.changer.LaunchpadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x1 is set, and executeBindings has no branch for it, so a new model changes no
            // view. It only makes hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered observers that property 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so change reports are always ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A flag set while this pass
        // runs then survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravatra.photobackground.automatic.changer.LaunchpadViewModel viewModel = mViewModel;
        // Example: after the constructor the flags are 0x2, so the listeners are attached; after a
        // later setViewModel alone the flags are 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            // fbaSetting gets mCallback6, which carries number 5, and case 5 calls settingsTapped.
            // ivPrivacyPolicy gets mCallback8, which carries 7, and case 7 calls
            // privacyPolicyTapped.
            this.fbaSetting.setOnClickListener(mCallback6);
            this.ivCapture.setOnClickListener(mCallback4);
            this.ivFlash.setOnClickListener(mCallback2);
            this.ivOpenGallery.setOnClickListener(mCallback3);
            this.ivPrivacyPolicy.setOnClickListener(mCallback8);
            this.ivRateUs.setOnClickListener(mCallback9);
            this.ivShareApp.setOnClickListener(mCallback7);
            this.ivToggleCamera.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Each case copies mViewModel into a local before the null check, so the check and the
            // call use the same object even if setViewModel runs in between. With no model set,
            // the click is ignored.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dravatra.photobackground.automatic.changer.LaunchpadViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.flashTapped();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dravatra.photobackground.automatic.changer.LaunchpadViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.galleryTapped();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dravatra.photobackground.automatic.changer.LaunchpadViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.cameraTapped();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dravatra.photobackground.automatic.changer.LaunchpadViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.toggleCameraTapped();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dravatra.photobackground.automatic.changer.LaunchpadViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.settingsTapped();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dravatra.photobackground.automatic.changer.LaunchpadViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.shareAppTapped();
                }
                break;
            }
            // Reached from mCallback8 on ivPrivacyPolicy.
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dravatra.photobackground.automatic.changer.LaunchpadViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.privacyPolicyTapped();
                }
                break;
            }
            // Reached from mCallback9 on ivRateUs, the highest callback number. Any number outside
            // 1 to 8 falls through the switch and does nothing.
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dravatra.photobackground.automatic.changer.LaunchpadViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.rateUsTapped();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
