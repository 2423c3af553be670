/*
 * Holds the two TextViews btnDismiss and btnRating of the layout_dialog_install_success layout
 * together with its LinearLayout root. Both inflate overloads end in bind, which is also the entry
 * point for a root that was already inflated. bind either returns a binding with every field set
 * or throws.
 */
package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.flashlight.R;

public final class LayoutDialogInstallSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final TextView btnRating;

  private LayoutDialogInstallSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDismiss, @NonNull TextView btnRating) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnRating = btnRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogInstallSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogInstallSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps inflation and attachment as separate
    // steps. When parent is given, it still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_dialog_install_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogInstallSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, btnDismiss then btnRating, and the first null breaks out with id
    // pointing at that view.
    missingId: {
      id = R.id.btnDismiss;
      TextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnRating;
      TextView btnRating = ViewBindings.findChildViewById(rootView, id);
      if (btnRating == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout. Any other root type ends in a
      // ClassCastException rather than the missing-view error.
      return new LayoutDialogInstallSuccessBinding((LinearLayout) rootView, btnDismiss, btnRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
