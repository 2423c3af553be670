/*
 * Inflates the layout_dialog_ask_to_show_reward_ads resource, or wraps an existing root, and binds
 * two required children as final fields. Both inflate overloads funnel into bind(), which resolves
 * btnCloseDialog and then btnWatchVideo and throws on the first that is absent.
 */
package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.flashlight.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class LayoutDialogAskToShowRewardAdsBinding implements ViewBinding {
  /**
   * The same object getRoot() returns; the layout's top element must be a LinearLayout because
   * bind() casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCloseDialog;

  /**
   * Typed as ShimmerLayout, so the element with id btnWatchVideo must be a ShimmerLayout; any
   * other class fails in bind() with ClassCastException.
   */
  @NonNull
  public final ShimmerLayout btnWatchVideo;

  private LayoutDialogAskToShowRewardAdsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCloseDialog, @NonNull ShimmerLayout btnWatchVideo) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.btnWatchVideo = btnWatchVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAskToShowRewardAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, which leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogAskToShowRewardAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so that bind() gets the layout root; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_dialog_ask_to_show_reward_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAskToShowRewardAdsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnCloseDialog;
      ImageView btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.btnWatchVideo;
      // The generic lookup casts without checking, so a wrong view class here raises
      // ClassCastException instead of the missing-id error.
      ShimmerLayout btnWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchVideo == null) {
        break missingId;
      }

      return new LayoutDialogAskToShowRewardAdsBinding((LinearLayout) rootView, btnCloseDialog,
          btnWatchVideo);
    }
    // Only the first missing id is named: if both children are absent, the message cites
    // btnCloseDialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
