/*
 * Gives typed references to every view of the fragment_mode layout, so callers reach them without
 * their own id lookups. inflate builds the view tree from that layout and hands its root to bind.
 * bind looks up 36 required child ids one after another and calls the private constructor only
 * when all of them were found. The first id not found stops the lookups and becomes a
 * NullPointerException naming that resource. The binding holds references only; it sets no text,
 * progress, checked state or listener, so view state comes from the layout until callers change
 * it.
 */
package com.tordadex.ambientavto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordadex.ambientavto.R;

public final class FragmentModeBinding implements ViewBinding {
  /**
   * The layout root, kept private and reached through getRoot; it is the same view bind was given,
   * never a looked-up child.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llTopCar;

  @NonNull
  public final TextView mode;

  @NonNull
  public final TextView mode5;

  @NonNull
  public final RadioButton r141;

  @NonNull
  public final RadioButton r142;

  @NonNull
  public final RadioGroup radioLightMode;

  @NonNull
  public final RadioGroup radios23;

  @NonNull
  public final RadioButton rbForward;

  @NonNull
  public final RadioButton rbOff;

  @NonNull
  public final RadioButton rbOn;

  @NonNull
  public final RadioButton rbReverse;

  @NonNull
  public final RadioGroup rgAobd;

  @NonNull
  public final RadioGroup rgDir;

  @NonNull
  public final RelativeLayout rlFlow;

  @NonNull
  public final RelativeLayout rlSetLight;

  @NonNull
  public final RadioButton rm1;

  @NonNull
  public final RadioButton rm2;

  @NonNull
  public final RadioButton rm3;

  @NonNull
  public final SeekBar sbCount;

  @NonNull
  public final SeekBar sbMic;

  @NonNull
  public final SeekBar sbSpeed;

  @NonNull
  public final SwitchCompat swDfw;

  @NonNull
  public final SwitchCompat swDow;

  @NonNull
  public final SwitchCompat swOsw;

  @NonNull
  public final SwitchCompat swOther;

  @NonNull
  public final SwitchCompat swRrw;

  @NonNull
  public final SwitchCompat swSbw;

  @NonNull
  public final SwitchCompat swTtf;

  @NonNull
  public final SwitchCompat swWlc;

  @NonNull
  public final TextView tvActiveMoodLight;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDir;

  @NonNull
  public final TextView tvFlow;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Private, so bind is the only way to get an instance. The arguments follow the order of the
   * field declarations and are stored as given, with no checks of their own.
   */
  private FragmentModeBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout llTopCar,
      @NonNull TextView mode, @NonNull TextView mode5, @NonNull RadioButton r141,
      @NonNull RadioButton r142, @NonNull RadioGroup radioLightMode, @NonNull RadioGroup radios23,
      @NonNull RadioButton rbForward, @NonNull RadioButton rbOff, @NonNull RadioButton rbOn,
      @NonNull RadioButton rbReverse, @NonNull RadioGroup rgAobd, @NonNull RadioGroup rgDir,
      @NonNull RelativeLayout rlFlow, @NonNull RelativeLayout rlSetLight, @NonNull RadioButton rm1,
      @NonNull RadioButton rm2, @NonNull RadioButton rm3, @NonNull SeekBar sbCount,
      @NonNull SeekBar sbMic, @NonNull SeekBar sbSpeed, @NonNull SwitchCompat swDfw,
      @NonNull SwitchCompat swDow, @NonNull SwitchCompat swOsw, @NonNull SwitchCompat swOther,
      @NonNull SwitchCompat swRrw, @NonNull SwitchCompat swSbw, @NonNull SwitchCompat swTtf,
      @NonNull SwitchCompat swWlc, @NonNull TextView tvActiveMoodLight, @NonNull TextView tvCount,
      @NonNull TextView tvDir, @NonNull TextView tvFlow, @NonNull TextView tvMode,
      @NonNull TextView tvSound, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.llTopCar = llTopCar;
    this.mode = mode;
    this.mode5 = mode5;
    this.r141 = r141;
    this.r142 = r142;
    this.radioLightMode = radioLightMode;
    this.radios23 = radios23;
    this.rbForward = rbForward;
    this.rbOff = rbOff;
    this.rbOn = rbOn;
    this.rbReverse = rbReverse;
    this.rgAobd = rgAobd;
    this.rgDir = rgDir;
    this.rlFlow = rlFlow;
    this.rlSetLight = rlSetLight;
    this.rm1 = rm1;
    this.rm2 = rm2;
    this.rm3 = rm3;
    this.sbCount = sbCount;
    this.sbMic = sbMic;
    this.sbSpeed = sbSpeed;
    this.swDfw = swDfw;
    this.swDow = swDow;
    this.swOsw = swOsw;
    this.swOther = swOther;
    this.swRrw = swRrw;
    this.swSbw = swSbw;
    this.swTtf = swTtf;
    this.swWlc = swWlc;
    this.tvActiveMoodLight = tvActiveMoodLight;
    this.tvCount = tvCount;
    this.tvDir = tvDir;
    this.tvFlow = tvFlow;
    this.tvMode = tvMode;
    this.tvSound = tvSound;
    this.tvSpeed = tvSpeed;
  }

  /**
   * Returns NestedScrollView rather than View, so callers get the scroll container without a cast;
   * it is the same object that bind received.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the returned root then has no parent, and the caller
   * decides where, if anywhere, to add it.
   */
  @NonNull
  public static FragmentModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the layout root's layout parameters be resolved against
   * parent, while LayoutInflater still returns the layout root rather than parent. Attaching is
   * then done by hand, so bind always receives the fragment_mode root whichever way attachToParent
   * is set.
   */
  @NonNull
  public static FragmentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mode, parent, false);
    // parent is dereferenced only here, so a null parent is allowed only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a tree inflated from fragment_mode by other means. The checks run in
   * declaration order and the first failure wins: if both rm2 and tv_speed were absent, the
   * message names rm2, since its check breaks out before tv_speed is ever tried.
   */
  @NonNull
  public static FragmentModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each step writes the id into the shared variable before its lookup, so after a break that
      // variable still holds exactly the id that failed.
      id = R.id.ll_top_car;
      LinearLayout llTopCar = ViewBindings.findChildViewById(rootView, id);
      if (llTopCar == null) {
        break missingId;
      }

      id = R.id.mode;
      TextView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.mode5;
      TextView mode5 = ViewBindings.findChildViewById(rootView, id);
      if (mode5 == null) {
        break missingId;
      }

      id = R.id.r141;
      RadioButton r141 = ViewBindings.findChildViewById(rootView, id);
      if (r141 == null) {
        break missingId;
      }

      id = R.id.r142;
      RadioButton r142 = ViewBindings.findChildViewById(rootView, id);
      if (r142 == null) {
        break missingId;
      }

      id = R.id.radio_light_mode;
      RadioGroup radioLightMode = ViewBindings.findChildViewById(rootView, id);
      if (radioLightMode == null) {
        break missingId;
      }

      id = R.id.radios23;
      RadioGroup radios23 = ViewBindings.findChildViewById(rootView, id);
      if (radios23 == null) {
        break missingId;
      }

      id = R.id.rb_forward;
      RadioButton rbForward = ViewBindings.findChildViewById(rootView, id);
      if (rbForward == null) {
        break missingId;
      }

      id = R.id.rb_off;
      RadioButton rbOff = ViewBindings.findChildViewById(rootView, id);
      if (rbOff == null) {
        break missingId;
      }

      id = R.id.rb_on;
      RadioButton rbOn = ViewBindings.findChildViewById(rootView, id);
      if (rbOn == null) {
        break missingId;
      }

      id = R.id.rb_reverse;
      RadioButton rbReverse = ViewBindings.findChildViewById(rootView, id);
      if (rbReverse == null) {
        break missingId;
      }

      id = R.id.rg_aobd;
      RadioGroup rgAobd = ViewBindings.findChildViewById(rootView, id);
      if (rgAobd == null) {
        break missingId;
      }

      id = R.id.rg_dir;
      RadioGroup rgDir = ViewBindings.findChildViewById(rootView, id);
      if (rgDir == null) {
        break missingId;
      }

      id = R.id.rl_flow;
      RelativeLayout rlFlow = ViewBindings.findChildViewById(rootView, id);
      if (rlFlow == null) {
        break missingId;
      }

      id = R.id.rl_set_light;
      RelativeLayout rlSetLight = ViewBindings.findChildViewById(rootView, id);
      if (rlSetLight == null) {
        break missingId;
      }

      id = R.id.rm1;
      RadioButton rm1 = ViewBindings.findChildViewById(rootView, id);
      if (rm1 == null) {
        break missingId;
      }

      id = R.id.rm2;
      RadioButton rm2 = ViewBindings.findChildViewById(rootView, id);
      if (rm2 == null) {
        break missingId;
      }

      id = R.id.rm3;
      RadioButton rm3 = ViewBindings.findChildViewById(rootView, id);
      if (rm3 == null) {
        break missingId;
      }

      id = R.id.sb_count;
      SeekBar sbCount = ViewBindings.findChildViewById(rootView, id);
      if (sbCount == null) {
        break missingId;
      }

      id = R.id.sb_mic;
      SeekBar sbMic = ViewBindings.findChildViewById(rootView, id);
      if (sbMic == null) {
        break missingId;
      }

      id = R.id.sb_speed;
      SeekBar sbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeed == null) {
        break missingId;
      }

      id = R.id.sw_dfw;
      SwitchCompat swDfw = ViewBindings.findChildViewById(rootView, id);
      if (swDfw == null) {
        break missingId;
      }

      id = R.id.sw_dow;
      SwitchCompat swDow = ViewBindings.findChildViewById(rootView, id);
      if (swDow == null) {
        break missingId;
      }

      id = R.id.sw_osw;
      SwitchCompat swOsw = ViewBindings.findChildViewById(rootView, id);
      if (swOsw == null) {
        break missingId;
      }

      id = R.id.sw_other;
      SwitchCompat swOther = ViewBindings.findChildViewById(rootView, id);
      if (swOther == null) {
        break missingId;
      }

      id = R.id.sw_rrw;
      SwitchCompat swRrw = ViewBindings.findChildViewById(rootView, id);
      if (swRrw == null) {
        break missingId;
      }

      id = R.id.sw_sbw;
      SwitchCompat swSbw = ViewBindings.findChildViewById(rootView, id);
      if (swSbw == null) {
        break missingId;
      }

      id = R.id.sw_ttf;
      SwitchCompat swTtf = ViewBindings.findChildViewById(rootView, id);
      if (swTtf == null) {
        break missingId;
      }

      id = R.id.sw_wlc;
      SwitchCompat swWlc = ViewBindings.findChildViewById(rootView, id);
      if (swWlc == null) {
        break missingId;
      }

      id = R.id.tv_active_mood_light;
      TextView tvActiveMoodLight = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveMoodLight == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_dir;
      TextView tvDir = ViewBindings.findChildViewById(rootView, id);
      if (tvDir == null) {
        break missingId;
      }

      id = R.id.tv_flow;
      TextView tvFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvFlow == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_sound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeeded. The root cast runs last, so a root that is not
      // a NestedScrollView passes every id check and then fails here with a ClassCastException
      // instead of a missing-view error.
      return new FragmentModeBinding((NestedScrollView) rootView, llTopCar, mode, mode5, r141,
          r142, radioLightMode, radios23, rbForward, rbOff, rbOn, rbReverse, rgAobd, rgDir, rlFlow,
          rlSetLight, rm1, rm2, rm3, sbCount, sbMic, sbSpeed, swDfw, swDow, swOsw, swOther, swRrw,
          swSbw, swTtf, swWlc, tvActiveMoodLight, tvCount, tvDir, tvFlow, tvMode, tvSound, tvSpeed);
    }
    // Runs only after a break. getResourceName turns the integer id into its full resource name,
    // of the form package:id/entry, so a missing tv_speed yields a message ending in id/tv_speed.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get either a binding with every field set or this exception, never a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
