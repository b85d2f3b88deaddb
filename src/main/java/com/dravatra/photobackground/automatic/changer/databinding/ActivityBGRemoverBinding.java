/*
 * Looks up the ten child views of the activity_b_g_remover layout once and keeps them in final
 * fields, so callers reach them without repeated findViewById calls. Both inflate overloads end in
 * bind, which either returns a binding with every field filled or throws, so no partly filled
 * instance exists. The layout root must be a ConstraintLayout, and getRoot returns that same view.
 */
package com.dravatra.photobackground.automatic.changer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravatra.photobackground.automatic.changer.R;
import com.google.android.gms.ads.AdView;

public final class ActivityBGRemoverBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final ImageView backgroundFO;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout lly;

  @NonNull
  public final ProgressBar pbBgRemover;

  @NonNull
  public final LinearLayout saveBtn;

  @NonNull
  public final TextView tvSaveShare;

  @NonNull
  public final LinearLayout zoomBtn;

  private ActivityBGRemoverBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull RelativeLayout background, @NonNull ImageView backgroundFO,
      @NonNull ImageView imagePreview, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout lly, @NonNull ProgressBar pbBgRemover, @NonNull LinearLayout saveBtn,
      @NonNull TextView tvSaveShare, @NonNull LinearLayout zoomBtn) {
    this.rootView = rootView;
    this.adView = adView;
    this.background = background;
    this.backgroundFO = backgroundFO;
    this.imagePreview = imagePreview;
    this.linearLayout = linearLayout;
    this.lly = lly;
    this.pbBgRemover = pbBgRemover;
    this.saveBtn = saveBtn;
    this.tvSaveShare = tvSaveShare;
    this.zoomBtn = zoomBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBGRemoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBGRemoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below, so the value
    // returned is the inflated root rather than the parent. The parent still supplies layout
    // params. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_b_g_remover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBGRemoverBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup stores its id before searching and breaks out on null, so leaving the block
    // leaves id holding the first missing view. Example: if imagePreview is absent, id is
    // R.id.imagePreview at the break, the three views already found are dropped, and the later
    // lookups never run.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(R.id.adView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.background;
      RelativeLayout background = rootView.findViewById(R.id.background);
      if (background == null) {
        break missingId;
      }

      id = R.id.background_FO;
      ImageView backgroundFO = rootView.findViewById(R.id.background_FO);
      if (backgroundFO == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView imagePreview = rootView.findViewById(R.id.imagePreview);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lly;
      LinearLayout lly = rootView.findViewById(R.id.lly);
      if (lly == null) {
        break missingId;
      }

      id = R.id.pbBgRemover;
      ProgressBar pbBgRemover = rootView.findViewById(R.id.pbBgRemover);
      if (pbBgRemover == null) {
        break missingId;
      }

      id = R.id.save_Btn;
      LinearLayout saveBtn = rootView.findViewById(R.id.save_Btn);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.tvSaveShare;
      TextView tvSaveShare = rootView.findViewById(R.id.tvSaveShare);
      if (tvSaveShare == null) {
        break missingId;
      }

      id = R.id.zoom_Btn;
      LinearLayout zoomBtn = rootView.findViewById(R.id.zoom_Btn);
      if (zoomBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. The lookups search the
      // whole subtree under rootView.
      return new ActivityBGRemoverBinding((ConstraintLayout) rootView, adView, background,
          backgroundFO, imagePreview, linearLayout, lly, pbBgRemover, saveBtn, tvSaveShare,
          zoomBtn);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
