/*
 * Collects the views of the activity_setting layout, whose root is a NestedScrollView, into final
 * public fields. These are ten buttons (two of them RadioButtons), a RadioGroup, a
 * ConstraintLayout, an AppCompatEditText, a YLCircleImageView, a RecyclerView and six TextViews.
 * inflate builds the tree unattached and passes it to bind. bind resolves all twenty-one children
 * by id, in alphabetical id order, and builds the holder only when every one is present. Callers
 * then read the fields directly, and getRoot returns the scroll view to set as content.
 */
package com.tordadex.ambientavto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.library.YLCircleImageView;
import com.tordadex.ambientavto.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The root is typed as NestedScrollView, so getRoot callers get that type without casting. The
   * layout's root element has to be that class for bind's cast to succeed.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * btnAutoId and btnManualId are RadioButtons, not plain Buttons. Each is looked up on its own
   * rather than reached through rgSelectId.
   */
  @NonNull
  public final RadioButton btnAutoId;

  @NonNull
  public final Button btnExitSetSubBox;

  @NonNull
  public final RadioButton btnManualId;

  @NonNull
  public final Button btnMatchCtrlBox;

  @NonNull
  public final Button btnOta;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSearchSubBox;

  @NonNull
  public final Button btnSetSubBox;

  @NonNull
  public final Button btnSetWorkId;

  @NonNull
  public final Button btnSwWorkMode;

  @NonNull
  public final ConstraintLayout clMainSet;

  /**
   * The AppCompatEditText is the only editable field in this holder. Text typed into the layout is
   * read through this reference.
   */
  @NonNull
  public final AppCompatEditText etWorkId;

  @NonNull
  public final YLCircleImageView ivSetBgHead;

  @NonNull
  public final RadioGroup rgSelectId;

  @NonNull
  public final RecyclerView rvSubBox;

  @NonNull
  public final TextView tvAiSet;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWorkId;

  /**
   * All twenty-two parameters are positional. Many share the type Button or TextView, so swapping
   * two of the same type in the call below still compiles but wires the fields to the wrong views.
   */
  private ActivitySettingBinding(@NonNull NestedScrollView rootView,
      @NonNull RadioButton btnAutoId, @NonNull Button btnExitSetSubBox,
      @NonNull RadioButton btnManualId, @NonNull Button btnMatchCtrlBox, @NonNull Button btnOta,
      @NonNull Button btnReset, @NonNull Button btnSearchSubBox, @NonNull Button btnSetSubBox,
      @NonNull Button btnSetWorkId, @NonNull Button btnSwWorkMode,
      @NonNull ConstraintLayout clMainSet, @NonNull AppCompatEditText etWorkId,
      @NonNull YLCircleImageView ivSetBgHead, @NonNull RadioGroup rgSelectId,
      @NonNull RecyclerView rvSubBox, @NonNull TextView tvAiSet, @NonNull TextView tvReset,
      @NonNull TextView tvStep2, @NonNull TextView tvStep3, @NonNull TextView tvVersion,
      @NonNull TextView tvWorkId) {
    this.rootView = rootView;
    this.btnAutoId = btnAutoId;
    this.btnExitSetSubBox = btnExitSetSubBox;
    this.btnManualId = btnManualId;
    this.btnMatchCtrlBox = btnMatchCtrlBox;
    this.btnOta = btnOta;
    this.btnReset = btnReset;
    this.btnSearchSubBox = btnSearchSubBox;
    this.btnSetSubBox = btnSetSubBox;
    this.btnSetWorkId = btnSetWorkId;
    this.btnSwWorkMode = btnSwWorkMode;
    this.clMainSet = clMainSet;
    this.etWorkId = etWorkId;
    this.ivSetBgHead = ivSetBgHead;
    this.rgSelectId = rgSelectId;
    this.rvSubBox = rvSubBox;
    this.tvAiSet = tvAiSet;
    this.tvReset = tvReset;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvVersion = tvVersion;
    this.tvWorkId = tvWorkId;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached. attachToParent only triggers the manual addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All lookups share this labelled block, so the first null stops the sequence and skips the
    // rest. Because the checks run in alphabetical id order, a layout missing both btn_ota and
    // tv_version reports btn_ota.
    missingId: {
      id = R.id.btn_auto_id;
      // The lookup result is assigned straight to the declared widget type. A view with the right
      // id but a different class fails at that assignment rather than being reported as missing.
      RadioButton btnAutoId = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoId == null) {
        break missingId;
      }

      id = R.id.btn_exit_set_sub_box;
      Button btnExitSetSubBox = ViewBindings.findChildViewById(rootView, id);
      if (btnExitSetSubBox == null) {
        break missingId;
      }

      id = R.id.btn_manual_id;
      RadioButton btnManualId = ViewBindings.findChildViewById(rootView, id);
      if (btnManualId == null) {
        break missingId;
      }

      id = R.id.btn_match_ctrl_box;
      Button btnMatchCtrlBox = ViewBindings.findChildViewById(rootView, id);
      if (btnMatchCtrlBox == null) {
        break missingId;
      }

      id = R.id.btn_ota;
      Button btnOta = ViewBindings.findChildViewById(rootView, id);
      if (btnOta == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_search_sub_box;
      Button btnSearchSubBox = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchSubBox == null) {
        break missingId;
      }

      id = R.id.btn_set_sub_box;
      Button btnSetSubBox = ViewBindings.findChildViewById(rootView, id);
      if (btnSetSubBox == null) {
        break missingId;
      }

      id = R.id.btn_set_work_id;
      Button btnSetWorkId = ViewBindings.findChildViewById(rootView, id);
      if (btnSetWorkId == null) {
        break missingId;
      }

      id = R.id.btn_sw_work_mode;
      Button btnSwWorkMode = ViewBindings.findChildViewById(rootView, id);
      if (btnSwWorkMode == null) {
        break missingId;
      }

      id = R.id.cl_main_set;
      ConstraintLayout clMainSet = ViewBindings.findChildViewById(rootView, id);
      if (clMainSet == null) {
        break missingId;
      }

      id = R.id.et_work_id;
      AppCompatEditText etWorkId = ViewBindings.findChildViewById(rootView, id);
      if (etWorkId == null) {
        break missingId;
      }

      id = R.id.iv_set_bg_head;
      YLCircleImageView ivSetBgHead = ViewBindings.findChildViewById(rootView, id);
      if (ivSetBgHead == null) {
        break missingId;
      }

      id = R.id.rg_select_id;
      RadioGroup rgSelectId = ViewBindings.findChildViewById(rootView, id);
      if (rgSelectId == null) {
        break missingId;
      }

      id = R.id.rv_sub_box;
      RecyclerView rvSubBox = ViewBindings.findChildViewById(rootView, id);
      if (rvSubBox == null) {
        break missingId;
      }

      id = R.id.tv_ai_set;
      TextView tvAiSet = ViewBindings.findChildViewById(rootView, id);
      if (tvAiSet == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_work_id;
      TextView tvWorkId = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkId == null) {
        break missingId;
      }

      // This is reached only after all twenty-one lookups return non-null. The cast requires the
      // root element to be a NestedScrollView.
      return new ActivitySettingBinding((NestedScrollView) rootView, btnAutoId, btnExitSetSubBox,
          btnManualId, btnMatchCtrlBox, btnOta, btnReset, btnSearchSubBox, btnSetSubBox,
          btnSetWorkId, btnSwWorkMode, clMainSet, etWorkId, ivSetBgHead, rgSelectId, rvSubBox,
          tvAiSet, tvReset, tvStep2, tvStep3, tvVersion, tvWorkId);
    }
    // id still holds the last id assigned before the break, so the message names exactly the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
