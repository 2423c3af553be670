/*
 * Inflates the layout_ads_native_medium resource, or wraps a root that is already inflated, and
 * resolves eleven child views into public final fields. Both inflate overloads end in bind(),
 * which looks up each child by id, stops at the first one that is absent, and otherwise builds the
 * binding through the private constructor. Nothing changes after construction: every field is
 * final, so one binding always refers to one fixed view tree.
 */
package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.flashlight.R;
import com.cyrivia.flashlight.ads.native_ads.TemplateView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class LayoutAdsNativeMediumBinding implements ViewBinding {
  /**
   * This is the view bind() was given, cast to FrameLayout, and getRoot() returns this same
   * object, so the layout's top-level element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView cta;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as plain View, so the element with this id may be of any view class; mediaView below
   * works the same way.
   */
  @NonNull
  public final View loaderMediaView;

  /**
   * Filled from R.id.media_view; the field name is the camel-case form of that snake-case id.
   */
  @NonNull
  public final View mediaView;

  @NonNull
  public final ConstraintLayout middle;

  /**
   * bind() requires the element with id myTemplate to be an instance of the app's TemplateView
   * class.
   */
  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final TextView primary;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final TextView txtAds;

  private LayoutAdsNativeMediumBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout background, @NonNull ConstraintLayout content,
      @NonNull TextView cta, @NonNull ImageView icon, @NonNull View loaderMediaView,
      @NonNull View mediaView, @NonNull ConstraintLayout middle, @NonNull TemplateView myTemplate,
      @NonNull TextView primary, @NonNull ShimmerLayout shimmerLayout, @NonNull TextView txtAds) {
    this.rootView = rootView;
    this.background = background;
    this.content = content;
    this.cta = cta;
    this.icon = icon;
    this.loaderMediaView = loaderMediaView;
    this.mediaView = mediaView;
    this.middle = middle;
    this.myTemplate = myTemplate;
    this.primary = primary;
    this.shimmerLayout = shimmerLayout;
    this.txtAds = txtAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdsNativeMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached;
    // the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdsNativeMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false and attaching happens below, so bind() always receives the layout's own root and
    // not the parent. attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_ads_native_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdsNativeMediumBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.background;
      // findChildViewById searches beneath rootView and casts to the declared type without
      // checking, so an element with this id but a different class throws ClassCastException here
      // instead of taking the missing-id path.
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cta;
      TextView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loaderMediaView;
      View loaderMediaView = ViewBindings.findChildViewById(rootView, id);
      if (loaderMediaView == null) {
        break missingId;
      }

      id = R.id.media_view;
      View mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.middle;
      ConstraintLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.myTemplate;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.txtAds;
      TextView txtAds = ViewBindings.findChildViewById(rootView, id);
      if (txtAds == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root cast comes last, so a root that is
      // not a FrameLayout fails with ClassCastException only after every child has been found.
      return new LayoutAdsNativeMediumBinding((FrameLayout) rootView, background, content, cta,
          icon, loaderMediaView, mediaView, middle, myTemplate, primary, shimmerLayout, txtAds);
    }
    // Checks run in the order above, so only the first absent id is reported: if both cta and icon
    // are missing, the message names cta. getResourceName returns the full package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
