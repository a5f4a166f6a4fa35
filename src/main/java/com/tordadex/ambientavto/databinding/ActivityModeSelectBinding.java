/*
 * Binds the activity_mode_select layout's views to final fields: a button, a back button, a
 * WheelView, and the root RelativeLayout, which is also offered as container. inflate creates the
 * tree without attaching it and routes it through bind. bind checks btn, then btn_back, then
 * wheelview by id, and throws naming the first id it cannot find.
 */
package com.tordadex.ambientavto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.tordadex.ambientavto.R;

public final class ActivityModeSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final WheelView wheelview;

  private ActivityModeSelectBinding(@NonNull RelativeLayout rootView, @NonNull Button btn,
      @NonNull Button btnBack, @NonNull RelativeLayout container, @NonNull WheelView wheelview) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnBack = btnBack;
    this.container = container;
    this.wheelview = wheelview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by adding the view after inflation. When it is true, parent has
    // to be non-null.
    View root = inflater.inflate(R.layout.activity_mode_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModeSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block turns every missing view into a jump past the constructor. For example, a
    // layout lacking wheelview ends here with id equal to R.id.wheelview.
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // container needs no lookup because it is the root itself cast to RelativeLayout, the same
      // object getRoot returns.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.wheelview;
      WheelView wheelview = ViewBindings.findChildViewById(rootView, id);
      if (wheelview == null) {
        break missingId;
      }

      return new ActivityModeSelectBinding((RelativeLayout) rootView, btn, btnBack, container,
          wheelview);
    }
    // getResourceName converts the numeric id into its resource name, so the NullPointerException
    // message identifies the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
