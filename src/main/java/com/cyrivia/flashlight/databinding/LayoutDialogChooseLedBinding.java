/*
 * Inflates the layout_dialog_choose_led resource, or wraps an existing root, and binds twelve
 * child views as public final fields. They form three parallel sets for Disco, Flash and SOS, each
 * with an ImageView, a RelativeLayout, a RadioButton and a TextView. Inflation always ends in
 * bind(), which looks up the twelve ids grouped by kind (images, containers, radios, labels)
 * rather than by option, and throws on the first missing one. Once built, the binding holds fixed
 * references and keeps no other state.
 */
package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.flashlight.R;

public final class LayoutDialogChooseLedBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind() casts the root to LinearLayout, so the layout must start with
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDisco;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivSOS;

  /**
   * The three RelativeLayout fields must really be RelativeLayouts in the layout; another class
   * fails in bind() with ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutChooseDisco;

  @NonNull
  public final RelativeLayout layoutChooseFlash;

  @NonNull
  public final RelativeLayout layoutChooseSOS;

  /**
   * The three RadioButtons are bound as separate fields; nothing in this class links them, so they
   * share no state here.
   */
  @NonNull
  public final RadioButton rdDisco;

  @NonNull
  public final RadioButton rdFlash;

  @NonNull
  public final RadioButton rdSOS;

  @NonNull
  public final TextView tvDisco;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvSOS;

  private LayoutDialogChooseLedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDisco,
      @NonNull ImageView ivFlash, @NonNull ImageView ivSOS,
      @NonNull RelativeLayout layoutChooseDisco, @NonNull RelativeLayout layoutChooseFlash,
      @NonNull RelativeLayout layoutChooseSOS, @NonNull RadioButton rdDisco,
      @NonNull RadioButton rdFlash, @NonNull RadioButton rdSOS, @NonNull TextView tvDisco,
      @NonNull TextView tvFlash, @NonNull TextView tvSOS) {
    this.rootView = rootView;
    this.ivDisco = ivDisco;
    this.ivFlash = ivFlash;
    this.ivSOS = ivSOS;
    this.layoutChooseDisco = layoutChooseDisco;
    this.layoutChooseFlash = layoutChooseFlash;
    this.layoutChooseSOS = layoutChooseSOS;
    this.rdDisco = rdDisco;
    this.rdFlash = rdFlash;
    this.rdSOS = rdSOS;
    this.tvDisco = tvDisco;
    this.tvFlash = tvFlash;
    this.tvSOS = tvSOS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogChooseLedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and the caller must add getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogChooseLedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attachToRoot is false; addView below
    // attaches the root so that bind() sees the layout root and not the parent. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_dialog_choose_led, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogChooseLedBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivDisco;
      // The unchecked generic cast means an element with this id but of another class throws
      // ClassCastException rather than reaching the missing-id error.
      ImageView ivDisco = ViewBindings.findChildViewById(rootView, id);
      if (ivDisco == null) {
        break missingId;
      }

      id = R.id.ivFlash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.ivSOS;
      ImageView ivSOS = ViewBindings.findChildViewById(rootView, id);
      if (ivSOS == null) {
        break missingId;
      }

      id = R.id.layoutChooseDisco;
      RelativeLayout layoutChooseDisco = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseDisco == null) {
        break missingId;
      }

      id = R.id.layoutChooseFlash;
      RelativeLayout layoutChooseFlash = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseFlash == null) {
        break missingId;
      }

      id = R.id.layoutChooseSOS;
      RelativeLayout layoutChooseSOS = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseSOS == null) {
        break missingId;
      }

      // Lookups go by kind, so with both rdFlash and tvSOS missing the error names rdFlash, since
      // radios are checked before labels.
      id = R.id.rdDisco;
      RadioButton rdDisco = ViewBindings.findChildViewById(rootView, id);
      if (rdDisco == null) {
        break missingId;
      }

      id = R.id.rdFlash;
      RadioButton rdFlash = ViewBindings.findChildViewById(rootView, id);
      if (rdFlash == null) {
        break missingId;
      }

      id = R.id.rdSOS;
      RadioButton rdSOS = ViewBindings.findChildViewById(rootView, id);
      if (rdSOS == null) {
        break missingId;
      }

      id = R.id.tvDisco;
      TextView tvDisco = ViewBindings.findChildViewById(rootView, id);
      if (tvDisco == null) {
        break missingId;
      }

      id = R.id.tvFlash;
      TextView tvFlash = ViewBindings.findChildViewById(rootView, id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tvSOS;
      TextView tvSOS = ViewBindings.findChildViewById(rootView, id);
      if (tvSOS == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the LinearLayout cast of the root is the
      // final check.
      return new LayoutDialogChooseLedBinding((LinearLayout) rootView, ivDisco, ivFlash, ivSOS,
          layoutChooseDisco, layoutChooseFlash, layoutChooseSOS, rdDisco, rdFlash, rdSOS, tvDisco,
          tvFlash, tvSOS);
    }
    // Converts the numeric id of the first missing view into its full resource name,
    // package:id/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
