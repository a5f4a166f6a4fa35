/*
 * Binds the fragment_about layout, whose root is a NestedScrollView holding three Buttons, fifteen
 * TextViews, six RelativeLayouts, a RadioGroup and two RadioButtons. bind looks up twenty-seven
 * children in a fixed order and returns a binding only when all are found; the first absent one
 * ends the search and is named in a NullPointerException. The field llMain is not looked up: it is
 * the root itself, so getRoot and llMain return the same NestedScrollView. Both inflate overloads
 * delegate to bind, so every binding passes the same checks.
 */
package com.tordadex.ambientavto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordadex.ambientavto.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Field types mirror the layout's element classes; bind assigns each found view to a variable of
   * that type, so a layout element of an incompatible class makes bind throw ClassCastException.
   */
  @NonNull
  public final Button getMode;

  /**
   * Same object as rootView; bind takes it by casting the root rather than by id lookup.
   */
  @NonNull
  public final NestedScrollView llMain;

  @NonNull
  public final Button modeButtonChange;

  @NonNull
  public final TextView modelText5;

  /**
   * modelText556 is typed Button, unlike modelText5 and modelText6, so the element at
   * model_text556 must be a Button or a subclass.
   */
  @NonNull
  public final Button modelText556;

  @NonNull
  public final TextView modelText6;

  @NonNull
  public final TextView modelText666;

  /**
   * rPp, rState and rTy are looked up separately; bind does not check that the two RadioButtons
   * sit inside that RadioGroup.
   */
  @NonNull
  public final RadioButton rPp;

  @NonNull
  public final RadioGroup rState;

  @NonNull
  public final RadioButton rTy;

  /**
   * The six RelativeLayouts are bound only as containers; bind checks that each exists, not what
   * it contains.
   */
  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlWhats;

  @NonNull
  public final RelativeLayout setLight5;

  @NonNull
  public final RelativeLayout setLight55;

  @NonNull
  public final RelativeLayout setLight556;

  @NonNull
  public final RelativeLayout setLight556xx;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  /**
   * The version, email and vehicle TextViews are bound like tv1 to tv5; bind fixes only their
   * presence and type, not their text.
   */
  @NonNull
  public final TextView tvAboutWorkId;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvHardWareVersion;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvSoftWareVersion;

  @NonNull
  public final TextView tvVehicleMan;

  @NonNull
  public final TextView tvVehicleModel;

  /**
   * Only bind calls this constructor, after every lookup returned non-null, which backs the
   * NonNull annotations on all fields.
   */
  private FragmentAboutBinding(@NonNull NestedScrollView rootView, @NonNull Button getMode,
      @NonNull NestedScrollView llMain, @NonNull Button modeButtonChange,
      @NonNull TextView modelText5, @NonNull Button modelText556, @NonNull TextView modelText6,
      @NonNull TextView modelText666, @NonNull RadioButton rPp, @NonNull RadioGroup rState,
      @NonNull RadioButton rTy, @NonNull RelativeLayout rlSetting, @NonNull RelativeLayout rlWhats,
      @NonNull RelativeLayout setLight5, @NonNull RelativeLayout setLight55,
      @NonNull RelativeLayout setLight556, @NonNull RelativeLayout setLight556xx,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tvAboutWorkId, @NonNull TextView tvEmail,
      @NonNull TextView tvHardWareVersion, @NonNull TextView tvSet,
      @NonNull TextView tvSoftWareVersion, @NonNull TextView tvVehicleMan,
      @NonNull TextView tvVehicleModel) {
    this.rootView = rootView;
    this.getMode = getMode;
    this.llMain = llMain;
    this.modeButtonChange = modeButtonChange;
    this.modelText5 = modelText5;
    this.modelText556 = modelText556;
    this.modelText6 = modelText6;
    this.modelText666 = modelText666;
    this.rPp = rPp;
    this.rState = rState;
    this.rTy = rTy;
    this.rlSetting = rlSetting;
    this.rlWhats = rlWhats;
    this.setLight5 = setLight5;
    this.setLight55 = setLight55;
    this.setLight556 = setLight556;
    this.setLight556xx = setLight556xx;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvAboutWorkId = tvAboutWorkId;
    this.tvEmail = tvEmail;
    this.tvHardWareVersion = tvHardWareVersion;
    this.tvSet = tvSet;
    this.tvSoftWareVersion = tvSoftWareVersion;
    this.tvVehicleMan = tvVehicleMan;
    this.tvVehicleModel = tvVehicleModel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attaching happens below and only on request; a given parent
    // still sets the root's layout params, while attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id at the first missing view: if
    // r_state is absent, the seven lookups before it succeed, id holds R.id.r_state, and the
    // message names it.
    missingId: {
      id = R.id.get_mode;
      // findChildViewById searches only below rootView and never matches rootView itself.
      Button getMode = ViewBindings.findChildViewById(rootView, id);
      if (getMode == null) {
        break missingId;
      }

      // llMain is the root itself, which findChildViewById never returns, so it is cast directly;
      // a root that is not a NestedScrollView throws ClassCastException here, after get_mode has
      // already been found.
      NestedScrollView llMain = (NestedScrollView) rootView;

      id = R.id.mode_button_change;
      Button modeButtonChange = ViewBindings.findChildViewById(rootView, id);
      if (modeButtonChange == null) {
        break missingId;
      }

      id = R.id.model_text5;
      TextView modelText5 = ViewBindings.findChildViewById(rootView, id);
      if (modelText5 == null) {
        break missingId;
      }

      id = R.id.model_text556;
      Button modelText556 = ViewBindings.findChildViewById(rootView, id);
      if (modelText556 == null) {
        break missingId;
      }

      id = R.id.model_text6;
      TextView modelText6 = ViewBindings.findChildViewById(rootView, id);
      if (modelText6 == null) {
        break missingId;
      }

      id = R.id.model_text666;
      TextView modelText666 = ViewBindings.findChildViewById(rootView, id);
      if (modelText666 == null) {
        break missingId;
      }

      id = R.id.r_pp;
      RadioButton rPp = ViewBindings.findChildViewById(rootView, id);
      if (rPp == null) {
        break missingId;
      }

      id = R.id.r_state;
      RadioGroup rState = ViewBindings.findChildViewById(rootView, id);
      if (rState == null) {
        break missingId;
      }

      id = R.id.r_ty;
      RadioButton rTy = ViewBindings.findChildViewById(rootView, id);
      if (rTy == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.rl_whats;
      RelativeLayout rlWhats = ViewBindings.findChildViewById(rootView, id);
      if (rlWhats == null) {
        break missingId;
      }

      id = R.id.set_light5;
      RelativeLayout setLight5 = ViewBindings.findChildViewById(rootView, id);
      if (setLight5 == null) {
        break missingId;
      }

      id = R.id.set_light55;
      RelativeLayout setLight55 = ViewBindings.findChildViewById(rootView, id);
      if (setLight55 == null) {
        break missingId;
      }

      id = R.id.set_light556;
      RelativeLayout setLight556 = ViewBindings.findChildViewById(rootView, id);
      if (setLight556 == null) {
        break missingId;
      }

      id = R.id.set_light556xx;
      RelativeLayout setLight556xx = ViewBindings.findChildViewById(rootView, id);
      if (setLight556xx == null) {
        break missingId;
      }

      // tv1 to tv5 are required like every other child; the search for tv1 only runs once all six
      // RelativeLayouts were found.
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

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      // Remaining lookups run in field order, so with several views missing the message names
      // whichever comes first in this sequence, for example tv_email before tv_vehicle_model.
      id = R.id.tv_about_work_id;
      TextView tvAboutWorkId = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutWorkId == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_hard_ware_version;
      TextView tvHardWareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvHardWareVersion == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_soft_ware_version;
      TextView tvSoftWareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSoftWareVersion == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_man;
      TextView tvVehicleMan = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleMan == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_model;
      TextView tvVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleModel == null) {
        break missingId;
      }

      // The root was already cast for llMain, so this cast cannot fail once execution gets here.
      return new FragmentAboutBinding((NestedScrollView) rootView, getMode, llMain,
          modeButtonChange, modelText5, modelText556, modelText6, modelText666, rPp, rState, rTy,
          rlSetting, rlWhats, setLight5, setLight55, setLight556, setLight556xx, tv1, tv2, tv3, tv4,
          tv5, tvAboutWorkId, tvEmail, tvHardWareVersion, tvSet, tvSoftWareVersion, tvVehicleMan,
          tvVehicleModel);
    }
    // getResourceName gives the id's package:type/name form; the NullPointerException carries it
    // so a layout and binding that disagree show which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
