// Replacement for the BaseRecyclerViewAdapterHelper library's BaseViewHolder, written for this
// project: a row holder with chainable setters and a set of child views that report clicks.
package com.chad.library.adapter.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final Set<Integer> childClickViewIds = new LinkedHashSet<>();

    public BaseViewHolder(@NonNull View view) {
        super(view);
    }

    /**
     * Registers child views whose taps go to SimpleClickListener.onItemChildClick (and long presses
     * to onItemChildLongClick) instead of the row's item callbacks. The views are made clickable,
     * so a tap on them is not also a click on the row.
     */
    public BaseViewHolder addOnClickListener(@IdRes int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
            View view = itemView.findViewById(id);
            if (view != null) {
                view.setClickable(true);
            }
        }
        return this;
    }

    /** Ids registered with addOnClickListener, in registration order. */
    public Set<Integer> getChildClickViewIds() {
        return Collections.unmodifiableSet(childClickViewIds);
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        TextView view = itemView.findViewById(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setImageDrawable(@IdRes int viewId, Drawable drawable) {
        ImageView view = itemView.findViewById(viewId);
        view.setImageDrawable(drawable);
        return this;
    }
}
