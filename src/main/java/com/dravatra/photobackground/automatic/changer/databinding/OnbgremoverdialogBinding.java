/*
 * Gives typed access to the onbgremoverdialog layout's views: a close icon, an ImageView for a
 * captured picture, and two LinearLayout options, all under a LinearLayout root. inflate builds
 * the layout, optionally adds it to a parent, and delegates to bind; bind checks that every view
 * exists before the constructor stores them. Because a missing view throws instead of yielding
 * null, callers can use the fields directly.
 */
package com.dravatra.photobackground.automatic.changer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravatra.photobackground.automatic.changer.R;

public final class OnbgremoverdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossBtn;

  @NonNull
  public final ImageView ivImageCaptured;

  @NonNull
  public final LinearLayout llBgRemover;

  @NonNull
  public final LinearLayout llPhotoEditor;

  private OnbgremoverdialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView crossBtn,
      @NonNull ImageView ivImageCaptured, @NonNull LinearLayout llBgRemover,
      @NonNull LinearLayout llPhotoEditor) {
    this.rootView = rootView;
    this.crossBtn = crossBtn;
    this.ivImageCaptured = ivImageCaptured;
    this.llBgRemover = llBgRemover;
    this.llPhotoEditor = llPhotoEditor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnbgremoverdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnbgremoverdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below; passing true here as well would add the
    // root twice.
    View root = inflater.inflate(R.layout.onbgremoverdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnbgremoverdialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, so if both llBgRemover and llPhotoEditor are missing the
    // exception names llBgRemover only.
    missingId: {
      id = R.id.cross_Btn;
      ImageView crossBtn = rootView.findViewById(id);
      if (crossBtn == null) {
        break missingId;
      }

      id = R.id.ivImageCaptured;
      ImageView ivImageCaptured = rootView.findViewById(id);
      if (ivImageCaptured == null) {
        break missingId;
      }

      id = R.id.llBgRemover;
      LinearLayout llBgRemover = rootView.findViewById(id);
      if (llBgRemover == null) {
        break missingId;
      }

      id = R.id.llPhotoEditor;
      LinearLayout llPhotoEditor = rootView.findViewById(id);
      if (llPhotoEditor == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which matches the type getRoot returns.
      return new OnbgremoverdialogBinding((LinearLayout) rootView, crossBtn, ivImageCaptured,
          llBgRemover, llPhotoEditor);
    }
    // getResourceName turns the int ID into its qualified name so the message is readable rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
