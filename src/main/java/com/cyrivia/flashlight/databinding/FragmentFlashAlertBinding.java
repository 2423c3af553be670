/*
 * Gives typed, fixed references to the views of the fragment_flash_alert layout so callers can
 * reach them without repeated lookups. Both inflate overloads end in bind, and a caller can also
 * pass an already inflated root straight to bind. bind resolves each required child by id in a
 * fixed order and builds the object only after every lookup has succeeded. The first absent id
 * aborts with an exception that names it. The myTemplate field wraps its part of the same
 * hierarchy in a nested LayoutAdsNativeMediumBinding rather than holding a raw view.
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

public final class FragmentFlashAlertBinding implements ViewBinding {
  /**
   * Kept private because getRoot exposes it for the ViewBinding contract; it is the same view that
   * bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ftTurnOnComingCall;

  @NonNull
  public final ConstraintLayout ftTurnOnNoti;

  @NonNull
  public final ConstraintLayout ftTurnOnSms;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivFingerHome;

  @NonNull
  public final ImageView ivTurnOnForComingPhone;

  @NonNull
  public final ImageView ivTurnOnForNoti;

  @NonNull
  public final ImageView ivTurnOnForSMS;

  @NonNull
  public final LinearLayout layoutContainFeature;

  @NonNull
  public final ConstraintLayout layoutSwitchStatus;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Holds a nested binding, not a view: bind wraps the child found under R.id.myTemplate, so that
   * subtree's views are reached through this object.
   */
  @NonNull
  public final LayoutAdsNativeMediumBinding myTemplate;

  @NonNull
  public final ImageView swTapHome;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvOn;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before passing it here.
   */
  private FragmentFlashAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ftTurnOnComingCall, @NonNull ConstraintLayout ftTurnOnNoti,
      @NonNull ConstraintLayout ftTurnOnSms, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView ivFingerHome,
      @NonNull ImageView ivTurnOnForComingPhone, @NonNull ImageView ivTurnOnForNoti,
      @NonNull ImageView ivTurnOnForSMS, @NonNull LinearLayout layoutContainFeature,
      @NonNull ConstraintLayout layoutSwitchStatus, @NonNull LinearLayout layoutTop,
      @NonNull LayoutAdsNativeMediumBinding myTemplate, @NonNull ImageView swTapHome,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvOff,
      @NonNull TextView tvOn, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ftTurnOnComingCall = ftTurnOnComingCall;
    this.ftTurnOnNoti = ftTurnOnNoti;
    this.ftTurnOnSms = ftTurnOnSms;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivFingerHome = ivFingerHome;
    this.ivTurnOnForComingPhone = ivTurnOnForComingPhone;
    this.ivTurnOnForNoti = ivTurnOnForNoti;
    this.ivTurnOnForSMS = ivTurnOnForSMS;
    this.layoutContainFeature = layoutContainFeature;
    this.layoutSwitchStatus = layoutSwitchStatus;
    this.layoutTop = layoutTop;
    this.myTemplate = myTemplate;
    this.swTapHome = swTapHome;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvOff = tvOff;
    this.tvOn = tvOn;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the stored reference itself, so the view handed back is the very object bind was
   * given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to derive the root's layout
    // params, so whoever attaches the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below. When a parent is
    // given it still shapes the root's layout params, but inflate then returns the layout root
    // rather than the parent, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_flash_alert, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashAlertBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a break leaves the block it still holds the id that
    // failed and the message below can name it.
    int id;
    // The labeled block acts as a single failure exit. Any null lookup breaks out, skips the
    // constructor call and falls through to the throw. A complete pass returns from inside the
    // block and never reaches the throw.
    missingId: {
      id = R.id.ftTurnOnComingCall;
      // A null result means no view with this id was found beneath rootView. Lookups run in
      // declaration order, so only the first missing id is ever reported.
      ConstraintLayout ftTurnOnComingCall = ViewBindings.findChildViewById(rootView, id);
      if (ftTurnOnComingCall == null) {
        break missingId;
      }

      id = R.id.ftTurnOnNoti;
      ConstraintLayout ftTurnOnNoti = ViewBindings.findChildViewById(rootView, id);
      if (ftTurnOnNoti == null) {
        break missingId;
      }

      id = R.id.ftTurnOnSms;
      ConstraintLayout ftTurnOnSms = ViewBindings.findChildViewById(rootView, id);
      if (ftTurnOnSms == null) {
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

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.ivFingerHome;
      ImageView ivFingerHome = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerHome == null) {
        break missingId;
      }

      id = R.id.ivTurnOnForComingPhone;
      ImageView ivTurnOnForComingPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivTurnOnForComingPhone == null) {
        break missingId;
      }

      id = R.id.ivTurnOnForNoti;
      ImageView ivTurnOnForNoti = ViewBindings.findChildViewById(rootView, id);
      if (ivTurnOnForNoti == null) {
        break missingId;
      }

      id = R.id.ivTurnOnForSMS;
      ImageView ivTurnOnForSMS = ViewBindings.findChildViewById(rootView, id);
      if (ivTurnOnForSMS == null) {
        break missingId;
      }

      id = R.id.layoutContainFeature;
      LinearLayout layoutContainFeature = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainFeature == null) {
        break missingId;
      }

      id = R.id.layoutSwitchStatus;
      ConstraintLayout layoutSwitchStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchStatus == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.myTemplate;
      // Typed only as View because it goes straight to the nested bind, which supplies the typed
      // references.
      View myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null. The lookups
      // that follow run only if it returns normally.
      LayoutAdsNativeMediumBinding binding_myTemplate = LayoutAdsNativeMediumBinding.bind(myTemplate);

      id = R.id.swTapHome;
      ImageView swTapHome = ViewBindings.findChildViewById(rootView, id);
      if (swTapHome == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvOff;
      TextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tvOn;
      TextView tvOn = ViewBindings.findChildViewById(rootView, id);
      if (tvOn == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root fails here with
      // ClassCastException even after every lookup passed. Arguments are positional and must match
      // the constructor's parameter order.
      return new FragmentFlashAlertBinding((ConstraintLayout) rootView, ftTurnOnComingCall,
          ftTurnOnNoti, ftTurnOnSms, iv1, iv2, iv3, ivFingerHome, ivTurnOnForComingPhone,
          ivTurnOnForNoti, ivTurnOnForSMS, layoutContainFeature, layoutSwitchStatus, layoutTop,
          binding_myTemplate, swTapHome, tv1, tv2, tv3, tvOff, tvOn, tvStatus);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so a missing tvStatus is reported as
    // com.cyrivia.flashlight:id/tvStatus instead of as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the failure is thrown here, no binding ever exists with a null field, and callers of
    // inflate see the same exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
