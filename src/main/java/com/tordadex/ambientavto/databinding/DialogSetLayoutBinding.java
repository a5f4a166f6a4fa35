/*
 * Binds the dialog_set_layout layout, a LinearLayout root with four Buttons: about, btnCancel,
 * firmwareUpdate and fragOriginalCarOpen. bind looks them up in that order and builds the binding
 * only when all four are found. Otherwise it throws a NullPointerException that names the first
 * missing id; both inflate overloads delegate to bind.
 */
package com.tordadex.ambientavto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordadex.ambientavto.R;

public final class DialogSetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button about;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button firmwareUpdate;

  @NonNull
  public final Button fragOriginalCarOpen;

  private DialogSetLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button about,
      @NonNull Button btnCancel, @NonNull Button firmwareUpdate,
      @NonNull Button fragOriginalCarOpen) {
    this.rootView = rootView;
    this.about = about;
    this.btnCancel = btnCancel;
    this.firmwareUpdate = firmwareUpdate;
    this.fragOriginalCarOpen = fragOriginalCarOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching is decided below; parent, if given, still sets the
    // root's layout params.
    View root = inflater.inflate(R.layout.dialog_set_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so leaving this block by break reports that view: with
    // firmware_update missing, about and btn_cancel succeed and the message names firmware_update.
    missingId: {
      id = R.id.about;
      Button about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.firmware_update;
      Button firmwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdate == null) {
        break missingId;
      }

      id = R.id.frag_original_car_open;
      Button fragOriginalCarOpen = ViewBindings.findChildViewById(rootView, id);
      if (fragOriginalCarOpen == null) {
        break missingId;
      }

      // Every child was found by now; the cast requires the root to be a LinearLayout, or
      // ClassCastException is thrown.
      return new DialogSetLayoutBinding((LinearLayout) rootView, about, btnCancel, firmwareUpdate,
          fragOriginalCarOpen);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
