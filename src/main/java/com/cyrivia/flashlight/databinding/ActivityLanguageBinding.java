/*
 * Wraps the language screen layout in typed, final references: an ImageView, a RecyclerView, a
 * title TextView, a ProgressBar, several containers and two nested bindings for included layouts.
 * Both inflate overloads build the view tree and pass it to bind. bind resolves each field by id
 * in a fixed order. It stops at the first absent view with a NullPointerException naming it;
 * otherwise it builds the object through the private constructor.
 */
package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.flashlight.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnTickLanguage;

  /**
   * Holds the binding of an included layout rather than a plain view, so that layout's own
   * children are reached through this object's fields.
   */
  @NonNull
  public final LayoutAdsNativeMediumBinding layoutAds;

  @NonNull
  public final LayoutLoadingLanguageBinding layoutLoadingLanguage;

  @NonNull
  public final FrameLayout loadingLanguageContainer;

  /**
   * Found by id among the root's descendants, since findChildViewById never returns the root
   * itself, so this is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar pbLoadingAds;

  @NonNull
  public final RelativeLayout relativeLayout9;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final TextView txtTitle;

  /**
   * The constructor is private and only bind calls it, and bind passes a value only after its null
   * check, so every field is non-null once an instance exists.
   */
  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnTickLanguage, @NonNull LayoutAdsNativeMediumBinding layoutAds,
      @NonNull LayoutLoadingLanguageBinding layoutLoadingLanguage,
      @NonNull FrameLayout loadingLanguageContainer, @NonNull ConstraintLayout main,
      @NonNull ProgressBar pbLoadingAds, @NonNull RelativeLayout relativeLayout9,
      @NonNull RecyclerView rvLanguage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnTickLanguage = btnTickLanguage;
    this.layoutAds = layoutAds;
    this.layoutLoadingLanguage = layoutLoadingLanguage;
    this.loadingLanguageContainer = loadingLanguageContainer;
    this.main = main;
    this.pbLoadingAds = pbLoadingAds;
    this.relativeLayout9 = relativeLayout9;
    this.rvLanguage = rvLanguage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout parameters without attaching the view;
    // attaching is done separately below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the shared error below.
    int id;
    missingId: {
      // Ids are tried in this order, and id keeps the last one tried. When several views are
      // missing, only the first in this sequence is reported. For example, with both rvLanguage
      // and txtTitle absent, the error names rvLanguage.
      id = R.id.btnTickLanguage;
      ImageView btnTickLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnTickLanguage == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      // The included layout is fetched as a plain View. Its nested binding's bind then checks that
      // layout's own children and can throw its own missing-view error.
      View layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }
      LayoutAdsNativeMediumBinding binding_layoutAds = LayoutAdsNativeMediumBinding.bind(layoutAds);

      id = R.id.layoutLoadingLanguage;
      View layoutLoadingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingLanguage == null) {
        break missingId;
      }
      LayoutLoadingLanguageBinding binding_layoutLoadingLanguage = LayoutLoadingLanguageBinding.bind(layoutLoadingLanguage);

      id = R.id.loadingLanguageContainer;
      // findChildViewById is generic, so the declared type drives an unchecked cast here; a view
      // with this id but a different class throws ClassCastException at this assignment.
      FrameLayout loadingLanguageContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingLanguageContainer == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.pbLoadingAds;
      ProgressBar pbLoadingAds = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingAds == null) {
        break missingId;
      }

      id = R.id.relativeLayout9;
      RelativeLayout relativeLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout9 == null) {
        break missingId;
      }

      id = R.id.rvLanguage;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only here. A layout whose root is not a ConstraintLayout passes every
      // lookup and then fails with ClassCastException.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, btnTickLanguage,
          binding_layoutAds, binding_layoutLoadingLanguage, loadingLanguageContainer, main,
          pbLoadingAds, relativeLayout9, rvLanguage, txtTitle);
    }
    // The numeric id is turned back into its resource name, so the message tells which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
