/*
 * Declares the typed view fields and the view-model variable for the activity_launchpad
 * data-binding layout, and leaves the binding logic to a subclass that implements setViewModel.
 * The static inflate and bind methods pass the layout id to ViewDataBinding, which builds the
 * concrete binding, and then cast the result to this type. The overloads without a component
 * argument pass DataBindingUtil's default component. The ones that take a component explicitly are
 * deprecated.
 */
package com.dravatra.photobackground.automatic.changer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravatra.photobackground.automatic.changer.LaunchpadViewModel;
import com.dravatra.photobackground.automatic.changer.R;

public abstract class ActivityLaunchpadBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fbaPrivacy;

  @NonNull
  public final LinearLayout fbaRateUs;

  @NonNull
  public final ImageView fbaSetting;

  @NonNull
  public final LinearLayout fbaShareApp;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivOpenGallery;

  @NonNull
  public final ImageView ivPrivacyPolicy;

  @NonNull
  public final ImageView ivRateUs;

  @NonNull
  public final ImageView ivShareApp;

  @NonNull
  public final ImageView ivToggleCamera;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTopRight;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final PreviewView previewView;

  @Bindable
  protected LaunchpadViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views are stored
   * in the order the parameters list them.
   */
  protected ActivityLaunchpadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fbaPrivacy, LinearLayout fbaRateUs, ImageView fbaSetting,
      LinearLayout fbaShareApp, ImageView ivCapture, ImageView ivFlash, ImageView ivOpenGallery,
      ImageView ivPrivacyPolicy, ImageView ivRateUs, ImageView ivShareApp,
      ImageView ivToggleCamera, LinearLayout llBottom, LinearLayout llTopRight, ProgressBar pbLoading,
      PreviewView previewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbaPrivacy = fbaPrivacy;
    this.fbaRateUs = fbaRateUs;
    this.fbaSetting = fbaSetting;
    this.fbaShareApp = fbaShareApp;
    this.ivCapture = ivCapture;
    this.ivFlash = ivFlash;
    this.ivOpenGallery = ivOpenGallery;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.ivRateUs = ivRateUs;
    this.ivShareApp = ivShareApp;
    this.ivToggleCamera = ivToggleCamera;
    this.llBottom = llBottom;
    this.llTopRight = llTopRight;
    this.pbLoading = pbLoading;
    this.previewView = previewView;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind. Null is accepted,
   * and then clicks have no effect.
   */
  public abstract void setViewModel(@Nullable LaunchpadViewModel viewModel);

  @Nullable
  public LaunchpadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLaunchpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload below, but with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLaunchpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_launchpad and returns the binding for it. If
    // attachToRoot is true, the inflated view is also added to root.
    return ViewDataBinding.<ActivityLaunchpadBinding>inflateInternal(inflater, R.layout.activity_launchpad, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLaunchpadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLaunchpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and no attachment.
    return ViewDataBinding.<ActivityLaunchpadBinding>inflateInternal(inflater, R.layout.activity_launchpad, null, false, component);
  }

  public static ActivityLaunchpadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLaunchpadBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, passing the layout id so ViewDataBinding creates the
    // activity_launchpad binding around it.
    return (ActivityLaunchpadBinding)bind(component, view, R.layout.activity_launchpad);
  }
}
