/*
 * Inflates the permission screen layout and exposes its widgets as typed final fields: TextViews,
 * ImageViews, Relative and Linear layouts, two SwitchIOS switches, ConstraintLayout groups and one
 * nested binding for an included layout. Both inflate overloads create the tree and pass it to
 * bind. bind looks up each descendant by id in a fixed order and stops at the first absent one
 * with a NullPointerException that names it. The main field is not looked up; it is the root
 * itself, cast to ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.flashlight.R;
import com.cyrivia.flashlight.customview.switch_button.SwitchIOS;

/**
 * Instances exist only through bind, so a caller holding one can rely on every public field
 * referring to a view in the same inflated tree.
 */
public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGo;

  @NonNull
  public final ImageView imv;

  @NonNull
  public final ImageView ivFingerCamera;

  @NonNull
  public final ImageView ivFingerManagerCall;

  @NonNull
  public final RelativeLayout layoutAllowPermissionCamera;

  @NonNull
  public final RelativeLayout layoutAllowPermissionManagerCall;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutContinue;

  /**
   * Holds the nested binding of an included layout. Its children are reached through its own
   * fields rather than through this class.
   */
  @NonNull
  public final LayoutAdsNativeMediumBinding layoutNativeMedium;

  @NonNull
  public final ConstraintLayout layoutPermissions;

  /**
   * Holds the same object that getRoot returns, because bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * A view class from the app's own customview package. It is bound like any platform widget,
   * through the same generic lookup and implicit cast.
   */
  @NonNull
  public final SwitchIOS swPermissionCamera;

  @NonNull
  public final SwitchIOS swPermissionManagerCall;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvGrantPermission;

  /**
   * Private, so bind is the only way in. The parameter order must match the argument list in bind
   * exactly, because many neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGo,
      @NonNull ImageView imv, @NonNull ImageView ivFingerCamera,
      @NonNull ImageView ivFingerManagerCall,
      @NonNull RelativeLayout layoutAllowPermissionCamera,
      @NonNull RelativeLayout layoutAllowPermissionManagerCall,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutContinue,
      @NonNull LayoutAdsNativeMediumBinding layoutNativeMedium,
      @NonNull ConstraintLayout layoutPermissions, @NonNull ConstraintLayout main,
      @NonNull SwitchIOS swPermissionCamera, @NonNull SwitchIOS swPermissionManagerCall,
      @NonNull ConstraintLayout top, @NonNull TextView tvContinue,
      @NonNull TextView tvGrantPermission) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.imv = imv;
    this.ivFingerCamera = ivFingerCamera;
    this.ivFingerManagerCall = ivFingerManagerCall;
    this.layoutAllowPermissionCamera = layoutAllowPermissionCamera;
    this.layoutAllowPermissionManagerCall = layoutAllowPermissionManagerCall;
    this.layoutContent = layoutContent;
    this.layoutContinue = layoutContinue;
    this.layoutNativeMedium = layoutNativeMedium;
    this.layoutPermissions = layoutPermissions;
    this.main = main;
    this.swPermissionCamera = swPermissionCamera;
    this.swPermissionManagerCall = swPermissionManagerCall;
    this.top = top;
    this.tvContinue = tvContinue;
    this.tvGrantPermission = tvGrantPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the view detached while letting a non-null parent provide layout
    // parameters. The addView call below attaches it only on request and needs a non-null parent
    // in that case.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the shared error below.
    int id;
    missingId: {
      // Each step stores its id before the lookup so that a break leaves id pointing at the view
      // that failed. If btnGo and top are both missing, the message names btnGo, because it is
      // checked first.
      id = R.id.btnGo;
      TextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.imv;
      ImageView imv = ViewBindings.findChildViewById(rootView, id);
      if (imv == null) {
        break missingId;
      }

      id = R.id.ivFingerCamera;
      ImageView ivFingerCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerCamera == null) {
        break missingId;
      }

      id = R.id.ivFingerManagerCall;
      ImageView ivFingerManagerCall = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerManagerCall == null) {
        break missingId;
      }

      id = R.id.layoutAllowPermissionCamera;
      RelativeLayout layoutAllowPermissionCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllowPermissionCamera == null) {
        break missingId;
      }

      id = R.id.layoutAllowPermissionManagerCall;
      RelativeLayout layoutAllowPermissionManagerCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllowPermissionManagerCall == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutContinue;
      LinearLayout layoutContinue = ViewBindings.findChildViewById(rootView, id);
      if (layoutContinue == null) {
        break missingId;
      }

      id = R.id.layoutNativeMedium;
      // The included layout is fetched as a plain View and then bound by its own class. That
      // nested bind may throw for a child missing inside the included layout, even though this id
      // was found.
      View layoutNativeMedium = ViewBindings.findChildViewById(rootView, id);
      if (layoutNativeMedium == null) {
        break missingId;
      }
      LayoutAdsNativeMediumBinding binding_layoutNativeMedium = LayoutAdsNativeMediumBinding.bind(layoutNativeMedium);

      id = R.id.layoutPermissions;
      ConstraintLayout layoutPermissions = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermissions == null) {
        break missingId;
      }

      // findChildViewById searches only below the root and would never match the root itself, so
      // main is the root cast directly. A root of another type throws ClassCastException here,
      // before the switches and texts below are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.swPermissionCamera;
      // The generic lookup casts to the declared type on assignment, so a view with this id but a
      // different class throws ClassCastException instead of the missing-view error.
      SwitchIOS swPermissionCamera = ViewBindings.findChildViewById(rootView, id);
      if (swPermissionCamera == null) {
        break missingId;
      }

      id = R.id.swPermissionManagerCall;
      SwitchIOS swPermissionManagerCall = ViewBindings.findChildViewById(rootView, id);
      if (swPermissionManagerCall == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvGrantPermission;
      TextView tvGrantPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvGrantPermission == null) {
        break missingId;
      }

      // The same rootView is passed both as the root and, through main, as a field, so the two
      // references are always one object.
      return new ActivityPermissionBinding((ConstraintLayout) rootView, btnGo, imv, ivFingerCamera,
          ivFingerManagerCall, layoutAllowPermissionCamera, layoutAllowPermissionManagerCall,
          layoutContent, layoutContinue, binding_layoutNativeMedium, layoutPermissions, main,
          swPermissionCamera, swPermissionManagerCall, top, tvContinue, tvGrantPermission);
    }
    // The numeric id is turned back into a readable resource name for the message. It is read from
    // the root's own Resources, so it resolves in the same package the layout came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
