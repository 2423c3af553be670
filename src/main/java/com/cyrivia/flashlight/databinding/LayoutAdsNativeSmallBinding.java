/*
 * Inflates the layout_ads_native_small resource, or wraps an existing root, and binds eleven child
 * views to public final fields. It has the same children as the medium binding except that the
 * template view is looked up as myTemplateSmall. The inflate overloads delegate down to bind(),
 * which checks each id in turn and either throws on the first missing one or passes all views to
 * the private constructor. After construction the binding holds fixed, immutable references.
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

public final class LayoutAdsNativeSmallBinding implements ViewBinding {
  /**
   * Holds the same object getRoot() returns; bind() casts it to FrameLayout, so the layout's top
   * element must be one.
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
   * Declared as plain View, so loaderMediaView and mediaView accept any view subclass in the
   * layout.
   */
  @NonNull
  public final View loaderMediaView;

  /**
   * Comes from R.id.media_view, so renaming that id in the layout changes this lookup, not the
   * field name.
   */
  @NonNull
  public final View mediaView;

  @NonNull
  public final ConstraintLayout middle;

  /**
   * Only field that differs from the medium binding: it uses the id myTemplateSmall, and that
   * element must be a TemplateView.
   */
  @NonNull
  public final TemplateView myTemplateSmall;

  @NonNull
  public final TextView primary;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final TextView txtAds;

  private LayoutAdsNativeSmallBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout background, @NonNull ConstraintLayout content,
      @NonNull TextView cta, @NonNull ImageView icon, @NonNull View loaderMediaView,
      @NonNull View mediaView, @NonNull ConstraintLayout middle,
      @NonNull TemplateView myTemplateSmall, @NonNull TextView primary,
      @NonNull ShimmerLayout shimmerLayout, @NonNull TextView txtAds) {
    this.rootView = rootView;
    this.background = background;
    this.content = content;
    this.cta = cta;
    this.icon = icon;
    this.loaderMediaView = loaderMediaView;
    this.mediaView = mediaView;
    this.middle = middle;
    this.myTemplateSmall = myTemplateSmall;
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
  public static LayoutAdsNativeSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left detached and without container layout params; the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdsNativeSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches (third argument false); the parent only supplies layout params,
    // and addView below does the attaching. That way bind() always gets the layout's root. A null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_ads_native_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdsNativeSmallBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.background;
      // The generic lookup casts unchecked to the declared type, so a view with this id but the
      // wrong class ends in ClassCastException, not in the missing-id message.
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

      id = R.id.myTemplateSmall;
      TemplateView myTemplateSmall = ViewBindings.findChildViewById(rootView, id);
      if (myTemplateSmall == null) {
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

      // Only reached once all eleven children are found; the FrameLayout cast of the root is the
      // last check made.
      return new LayoutAdsNativeSmallBinding((FrameLayout) rootView, background, content, cta, icon,
          loaderMediaView, mediaView, middle, myTemplateSmall, primary, shimmerLayout, txtAds);
    }
    // Only the first missing id in the order above is reported, as a full resource name such as
    // package:id/entry; any later missing ids stay unreported until it is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
