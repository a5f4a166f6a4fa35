/*
 * Holds typed references to the views of the fragment_color layout, so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree from that layout and
 * passes it to bind. bind looks up each required child by id in a fixed order and only then calls
 * the private constructor. A caller may also call bind on a tree it inflated itself. Every field
 * is final and set once, so a binding describes one inflated tree for its whole life, and getRoot
 * returns the NestedScrollView at the top of that tree.
 */
package com.tordadex.ambientavto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordadex.ambientavto.R;
import com.tordadex.ambientavto.ui.customView.ColorBtn;
import com.tordadex.ambientavto.ui.customView.ColorView04;

public final class FragmentColorBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to NestedScrollView, so a layout
   * topped by another view type fails with ClassCastException, and only after all 24 child lookups
   * have passed.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnPower;

  /**
   * The fourteen ColorBtn fields form two runs of seven, numbered 11 to 17 and 21 to 27, matching
   * the ids button_11 to button_27 that bind resolves.
   */
  @NonNull
  public final ColorBtn button11;

  @NonNull
  public final ColorBtn button12;

  @NonNull
  public final ColorBtn button13;

  @NonNull
  public final ColorBtn button14;

  @NonNull
  public final ColorBtn button15;

  @NonNull
  public final ColorBtn button16;

  @NonNull
  public final ColorBtn button17;

  @NonNull
  public final ColorBtn button21;

  @NonNull
  public final ColorBtn button22;

  @NonNull
  public final ColorBtn button23;

  @NonNull
  public final ColorBtn button24;

  @NonNull
  public final ColorBtn button25;

  @NonNull
  public final ColorBtn button26;

  @NonNull
  public final ColorBtn button27;

  @NonNull
  public final ColorView04 cp4;

  @NonNull
  public final LinearLayout llTopCar;

  @NonNull
  public final RadioButton r1;

  @NonNull
  public final RadioButton r2;

  @NonNull
  public final RadioButton r3;

  @NonNull
  public final RadioGroup rgPart;

  @NonNull
  public final RelativeLayout rlBri;

  @NonNull
  public final RelativeLayout rlCp;

  @NonNull
  public final SeekBar sbBrightness;

  /**
   * Same object as rootView, because bind passes the cast root in twice; no lookup can fail for
   * this field.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so instances come only from bind, which has already proven every argument non-null;
   * the constructor itself only stores references.
   */
  private FragmentColorBinding(@NonNull NestedScrollView rootView, @NonNull Button btnPower,
      @NonNull ColorBtn button11, @NonNull ColorBtn button12, @NonNull ColorBtn button13,
      @NonNull ColorBtn button14, @NonNull ColorBtn button15, @NonNull ColorBtn button16,
      @NonNull ColorBtn button17, @NonNull ColorBtn button21, @NonNull ColorBtn button22,
      @NonNull ColorBtn button23, @NonNull ColorBtn button24, @NonNull ColorBtn button25,
      @NonNull ColorBtn button26, @NonNull ColorBtn button27, @NonNull ColorView04 cp4,
      @NonNull LinearLayout llTopCar, @NonNull RadioButton r1, @NonNull RadioButton r2,
      @NonNull RadioButton r3, @NonNull RadioGroup rgPart, @NonNull RelativeLayout rlBri,
      @NonNull RelativeLayout rlCp, @NonNull SeekBar sbBrightness,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.btnPower = btnPower;
    this.button11 = button11;
    this.button12 = button12;
    this.button13 = button13;
    this.button14 = button14;
    this.button15 = button15;
    this.button16 = button16;
    this.button17 = button17;
    this.button21 = button21;
    this.button22 = button22;
    this.button23 = button23;
    this.button24 = button24;
    this.button25 = button25;
    this.button26 = button26;
    this.button27 = button27;
    this.cp4 = cp4;
    this.llTopCar = llTopCar;
    this.r1 = r1;
    this.r2 = r2;
    this.r3 = r3;
    this.rgPart = rgPart;
    this.rlBri = rlBri;
    this.rlCp = rlCp;
    this.sbBrightness = sbBrightness;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build LayoutParams from, so the root's layout_*
   * attributes are not applied until the view is added to some parent.
   */
  @NonNull
  public static FragmentColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false lets the inflater build LayoutParams of the
   * parent's type without adding the view, leaving attachment to the caller.
   */
  @NonNull
  public static FragmentColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below. When attachToParent is true, parent
    // must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must hold every listed id somewhere in its tree; a missing one aborts before any
   * object is built.
   */
  @NonNull
  public static FragmentColorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at any break it names the view that just failed.
      // For example, if button_13 and cp4 are both absent, the break fires at button_13 and only
      // that one is reported; fixing the layout may then surface cp4 on the next run.
      id = R.id.btn_power;
      // The result is cast to the declared type at this assignment, so a view of the wrong class
      // at a known id throws ClassCastException instead of the missing-view message.
      Button btnPower = ViewBindings.findChildViewById(rootView, id);
      if (btnPower == null) {
        break missingId;
      }

      id = R.id.button_11;
      ColorBtn button11 = ViewBindings.findChildViewById(rootView, id);
      if (button11 == null) {
        break missingId;
      }

      id = R.id.button_12;
      ColorBtn button12 = ViewBindings.findChildViewById(rootView, id);
      if (button12 == null) {
        break missingId;
      }

      id = R.id.button_13;
      ColorBtn button13 = ViewBindings.findChildViewById(rootView, id);
      if (button13 == null) {
        break missingId;
      }

      id = R.id.button_14;
      ColorBtn button14 = ViewBindings.findChildViewById(rootView, id);
      if (button14 == null) {
        break missingId;
      }

      id = R.id.button_15;
      ColorBtn button15 = ViewBindings.findChildViewById(rootView, id);
      if (button15 == null) {
        break missingId;
      }

      id = R.id.button_16;
      ColorBtn button16 = ViewBindings.findChildViewById(rootView, id);
      if (button16 == null) {
        break missingId;
      }

      id = R.id.button_17;
      ColorBtn button17 = ViewBindings.findChildViewById(rootView, id);
      if (button17 == null) {
        break missingId;
      }

      id = R.id.button_21;
      ColorBtn button21 = ViewBindings.findChildViewById(rootView, id);
      if (button21 == null) {
        break missingId;
      }

      id = R.id.button_22;
      ColorBtn button22 = ViewBindings.findChildViewById(rootView, id);
      if (button22 == null) {
        break missingId;
      }

      id = R.id.button_23;
      ColorBtn button23 = ViewBindings.findChildViewById(rootView, id);
      if (button23 == null) {
        break missingId;
      }

      id = R.id.button_24;
      ColorBtn button24 = ViewBindings.findChildViewById(rootView, id);
      if (button24 == null) {
        break missingId;
      }

      id = R.id.button_25;
      ColorBtn button25 = ViewBindings.findChildViewById(rootView, id);
      if (button25 == null) {
        break missingId;
      }

      id = R.id.button_26;
      ColorBtn button26 = ViewBindings.findChildViewById(rootView, id);
      if (button26 == null) {
        break missingId;
      }

      id = R.id.button_27;
      ColorBtn button27 = ViewBindings.findChildViewById(rootView, id);
      if (button27 == null) {
        break missingId;
      }

      id = R.id.cp4;
      ColorView04 cp4 = ViewBindings.findChildViewById(rootView, id);
      if (cp4 == null) {
        break missingId;
      }

      id = R.id.ll_top_car;
      LinearLayout llTopCar = ViewBindings.findChildViewById(rootView, id);
      if (llTopCar == null) {
        break missingId;
      }

      id = R.id.r1;
      RadioButton r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      id = R.id.r2;
      RadioButton r2 = ViewBindings.findChildViewById(rootView, id);
      if (r2 == null) {
        break missingId;
      }

      id = R.id.r3;
      RadioButton r3 = ViewBindings.findChildViewById(rootView, id);
      if (r3 == null) {
        break missingId;
      }

      id = R.id.rg_part;
      RadioGroup rgPart = ViewBindings.findChildViewById(rootView, id);
      if (rgPart == null) {
        break missingId;
      }

      id = R.id.rl_bri;
      RelativeLayout rlBri = ViewBindings.findChildViewById(rootView, id);
      if (rlBri == null) {
        break missingId;
      }

      id = R.id.rl_cp;
      RelativeLayout rlCp = ViewBindings.findChildViewById(rootView, id);
      if (rlCp == null) {
        break missingId;
      }

      id = R.id.sb_brightness;
      SeekBar sbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sbBrightness == null) {
        break missingId;
      }

      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentColorBinding((NestedScrollView) rootView, btnPower, button11, button12,
          button13, button14, button15, button16, button17, button21, button22, button23, button24,
          button25, button26, button27, cp4, llTopCar, r1, r2, r3, rgPart, rlBri, rlCp, sbBrightness,
          scrollView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message, and throwing here means no caller ever receives a
    // binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
