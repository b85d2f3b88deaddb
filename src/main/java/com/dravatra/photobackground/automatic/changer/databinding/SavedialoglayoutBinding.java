/*
 * Wraps the savedialoglayout resource in typed fields for a close ImageView and two
 * ConstraintLayout buttons, with a LinearLayout as root. Callers either inflate, which creates the
 * view hierarchy and then calls bind, or call bind directly on an existing root. bind fails with a
 * NullPointerException naming the first view it cannot find, so a built instance never holds a
 * null field.
 */
package com.dravatra.photobackground.automatic.changer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravatra.photobackground.automatic.changer.R;

public final class SavedialoglayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossBtn;

  @NonNull
  public final ConstraintLayout discardBtn;

  @NonNull
  public final ConstraintLayout saveBtnn;

  private SavedialoglayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView crossBtn,
      @NonNull ConstraintLayout discardBtn, @NonNull ConstraintLayout saveBtnn) {
    this.rootView = rootView;
    this.crossBtn = crossBtn;
    this.discardBtn = discardBtn;
    this.saveBtnn = saveBtnn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedialoglayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedialoglayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView below is the only place the
    // root joins the parent.
    View root = inflater.inflate(R.layout.savedialoglayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedialoglayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and reaches the throw with id still holding
    // the ID that failed.
    missingId: {
      id = R.id.cross_Btn;
      ImageView crossBtn = rootView.findViewById(id);
      if (crossBtn == null) {
        break missingId;
      }

      id = R.id.discard_Btn;
      ConstraintLayout discardBtn = rootView.findViewById(id);
      if (discardBtn == null) {
        break missingId;
      }

      id = R.id.save_Btnn;
      ConstraintLayout saveBtnn = rootView.findViewById(id);
      if (saveBtnn == null) {
        break missingId;
      }

      // Needs the layout's top view to be a LinearLayout; any other root type fails at this cast.
      return new SavedialoglayoutBinding((LinearLayout) rootView, crossBtn, discardBtn, saveBtnn);
    }
    // The numeric ID is looked up as a resource name so the failure message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
