package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.flashlight.R;
import com.cyrivia.flashlight.ads.native_ads.TemplateView;

/**
 * Holds the views of layout_ads_native_full: the full-screen native template and the page's own
 * close button. Unlike the medium and small layouts it has no shimmer placeholder.
 */
public final class LayoutAdsNativeFullBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TemplateView layoutAdsFullNative;

  private LayoutAdsNativeFullBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull TemplateView layoutAdsFullNative) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutAdsFullNative = layoutAdsFullNative;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdsNativeFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdsNativeFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root still gets the parent's layout params; the attach,
    // if asked for, happens below.
    View root = inflater.inflate(R.layout.layout_ads_native_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdsNativeFullBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layoutAdsFullNative;
      TemplateView layoutAdsFullNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsFullNative == null) {
        break missingId;
      }

      return new LayoutAdsNativeFullBinding((FrameLayout) rootView, btnClose, layoutAdsFullNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
