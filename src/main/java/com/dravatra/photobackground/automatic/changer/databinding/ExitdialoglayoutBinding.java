/*
 * Holds the close icon and the yes and no buttons of the exit dialog layout, whose root must be a
 * LinearLayout. Both inflate overloads end in bind. bind looks up each view and either returns a
 * binding with all three fields filled or throws an exception naming the first id it could not
 * find.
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

/**
 * A view binding class for the layout file `R.layout.exitdialoglayout`.
 */
public final class ExitdialoglayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossBtn;

  @NonNull
  public final ConstraintLayout noBtn;

  @NonNull
  public final ConstraintLayout yesBtn;

  /**
   * Private so that only bind, after all three lookups succeed, creates instances.
   */
  private ExitdialoglayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView crossBtn,
      @NonNull ConstraintLayout noBtn, @NonNull ConstraintLayout yesBtn) {
    this.rootView = rootView;
    this.crossBtn = crossBtn;
    this.noBtn = noBtn;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitdialoglayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitdialoglayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added by hand, so the inflated view is what gets
    // bound. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.exitdialoglayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitdialoglayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported by name.
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view. Example: if
    // cross_Btn is found but no_Btn is not, id is R.id.no_Btn and yes_Btn is never looked up.
    missingId: {
      id = R.id.cross_Btn;
      ImageView crossBtn = rootView.findViewById(R.id.cross_Btn);
      if (crossBtn == null) {
        break missingId;
      }

      id = R.id.no_Btn;
      ConstraintLayout noBtn = rootView.findViewById(R.id.no_Btn);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.yes_Btn;
      ConstraintLayout yesBtn = rootView.findViewById(R.id.yes_Btn);
      if (yesBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ExitdialoglayoutBinding((LinearLayout) rootView, crossBtn, noBtn, yesBtn);
    }
    // getResourceName gives the full resource name of the missing id, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
