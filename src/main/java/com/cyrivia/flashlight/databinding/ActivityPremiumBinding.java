/*
 * Inflates the premium screen layout and exposes its widgets as typed final fields: a plain View,
 * ImageViews, TextViews for week, month and year options and their prices, a ShimmerLayout, a
 * CardView and several layout groups. Both inflate overloads create the view tree and hand it to
 * bind. bind resolves each view by id in a fixed order. It aborts at the first absent one with a
 * NullPointerException naming it, or otherwise builds the object through the private constructor.
 * The resulting binding never changes, and its root and main fields refer to the same
 * ConstraintLayout.
 */
package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.flashlight.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers get only View methods here without a cast of their own.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnSubMonth;

  @NonNull
  public final TextView btnSubWeek;

  @NonNull
  public final TextView btnSubYear;

  /**
   * A layout type from the shimmerlayout library. It is found and cast like the platform widgets,
   * so the layout must use exactly this class under this id.
   */
  @NonNull
  public final ShimmerLayout btnSubscribe;

  @NonNull
  public final ConstraintLayout containerSubDay;

  @NonNull
  public final ImageView ivBestValue;

  @NonNull
  public final ImageView ivPercent;

  @NonNull
  public final ConstraintLayout layoutSubContent;

  /**
   * A CardView from the androidx cardview library, looked up like the other widgets.
   */
  @NonNull
  public final CardView layoutSubDay;

  @NonNull
  public final LinearLayout layoutSubDes;

  @NonNull
  public final RelativeLayout layoutSubPriceMonth;

  @NonNull
  public final RelativeLayout layoutSubPriceWeek;

  @NonNull
  public final RelativeLayout layoutSubPriceYear;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to it instead of
   * searching among the descendants.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvContentPremium;

  @NonNull
  public final TextView tvPriceMonth;

  @NonNull
  public final TextView tvPriceMonthPerWeek;

  @NonNull
  public final TextView tvPriceWeek;

  @NonNull
  public final TextView tvPriceYear;

  @NonNull
  public final TextView tvPriceYearPerWeek;

  /**
   * Private and called only from bind. Because most neighbouring parameters share a type, a
   * reordering here that is not mirrored in bind would compile and silently bind the wrong views.
   */
  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ImageView btnClose, @NonNull TextView btnSubMonth, @NonNull TextView btnSubWeek,
      @NonNull TextView btnSubYear, @NonNull ShimmerLayout btnSubscribe,
      @NonNull ConstraintLayout containerSubDay, @NonNull ImageView ivBestValue,
      @NonNull ImageView ivPercent, @NonNull ConstraintLayout layoutSubContent,
      @NonNull CardView layoutSubDay, @NonNull LinearLayout layoutSubDes,
      @NonNull RelativeLayout layoutSubPriceMonth, @NonNull RelativeLayout layoutSubPriceWeek,
      @NonNull RelativeLayout layoutSubPriceYear, @NonNull RelativeLayout layoutTitle,
      @NonNull ConstraintLayout main, @NonNull TextView tvContentPremium,
      @NonNull TextView tvPriceMonth, @NonNull TextView tvPriceMonthPerWeek,
      @NonNull TextView tvPriceWeek, @NonNull TextView tvPriceYear,
      @NonNull TextView tvPriceYearPerWeek) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btnClose = btnClose;
    this.btnSubMonth = btnSubMonth;
    this.btnSubWeek = btnSubWeek;
    this.btnSubYear = btnSubYear;
    this.btnSubscribe = btnSubscribe;
    this.containerSubDay = containerSubDay;
    this.ivBestValue = ivBestValue;
    this.ivPercent = ivPercent;
    this.layoutSubContent = layoutSubContent;
    this.layoutSubDay = layoutSubDay;
    this.layoutSubDes = layoutSubDes;
    this.layoutSubPriceMonth = layoutSubPriceMonth;
    this.layoutSubPriceWeek = layoutSubPriceWeek;
    this.layoutSubPriceYear = layoutSubPriceYear;
    this.layoutTitle = layoutTitle;
    this.main = main;
    this.tvContentPremium = tvContentPremium;
    this.tvPriceMonth = tvPriceMonth;
    this.tvPriceMonthPerWeek = tvPriceMonthPerWeek;
    this.tvPriceWeek = tvPriceWeek;
    this.tvPriceYear = tvPriceYear;
    this.tvPriceYearPerWeek = tvPriceYearPerWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no layout parameters from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false separates inflation from attachment. A non-null parent still shapes the layout
    // parameters, and the explicit addView below runs only on request, which makes a non-null
    // parent a precondition when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup is shared with direct bind callers, so a view tree inflated elsewhere from this
    // layout can be wrapped the same way.
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the shared error below.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id naming the view that failed. If both
      // btnClose and tvPriceYear are absent, the message names btnClose, which is checked earlier.
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubMonth;
      TextView btnSubMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnSubMonth == null) {
        break missingId;
      }

      id = R.id.btnSubWeek;
      TextView btnSubWeek = ViewBindings.findChildViewById(rootView, id);
      if (btnSubWeek == null) {
        break missingId;
      }

      id = R.id.btnSubYear;
      TextView btnSubYear = ViewBindings.findChildViewById(rootView, id);
      if (btnSubYear == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      // findChildViewById is generic and casts on assignment, so a view with this id but of
      // another class throws ClassCastException here rather than the missing-view error.
      ShimmerLayout btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.containerSubDay;
      ConstraintLayout containerSubDay = ViewBindings.findChildViewById(rootView, id);
      if (containerSubDay == null) {
        break missingId;
      }

      id = R.id.ivBestValue;
      ImageView ivBestValue = ViewBindings.findChildViewById(rootView, id);
      if (ivBestValue == null) {
        break missingId;
      }

      id = R.id.ivPercent;
      ImageView ivPercent = ViewBindings.findChildViewById(rootView, id);
      if (ivPercent == null) {
        break missingId;
      }

      id = R.id.layoutSubContent;
      ConstraintLayout layoutSubContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubContent == null) {
        break missingId;
      }

      id = R.id.layoutSubDay;
      CardView layoutSubDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubDay == null) {
        break missingId;
      }

      id = R.id.layoutSubDes;
      LinearLayout layoutSubDes = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubDes == null) {
        break missingId;
      }

      id = R.id.layoutSubPriceMonth;
      RelativeLayout layoutSubPriceMonth = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubPriceMonth == null) {
        break missingId;
      }

      id = R.id.layoutSubPriceWeek;
      RelativeLayout layoutSubPriceWeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubPriceWeek == null) {
        break missingId;
      }

      id = R.id.layoutSubPriceYear;
      RelativeLayout layoutSubPriceYear = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubPriceYear == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // The root is never found by findChildViewById, which searches only its descendants, so it
      // is cast directly. A root of the wrong type throws ClassCastException here, before the
      // remaining text views are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvContentPremium;
      TextView tvContentPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPremium == null) {
        break missingId;
      }

      id = R.id.tvPriceMonth;
      TextView tvPriceMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMonth == null) {
        break missingId;
      }

      id = R.id.tvPriceMonthPerWeek;
      TextView tvPriceMonthPerWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMonthPerWeek == null) {
        break missingId;
      }

      id = R.id.tvPriceWeek;
      TextView tvPriceWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWeek == null) {
        break missingId;
      }

      id = R.id.tvPriceYear;
      TextView tvPriceYear = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceYear == null) {
        break missingId;
      }

      id = R.id.tvPriceYearPerWeek;
      TextView tvPriceYearPerWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceYearPerWeek == null) {
        break missingId;
      }

      // All lookups have succeeded at this point, so every constructor argument is non-null. The
      // root cast repeats the one that produced main, and both end up as the same object.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, bgView, btnClose,
          btnSubMonth, btnSubWeek, btnSubYear, btnSubscribe, containerSubDay, ivBestValue,
          ivPercent, layoutSubContent, layoutSubDay, layoutSubDes, layoutSubPriceMonth,
          layoutSubPriceWeek, layoutSubPriceYear, layoutTitle, main, tvContentPremium, tvPriceMonth,
          tvPriceMonthPerWeek, tvPriceWeek, tvPriceYear, tvPriceYearPerWeek);
    }
    // The numeric id is mapped back to its full resource name through the root's Resources, so the
    // error identifies the layout entry by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
