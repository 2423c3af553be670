/*
 * Inflates the layout_banner resource, or wraps an existing root, and exposes the root plus two
 * children as final fields. Inflating always routes through bind(), which resolves the children by
 * id and throws if one is absent.
 */
package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.flashlight.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class LayoutBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same FrameLayout as rootView, so getRoot() and bannerContainer are
   * interchangeable.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final FrameLayout layoutAdView;

  @NonNull
  public final ShimmerLayout shimmerLoading;

  private LayoutBannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull FrameLayout layoutAdView,
      @NonNull ShimmerLayout shimmerLoading) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.layoutAdView = layoutAdView;
    this.shimmerLoading = shimmerLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so bind() receives the
    // layout root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root itself is the container, so no lookup is needed. Casting first means a root that
      // is not a FrameLayout throws ClassCastException before any child is searched.
      FrameLayout bannerContainer = (FrameLayout) rootView;

      id = R.id.layoutAdView;
      FrameLayout layoutAdView = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdView == null) {
        break missingId;
      }

      id = R.id.shimmerLoading;
      ShimmerLayout shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }

      return new LayoutBannerBinding((FrameLayout) rootView, bannerContainer, layoutAdView,
          shimmerLoading);
    }
    // Reports only the first missing id in lookup order; layoutAdView is checked before
    // shimmerLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
