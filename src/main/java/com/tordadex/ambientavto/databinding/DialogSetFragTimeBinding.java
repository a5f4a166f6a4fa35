/*
 * Binds the dialog_set_frag_time layout, whose ConstraintLayout root holds two StringScrollPicker
 * views, four Guidelines, six TextViews and one plain View. bind looks up these thirteen children
 * in a fixed order. It either returns a binding holding each of them or throws a
 * NullPointerException naming the first id it could not find. The inflate overloads only inflate
 * the layout and delegate to bind, so every binding passes the same checks.
 */
package com.tordadex.ambientavto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordadex.ambientavto.R;
import com.tordadex.ambientavto.ui.customView.StringScrollPicker;

public final class DialogSetFragTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnCancel and btnOk are typed TextView; bind assigns whatever view sits at those ids to a
   * TextView variable, so the layout element must be a TextView or a subclass, else the assignment
   * throws ClassCastException.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  /**
   * Guidelines are invisible ConstraintLayout positioning helpers; bind requires them just like
   * the visible views.
   */
  @NonNull
  public final Guideline glV15;

  @NonNull
  public final Guideline glV40;

  @NonNull
  public final Guideline glV65;

  @NonNull
  public final Guideline glV90;

  @NonNull
  public final StringScrollPicker sspIntSec;

  @NonNull
  public final StringScrollPicker sspWorkSec;

  @NonNull
  public final TextView tvEvery;

  @NonNull
  public final TextView tvSec1;

  @NonNull
  public final TextView tvSec2;

  @NonNull
  public final TextView tvWork;

  /**
   * v1 is typed plain View, so any view class at that id satisfies bind.
   */
  @NonNull
  public final View v1;

  /**
   * Only bind calls this constructor, and only after every lookup returned non-null, which is what
   * backs the NonNull annotations on the fields.
   */
  private DialogSetFragTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull Guideline glV15,
      @NonNull Guideline glV40, @NonNull Guideline glV65, @NonNull Guideline glV90,
      @NonNull StringScrollPicker sspIntSec, @NonNull StringScrollPicker sspWorkSec,
      @NonNull TextView tvEvery, @NonNull TextView tvSec1, @NonNull TextView tvSec2,
      @NonNull TextView tvWork, @NonNull View v1) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.glV15 = glV15;
    this.glV40 = glV40;
    this.glV65 = glV65;
    this.glV90 = glV90;
    this.sspIntSec = sspIntSec;
    this.sspWorkSec = sspWorkSec;
    this.tvEvery = tvEvery;
    this.tvSec1 = tvSec1;
    this.tvSec2 = tvSec2;
    this.tvWork = tvWork;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetFragTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetFragTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent set layout params without attaching;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_set_frag_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetFragTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before looking it up, so a break leaves id at the view that was
    // missing: if gl_v40 is absent, btn_cancel, btn_ok and gl_v15 are found, id holds R.id.gl_v40,
    // and the later lookups never run.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.gl_v15;
      Guideline glV15 = ViewBindings.findChildViewById(rootView, id);
      if (glV15 == null) {
        break missingId;
      }

      id = R.id.gl_v40;
      Guideline glV40 = ViewBindings.findChildViewById(rootView, id);
      if (glV40 == null) {
        break missingId;
      }

      id = R.id.gl_v65;
      Guideline glV65 = ViewBindings.findChildViewById(rootView, id);
      if (glV65 == null) {
        break missingId;
      }

      id = R.id.gl_v90;
      Guideline glV90 = ViewBindings.findChildViewById(rootView, id);
      if (glV90 == null) {
        break missingId;
      }

      id = R.id.ssp_int_sec;
      StringScrollPicker sspIntSec = ViewBindings.findChildViewById(rootView, id);
      if (sspIntSec == null) {
        break missingId;
      }

      id = R.id.ssp_work_sec;
      StringScrollPicker sspWorkSec = ViewBindings.findChildViewById(rootView, id);
      if (sspWorkSec == null) {
        break missingId;
      }

      id = R.id.tv_every;
      TextView tvEvery = ViewBindings.findChildViewById(rootView, id);
      if (tvEvery == null) {
        break missingId;
      }

      id = R.id.tv_sec1;
      TextView tvSec1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSec1 == null) {
        break missingId;
      }

      id = R.id.tv_sec2;
      TextView tvSec2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSec2 == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogSetFragTimeBinding((ConstraintLayout) rootView, btnCancel, btnOk, glV15,
          glV40, glV65, glV90, sspIntSec, sspWorkSec, tvEvery, tvSec1, tvSec2, tvWork, v1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
