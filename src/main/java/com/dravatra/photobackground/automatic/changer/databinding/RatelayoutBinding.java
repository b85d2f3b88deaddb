/*
 * Binds the ratelayout resource to typed fields: two ConstraintLayout buttons and a close
 * ImageView inside a LinearLayout root. Both inflate overloads end in bind, which resolves each
 * view by ID and builds the instance only if all three are found; otherwise it throws with the
 * missing ID's name. Instances are immutable after construction.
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

public final class RatelayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout askMeLaterBtn;

  @NonNull
  public final ImageView crossBtn;

  @NonNull
  public final ConstraintLayout rateBtn;

  private RatelayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout askMeLaterBtn, @NonNull ImageView crossBtn,
      @NonNull ConstraintLayout rateBtn) {
    this.rootView = rootView;
    this.askMeLaterBtn = askMeLaterBtn;
    this.crossBtn = crossBtn;
    this.rateBtn = rateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatelayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding it is done separately so it happens at
    // most once.
    View root = inflater.inflate(R.layout.ratelayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatelayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Order matters for reporting: askMeLater_Btn is checked first, so when it and rate_Btn are
    // both absent the message names askMeLater_Btn.
    missingId: {
      id = R.id.askMeLater_Btn;
      ConstraintLayout askMeLaterBtn = rootView.findViewById(id);
      if (askMeLaterBtn == null) {
        break missingId;
      }

      id = R.id.cross_Btn;
      ImageView crossBtn = rootView.findViewById(id);
      if (crossBtn == null) {
        break missingId;
      }

      id = R.id.rate_Btn;
      ConstraintLayout rateBtn = rootView.findViewById(id);
      if (rateBtn == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout or the cast
      // fails.
      return new RatelayoutBinding((LinearLayout) rootView, askMeLaterBtn, crossBtn, rateBtn);
    }
    // Converts the recorded int ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
