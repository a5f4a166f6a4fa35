/*
 * Gives typed access to a color tip sample layout, with a LinearLayout root, three RelativeLayouts
 * and six buttons. inflate creates the view and optionally adds it to the parent, then bind finds
 * every child by ID. bind returns a binding only when all nine views are found, and otherwise
 * throws an exception naming the first missing ID.
 */
package com.tordadex.ambientavto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordadex.ambientavto.R;

public final class SampleColorTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * b, g and r are RelativeLayouts found under the IDs b, g and r. They are looked up as separate
   * children, not taken from the root.
   */
  @NonNull
  public final RelativeLayout b;

  /**
   * The three btn_ IDs map to btnB1, btnG1, btnR1 and btnR2, while the button_ IDs map to buttonB2
   * and buttonG2. The field names follow the ID spelling, so renaming an ID renames its field.
   */
  @NonNull
  public final Button btnB1;

  @NonNull
  public final Button btnG1;

  @NonNull
  public final Button btnR1;

  @NonNull
  public final Button btnR2;

  @NonNull
  public final Button buttonB2;

  @NonNull
  public final Button buttonG2;

  @NonNull
  public final RelativeLayout g;

  @NonNull
  public final RelativeLayout r;

  private SampleColorTipBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout b,
      @NonNull Button btnB1, @NonNull Button btnG1, @NonNull Button btnR1, @NonNull Button btnR2,
      @NonNull Button buttonB2, @NonNull Button buttonG2, @NonNull RelativeLayout g,
      @NonNull RelativeLayout r) {
    this.rootView = rootView;
    this.b = b;
    this.btnB1 = btnB1;
    this.btnG1 = btnG1;
    this.btnR1 = btnR1;
    this.btnR2 = btnR2;
    this.buttonB2 = buttonB2;
    this.buttonG2 = buttonG2;
    this.g = g;
    this.r = r;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleColorTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleColorTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves LayoutParams here, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.sample_color_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleColorTipBinding bind(@NonNull View rootView) {
    int id;
    // There are nine lookups in the order b, btn_b1, btn_g1, btn_r1, btn_r2, button_b2, button_g2,
    // g, r. id always holds the last ID tried, so if btn_g1 is missing the message names btn_g1
    // even when later views are missing too.
    missingId: {
      id = R.id.b;
      RelativeLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.btn_b1;
      Button btnB1 = ViewBindings.findChildViewById(rootView, id);
      if (btnB1 == null) {
        break missingId;
      }

      id = R.id.btn_g1;
      Button btnG1 = ViewBindings.findChildViewById(rootView, id);
      if (btnG1 == null) {
        break missingId;
      }

      id = R.id.btn_r1;
      Button btnR1 = ViewBindings.findChildViewById(rootView, id);
      if (btnR1 == null) {
        break missingId;
      }

      id = R.id.btn_r2;
      Button btnR2 = ViewBindings.findChildViewById(rootView, id);
      if (btnR2 == null) {
        break missingId;
      }

      id = R.id.button_b2;
      Button buttonB2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonB2 == null) {
        break missingId;
      }

      id = R.id.button_g2;
      Button buttonG2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonG2 == null) {
        break missingId;
      }

      id = R.id.g;
      RelativeLayout g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.r;
      RelativeLayout r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a LinearLayout
      // therefore throws ClassCastException, not the missing-view exception.
      return new SampleColorTipBinding((LinearLayout) rootView, b, btnB1, btnG1, btnR1, btnR2,
          buttonB2, buttonG2, g, r);
    }
    // The numeric ID is converted to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
