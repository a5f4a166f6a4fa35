/*
 * Wraps the pop-up sound layout, a LinearLayout root holding one SeekBar, in a typed holder. Both
 * inflate overloads create the view without attaching it, add it to the parent only when asked,
 * then pass it to bind. bind looks up the seek bar and throws if it is absent, so a returned
 * binding always has both views set.
 */
package com.tordadex.ambientavto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordadex.ambientavto.R;

public final class MusciPopSoundLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar musciSoundSeekBar;

  private MusciPopSoundLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar musciSoundSeekBar) {
    this.rootView = rootView;
    this.musciSoundSeekBar = musciSoundSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusciPopSoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusciPopSoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so its LayoutParams apply to the root, while attaching is done
    // separately just below.
    View root = inflater.inflate(R.layout.musci_pop_sound_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusciPopSoundLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump out with id still holding the missing ID, so
    // the exception can name it.
    missingId: {
      id = R.id.musci_sound_seekBar;
      SeekBar musciSoundSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (musciSoundSeekBar == null) {
        break missingId;
      }

      // The cast requires the given view to be a LinearLayout; any other root throws
      // ClassCastException.
      return new MusciPopSoundLayoutBinding((LinearLayout) rootView, musciSoundSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
