/*
 * Wraps the layout_loading_ads layout, whose RelativeLayout root is also the single bound view
 * layoutLoadingAds. bind performs no child searches, only a null check and a cast, so it cannot
 * fail with a missing-id error.
 */
package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivia.flashlight.R;

public final class LayoutLoadingAdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutLoadingAds;

  private LayoutLoadingAdsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutLoadingAds) {
    this.rootView = rootView;
    this.layoutLoadingAds = layoutLoadingAds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added below. Otherwise it stays detached even when
    // parent is given.
    View root = inflater.inflate(R.layout.layout_loading_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingAdsBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView, so both fields refer to one view.
    RelativeLayout layoutLoadingAds = (RelativeLayout) rootView;

    return new LayoutLoadingAdsBinding((RelativeLayout) rootView, layoutLoadingAds);
  }
}
