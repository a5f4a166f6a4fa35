/*
 * Gives typed access to a music list item, with a RelativeLayout root, a text view and two
 * LinearLayouts. inflate builds the view and optionally attaches it to the parent, then bind
 * checks the three child views in a fixed order. bind either returns a binding with every field
 * set or throws an exception that names the first ID it could not find.
 */
package com.tordadex.ambientavto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordadex.ambientavto.R;

public final class MusicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemMusic;

  @NonNull
  public final TextView itemTextMusic;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  private MusicItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemMusic,
      @NonNull TextView itemTextMusic, @NonNull LinearLayout line1, @NonNull LinearLayout line2) {
    this.rootView = rootView;
    this.itemMusic = itemMusic;
    this.itemTextMusic = itemTextMusic;
    this.line1 = line1;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's LayoutParams, because attaching happens below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // itemMusic is the root itself rather than a looked-up child, so rootView and itemMusic hold
      // the same object.
      RelativeLayout itemMusic = (RelativeLayout) rootView;
      id = R.id.item_text_music;
      // The lookups run in the order text, line1, line2, and the first null breaks out. If both
      // line views are missing, only line1 is named in the error.
      TextView itemTextMusic = ViewBindings.findChildViewById(rootView, id);
      if (itemTextMusic == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The second cast repeats the first one, so a root that is not a RelativeLayout has already
      // thrown ClassCastException at itemMusic.
      return new MusicItemBinding((RelativeLayout) rootView, itemMusic, itemTextMusic, line1,
          line2);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
