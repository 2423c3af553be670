/*
 * Binds the fragment_onboarding layout to typed fields: a TextView and a Button, two
 * AppCompatImageView instances, a LinearLayout, a RelativeLayout, a title TextView and a nested
 * LayoutAdsNativeSmallBinding. The root is exposed twice, through getRoot and through container.
 * Both inflate overloads end in bind, which resolves the children by id in declaration order and
 * throws on the first absent one. All fields are final and set once by the private constructor.
 */
package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.flashlight.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final Button btnNext2;

  /**
   * Same object as rootView. bind assigns the root itself rather than looking up a child, so
   * getRoot() and container are always identical.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView dot1;

  @NonNull
  public final AppCompatImageView dot2;

  @NonNull
  public final LayoutAdsNativeSmallBinding layoutAdsSmall;

  @NonNull
  public final LinearLayout layoutDotsIndicator;

  @NonNull
  public final RelativeLayout layoutIndicator;

  @NonNull
  public final TextView tvTitleIntro;

  /**
   * Only bind creates instances, after checking every looked-up view for null.
   */
  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull Button btnNext2, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView dot1, @NonNull AppCompatImageView dot2,
      @NonNull LayoutAdsNativeSmallBinding layoutAdsSmall,
      @NonNull LinearLayout layoutDotsIndicator, @NonNull RelativeLayout layoutIndicator,
      @NonNull TextView tvTitleIntro) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnNext2 = btnNext2;
    this.container = container;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.layoutAdsSmall = layoutAdsSmall;
    this.layoutDotsIndicator = layoutDotsIndicator;
    this.layoutIndicator = layoutIndicator;
    this.tvTitleIntro = tvTitleIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root; a non-null parent still provides layout
    // params.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw below, with id naming the view that was missing.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnNext2;
      Button btnNext2 = ViewBindings.findChildViewById(rootView, id);
      if (btnNext2 == null) {
        break missingId;
      }

      // No lookup and no null check are needed, since the root itself is reused, so this line
      // never takes the failure path. The cast runs here, before dot1 is looked up, so a root that
      // is not a ConstraintLayout throws ClassCastException before any later id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.dot1;
      AppCompatImageView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      AppCompatImageView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.layoutAdsSmall;
      // A plain View is enough because the only use of it is the nested bind.
      View layoutAdsSmall = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsSmall == null) {
        break missingId;
      }
      // Runs only once the view is known to be non-null; later lookups run only if it returns
      // normally.
      LayoutAdsNativeSmallBinding binding_layoutAdsSmall = LayoutAdsNativeSmallBinding.bind(layoutAdsSmall);

      id = R.id.layoutDotsIndicator;
      LinearLayout layoutDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutDotsIndicator == null) {
        break missingId;
      }

      id = R.id.layoutIndicator;
      RelativeLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.tvTitleIntro;
      TextView tvTitleIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIntro == null) {
        break missingId;
      }

      // The cast repeats the one made for container. Arguments are positional and must match the
      // constructor's parameter order.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, btnNext, btnNext2,
          container, dot1, dot2, binding_layoutAdsSmall, layoutDotsIndicator, layoutIndicator,
          tvTitleIntro);
    }
    // Reached only through a break. getResourceName turns the stored id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
