/*
 * Collects typed references to the views of the fragment_fragrance layout: containers, images, a
 * progress bar, radio buttons with their group, two SwitchCompat toggles, text views and several
 * plain views. Both inflate overloads read that layout and pass the result to bind. bind resolves
 * every required id under the root in a fixed order and only then calls the private constructor,
 * so a finished binding never holds a null field. Callers can also bind a tree they inflated
 * themselves, and getRoot returns the NestedScrollView at its top. The fields are final and set
 * once, tying one binding to one inflated tree.
 */
package com.tordadex.ambientavto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordadex.ambientavto.R;

public final class FragmentFragranceBinding implements ViewBinding {
  /**
   * Top of the inflated tree. Unlike the child fields, it is not found by id: it is taken from
   * bind's argument and cast to NestedScrollView as bind's last step.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Container fields bind only the container itself. Views with ids inside them are separate
   * fields, found by searching the whole tree rather than by going through these containers.
   */
  @NonNull
  public final ConstraintLayout clFrgColor;

  @NonNull
  public final ConstraintLayout clFrgSwitch;

  @NonNull
  public final ConstraintLayout clFrgType;

  @NonNull
  public final ConstraintLayout clNioSwitch;

  @NonNull
  public final ImageView ivFragSwitch;

  @NonNull
  public final ImageView ivFragType;

  @NonNull
  public final ImageView ivNioSwitch;

  @NonNull
  public final LinearLayout llConSelect;

  @NonNull
  public final LinearLayout llConThin;

  @NonNull
  public final LinearLayout llFrgCar;

  @NonNull
  public final LinearLayout llFrgModel;

  @NonNull
  public final LinearLayout llFrgSet;

  /**
   * Bound by type only; bind does not read or set its progress or range.
   */
  @NonNull
  public final ProgressBar pbFrgQuantity;

  /**
   * The four RadioButtons and rgCon are looked up independently. bind does not check that the
   * buttons sit inside rgCon, so a layout that moves them out of the group still binds.
   */
  @NonNull
  public final RadioButton rbConLow;

  @NonNull
  public final RadioButton rbConMed;

  @NonNull
  public final RadioButton rbConStr;

  @NonNull
  public final RadioButton rbConThin;

  @NonNull
  public final RadioGroup rgCon;

  @NonNull
  public final RelativeLayout rlFrgQuantity;

  /**
   * Declared as SwitchCompat, so the views at sw_frag and sw_nio must be that class or a subclass;
   * a plain platform switch there makes bind throw ClassCastException.
   */
  @NonNull
  public final SwitchCompat swFrag;

  @NonNull
  public final SwitchCompat swNio;

  @NonNull
  public final TextView tvCon;

  @NonNull
  public final TextView tvFragMode;

  @NonNull
  public final TextView tvFragReset;

  @NonNull
  public final TextView tvFragSelected;

  @NonNull
  public final TextView tvFragSwitch;

  @NonNull
  public final TextView tvFragType;

  @NonNull
  public final TextView tvNioSwitch;

  /**
   * Typed as plain View, so bind accepts any view class at these ids, and callers must cast to use
   * anything more specific.
   */
  @NonNull
  public final View vConLow;

  @NonNull
  public final View vConMed;

  @NonNull
  public final View vConStr;

  @NonNull
  public final View vConThin;

  @NonNull
  public final View vFraHead;

  /**
   * Private, so instances come only from bind, which has already proven all 33 child arguments
   * non-null; the constructor only stores them.
   */
  private FragmentFragranceBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clFrgColor, @NonNull ConstraintLayout clFrgSwitch,
      @NonNull ConstraintLayout clFrgType, @NonNull ConstraintLayout clNioSwitch,
      @NonNull ImageView ivFragSwitch, @NonNull ImageView ivFragType, @NonNull ImageView ivNioSwitch,
      @NonNull LinearLayout llConSelect, @NonNull LinearLayout llConThin,
      @NonNull LinearLayout llFrgCar, @NonNull LinearLayout llFrgModel,
      @NonNull LinearLayout llFrgSet, @NonNull ProgressBar pbFrgQuantity,
      @NonNull RadioButton rbConLow, @NonNull RadioButton rbConMed, @NonNull RadioButton rbConStr,
      @NonNull RadioButton rbConThin, @NonNull RadioGroup rgCon,
      @NonNull RelativeLayout rlFrgQuantity, @NonNull SwitchCompat swFrag,
      @NonNull SwitchCompat swNio, @NonNull TextView tvCon, @NonNull TextView tvFragMode,
      @NonNull TextView tvFragReset, @NonNull TextView tvFragSelected,
      @NonNull TextView tvFragSwitch, @NonNull TextView tvFragType, @NonNull TextView tvNioSwitch,
      @NonNull View vConLow, @NonNull View vConMed, @NonNull View vConStr, @NonNull View vConThin,
      @NonNull View vFraHead) {
    this.rootView = rootView;
    this.clFrgColor = clFrgColor;
    this.clFrgSwitch = clFrgSwitch;
    this.clFrgType = clFrgType;
    this.clNioSwitch = clNioSwitch;
    this.ivFragSwitch = ivFragSwitch;
    this.ivFragType = ivFragType;
    this.ivNioSwitch = ivNioSwitch;
    this.llConSelect = llConSelect;
    this.llConThin = llConThin;
    this.llFrgCar = llFrgCar;
    this.llFrgModel = llFrgModel;
    this.llFrgSet = llFrgSet;
    this.pbFrgQuantity = pbFrgQuantity;
    this.rbConLow = rbConLow;
    this.rbConMed = rbConMed;
    this.rbConStr = rbConStr;
    this.rbConThin = rbConThin;
    this.rgCon = rgCon;
    this.rlFrgQuantity = rlFrgQuantity;
    this.swFrag = swFrag;
    this.swNio = swNio;
    this.tvCon = tvCon;
    this.tvFragMode = tvFragMode;
    this.tvFragReset = tvFragReset;
    this.tvFragSelected = tvFragSelected;
    this.tvFragSwitch = tvFragSwitch;
    this.tvFragType = tvFragType;
    this.tvNioSwitch = tvNioSwitch;
    this.vConLow = vConLow;
    this.vConMed = vConMed;
    this.vConStr = vConStr;
    this.vConThin = vConThin;
    this.vFraHead = vFraHead;
  }

  /**
   * Returns the same stored root on every call; this is the view to hand to whatever displays this
   * screen.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent from which to build LayoutParams, so the root's
   * layout_* attributes wait until it is added somewhere.
   */
  @NonNull
  public static FragmentFragranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater create LayoutParams of the parent's type from the root's
   * attributes, even when attachToParent is false.
   */
  @NonNull
  public static FragmentFragranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_fragrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment, when requested, happens before bind, so if a required view is missing the root
    // is already in parent when the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must contain all 33 ids below; lookups run in field order and stop at the first miss.
   */
  @NonNull
  public static FragmentFragranceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at a break it names the view that failed. For
      // example, if cl_frg_type and v_fra_head are both absent, id still holds R.id.cl_frg_type
      // when the break fires, and only that one is reported.
      id = R.id.cl_frg_color;
      // The found view is cast to the declared type at this assignment, so a wrong class at a
      // known id throws ClassCastException rather than the missing-view message.
      ConstraintLayout clFrgColor = ViewBindings.findChildViewById(rootView, id);
      if (clFrgColor == null) {
        break missingId;
      }

      id = R.id.cl_frg_switch;
      ConstraintLayout clFrgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clFrgSwitch == null) {
        break missingId;
      }

      id = R.id.cl_frg_type;
      ConstraintLayout clFrgType = ViewBindings.findChildViewById(rootView, id);
      if (clFrgType == null) {
        break missingId;
      }

      id = R.id.cl_nio_switch;
      ConstraintLayout clNioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clNioSwitch == null) {
        break missingId;
      }

      id = R.id.iv_frag_switch;
      ImageView ivFragSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivFragSwitch == null) {
        break missingId;
      }

      id = R.id.iv_frag_type;
      ImageView ivFragType = ViewBindings.findChildViewById(rootView, id);
      if (ivFragType == null) {
        break missingId;
      }

      id = R.id.iv_nio_switch;
      ImageView ivNioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivNioSwitch == null) {
        break missingId;
      }

      id = R.id.ll_con_select;
      LinearLayout llConSelect = ViewBindings.findChildViewById(rootView, id);
      if (llConSelect == null) {
        break missingId;
      }

      id = R.id.ll_con_thin;
      LinearLayout llConThin = ViewBindings.findChildViewById(rootView, id);
      if (llConThin == null) {
        break missingId;
      }

      id = R.id.ll_frg_car;
      LinearLayout llFrgCar = ViewBindings.findChildViewById(rootView, id);
      if (llFrgCar == null) {
        break missingId;
      }

      id = R.id.ll_frg_model;
      LinearLayout llFrgModel = ViewBindings.findChildViewById(rootView, id);
      if (llFrgModel == null) {
        break missingId;
      }

      id = R.id.ll_frg_set;
      LinearLayout llFrgSet = ViewBindings.findChildViewById(rootView, id);
      if (llFrgSet == null) {
        break missingId;
      }

      id = R.id.pb_frg_quantity;
      ProgressBar pbFrgQuantity = ViewBindings.findChildViewById(rootView, id);
      if (pbFrgQuantity == null) {
        break missingId;
      }

      id = R.id.rb_con_low;
      RadioButton rbConLow = ViewBindings.findChildViewById(rootView, id);
      if (rbConLow == null) {
        break missingId;
      }

      id = R.id.rb_con_med;
      RadioButton rbConMed = ViewBindings.findChildViewById(rootView, id);
      if (rbConMed == null) {
        break missingId;
      }

      id = R.id.rb_con_str;
      RadioButton rbConStr = ViewBindings.findChildViewById(rootView, id);
      if (rbConStr == null) {
        break missingId;
      }

      id = R.id.rb_con_thin;
      RadioButton rbConThin = ViewBindings.findChildViewById(rootView, id);
      if (rbConThin == null) {
        break missingId;
      }

      id = R.id.rg_con;
      RadioGroup rgCon = ViewBindings.findChildViewById(rootView, id);
      if (rgCon == null) {
        break missingId;
      }

      id = R.id.rl_frg_quantity;
      RelativeLayout rlFrgQuantity = ViewBindings.findChildViewById(rootView, id);
      if (rlFrgQuantity == null) {
        break missingId;
      }

      id = R.id.sw_frag;
      SwitchCompat swFrag = ViewBindings.findChildViewById(rootView, id);
      if (swFrag == null) {
        break missingId;
      }

      id = R.id.sw_nio;
      SwitchCompat swNio = ViewBindings.findChildViewById(rootView, id);
      if (swNio == null) {
        break missingId;
      }

      id = R.id.tv_con;
      TextView tvCon = ViewBindings.findChildViewById(rootView, id);
      if (tvCon == null) {
        break missingId;
      }

      id = R.id.tv_frag_mode;
      TextView tvFragMode = ViewBindings.findChildViewById(rootView, id);
      if (tvFragMode == null) {
        break missingId;
      }

      id = R.id.tv_frag_reset;
      TextView tvFragReset = ViewBindings.findChildViewById(rootView, id);
      if (tvFragReset == null) {
        break missingId;
      }

      id = R.id.tv_frag_selected;
      TextView tvFragSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSelected == null) {
        break missingId;
      }

      id = R.id.tv_frag_switch;
      TextView tvFragSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSwitch == null) {
        break missingId;
      }

      id = R.id.tv_frag_type;
      TextView tvFragType = ViewBindings.findChildViewById(rootView, id);
      if (tvFragType == null) {
        break missingId;
      }

      id = R.id.tv_nio_switch;
      TextView tvNioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvNioSwitch == null) {
        break missingId;
      }

      id = R.id.v_con_low;
      View vConLow = ViewBindings.findChildViewById(rootView, id);
      if (vConLow == null) {
        break missingId;
      }

      id = R.id.v_con_med;
      View vConMed = ViewBindings.findChildViewById(rootView, id);
      if (vConMed == null) {
        break missingId;
      }

      id = R.id.v_con_str;
      View vConStr = ViewBindings.findChildViewById(rootView, id);
      if (vConStr == null) {
        break missingId;
      }

      id = R.id.v_con_thin;
      View vConThin = ViewBindings.findChildViewById(rootView, id);
      if (vConThin == null) {
        break missingId;
      }

      id = R.id.v_fra_head;
      View vFraHead = ViewBindings.findChildViewById(rootView, id);
      if (vFraHead == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has succeeded; a root that is not a
      // NestedScrollView therefore fails with ClassCastException at this point.
      return new FragmentFragranceBinding((NestedScrollView) rootView, clFrgColor, clFrgSwitch,
          clFrgType, clNioSwitch, ivFragSwitch, ivFragType, ivNioSwitch, llConSelect, llConThin,
          llFrgCar, llFrgModel, llFrgSet, pbFrgQuantity, rbConLow, rbConMed, rbConStr, rbConThin,
          rgCon, rlFrgQuantity, swFrag, swNio, tvCon, tvFragMode, tvFragReset, tvFragSelected,
          tvFragSwitch, tvFragType, tvNioSwitch, vConLow, vConMed, vConStr, vConThin, vFraHead);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message, and throwing here keeps every public field
    // non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
