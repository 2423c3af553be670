/*
 * Gives typed access to btnGood, btnNotReally and ivRate inside the layout_dialog_rate_new layout,
 * whose root is a ConstraintLayout. The inflate overloads produce the view tree and pass its root
 * to bind. bind searches for the three children in declaration order and constructs the binding
 * only when all are present; otherwise it throws a NullPointerException naming the first absent
 * one.
 */
package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.flashlight.R;

public final class LayoutDialogRateNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGood;

  @NonNull
  public final TextView btnNotReally;

  @NonNull
  public final ImageView ivRate;

  private LayoutDialogRateNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGood, @NonNull TextView btnNotReally, @NonNull ImageView ivRate) {
    this.rootView = rootView;
    this.btnGood = btnGood;
    this.btnNotReally = btnNotReally;
    this.ivRate = ivRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so the inflater never attaches. With a null parent, the
    // root gets no layout parameters from a parent.
    View root = inflater.inflate(R.layout.layout_dialog_rate_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRateNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnGood;
      TextView btnGood = ViewBindings.findChildViewById(rootView, id);
      if (btnGood == null) {
        break missingId;
      }

      id = R.id.btnNotReally;
      TextView btnNotReally = ViewBindings.findChildViewById(rootView, id);
      if (btnNotReally == null) {
        break missingId;
      }

      // This is reached only after btnGood and btnNotReally were both found, so a failure here
      // makes the error name ivRate.
      id = R.id.ivRate;
      ImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      return new LayoutDialogRateNewBinding((ConstraintLayout) rootView, btnGood, btnNotReally,
          ivRate);
    }
    // getResourceName turns the numeric id kept in id into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
