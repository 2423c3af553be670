/*
 * Gives typed access to ten child views of the fragment_flash_blinks layout plus its
 * ConstraintLayout root. inflate creates the hierarchy and passes its root to bind. bind resolves
 * the children by id in declaration order and throws on the first one that is absent. The fields
 * are final, so a binding always refers to one hierarchy.
 */
package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.flashlight.R;

public final class FragmentFlashBlinksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnChooseLed;

  @NonNull
  public final ImageView btnControlFlash;

  @NonNull
  public final LinearLayout btnCreateShortcut;

  @NonNull
  public final LinearLayout btnScreenLight;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final LinearLayout layoutSelectFlashMode;

  @NonNull
  public final TextView tvLed;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvShortCut;

  /**
   * Reachable only through bind, which has already checked every argument for null.
   */
  private FragmentFlashBlinksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnChooseLed, @NonNull ImageView btnControlFlash,
      @NonNull LinearLayout btnCreateShortcut, @NonNull LinearLayout btnScreenLight,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull LinearLayout layoutSelectFlashMode,
      @NonNull TextView tvLed, @NonNull TextView tvScreen, @NonNull TextView tvShortCut) {
    this.rootView = rootView;
    this.btnChooseLed = btnChooseLed;
    this.btnControlFlash = btnControlFlash;
    this.btnCreateShortcut = btnCreateShortcut;
    this.btnScreenLight = btnScreenLight;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.layoutSelectFlashMode = layoutSelectFlashMode;
    this.tvLed = tvLed;
    this.tvScreen = tvScreen;
    this.tvShortCut = tvShortCut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashBlinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashBlinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the returned view is the layout root that
    // bind expects; a supplied parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_flash_blinks, parent, false);
    // A null parent together with attachToParent true throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashBlinksBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up so the failure path can report exactly which one
    // was absent.
    int id;
    // Any null lookup breaks to the throw below; a full pass returns from inside the block.
    missingId: {
      id = R.id.btnChooseLed;
      ConstraintLayout btnChooseLed = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseLed == null) {
        break missingId;
      }

      id = R.id.btnControlFlash;
      ImageView btnControlFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnControlFlash == null) {
        break missingId;
      }

      id = R.id.btnCreateShortcut;
      LinearLayout btnCreateShortcut = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateShortcut == null) {
        break missingId;
      }

      id = R.id.btnScreenLight;
      LinearLayout btnScreenLight = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenLight == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.layoutSelectFlashMode;
      LinearLayout layoutSelectFlashMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectFlashMode == null) {
        break missingId;
      }

      id = R.id.tvLed;
      TextView tvLed = ViewBindings.findChildViewById(rootView, id);
      if (tvLed == null) {
        break missingId;
      }

      id = R.id.tvScreen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tvShortCut;
      TextView tvShortCut = ViewBindings.findChildViewById(rootView, id);
      if (tvShortCut == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown. Arguments are matched to constructor parameters by position.
      return new FragmentFlashBlinksBinding((ConstraintLayout) rootView, btnChooseLed,
          btnControlFlash, btnCreateShortcut, btnScreenLight, iv1, iv2, layoutSelectFlashMode,
          tvLed, tvScreen, tvShortCut);
    }
    // Reached only after a break. If btnControlFlash is absent while btnChooseLed exists, the
    // message names btnControlFlash, because lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
