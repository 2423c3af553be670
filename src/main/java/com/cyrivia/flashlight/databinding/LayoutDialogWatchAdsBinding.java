/*
 * Exposes btnGoPremium and btnWatchAds, both LinearLayout children, from the
 * layout_dialog_watch_ads layout with a LinearLayout root. inflate and bind share the same path:
 * inflation yields a root, then bind locates each child by id and either builds the binding or
 * throws naming the missing id.
 */
package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.flashlight.R;

public final class LayoutDialogWatchAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnGoPremium;

  @NonNull
  public final LinearLayout btnWatchAds;

  private LayoutDialogWatchAdsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnGoPremium, @NonNull LinearLayout btnWatchAds) {
    this.rootView = rootView;
    this.btnGoPremium = btnGoPremium;
    this.btnWatchAds = btnWatchAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogWatchAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogWatchAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null for a detached root. addView below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_watch_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogWatchAdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnGoPremium;
      // The lookup's result type comes from this assignment. A view with this id that is not a
      // LinearLayout therefore fails with a ClassCastException here, not with the missing-view
      // message.
      LinearLayout btnGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPremium == null) {
        break missingId;
      }

      id = R.id.btnWatchAds;
      LinearLayout btnWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAds == null) {
        break missingId;
      }

      return new LayoutDialogWatchAdsBinding((LinearLayout) rootView, btnGoPremium, btnWatchAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
