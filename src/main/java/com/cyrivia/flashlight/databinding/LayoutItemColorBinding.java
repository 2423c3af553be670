/*
 * Gives typed access to the layout_item_color layout: a FrameLayout root that is also exposed as
 * container, a CardView colorView and an ImageView ivSelected. inflate feeds its result to bind,
 * which finds colorView and ivSelected by id and throws a NullPointerException naming whichever it
 * fails to find first.
 */
package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.flashlight.R;

public final class LayoutItemColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView colorView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivSelected;

  private LayoutItemColorBinding(@NonNull FrameLayout rootView, @NonNull CardView colorView,
      @NonNull FrameLayout container, @NonNull ImageView ivSelected) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.container = container;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. The explicit addView below does that, and only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.layout_item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.colorView;
      CardView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      // container needs no lookup because it is the root itself. It shares the object getRoot
      // returns and cannot be missing.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // Both casts expect a FrameLayout root. Any other root type throws a ClassCastException
      // earlier, at the container cast.
      return new LayoutItemColorBinding((FrameLayout) rootView, colorView, container, ivSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
