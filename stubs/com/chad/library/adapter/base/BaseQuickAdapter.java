// Replacement for the BaseRecyclerViewAdapterHelper library's BaseQuickAdapter, written for this
// project: a RecyclerView adapter over a list that binds rows through convert().
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items, used as given (not copied): changes to the list show after a
 * notify call. Row views are inflated from {@link #getLayoutResId(int)} and bound by
 * {@link #convert}.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /** Rows slide in from the right edge of the list. */
    public static final int SLIDEIN_RIGHT = 5;
    private static final long SLIDE_IN_DURATION_MS = 300;

    /** Context of the RecyclerView, set when the first row is created. */
    protected Context mContext;
    protected List<T> mData;

    private OnItemClickListener onItemClickListener;
    private boolean slideIn = false;
    /** Highest layout position that has already been animated. */
    private int lastAnimatedPosition = -1;

    /** Called for a click on a row's itemView. */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    protected BaseQuickAdapter(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
    }

    /** Fills a row's views from its item. */
    protected abstract void convert(K helper, T item);

    /** Layout of the rows of the given view type. */
    @LayoutRes
    protected abstract int getLayoutResId(int viewType);

    /**
     * Turns on the load animation. Only {@link #SLIDEIN_RIGHT} exists: each position slides in
     * from the right ({@value #SLIDE_IN_DURATION_MS} ms, translationX from the list's width to 0)
     * the first time a row for it is attached.
     */
    public void openLoadAnimation(int animationType) {
        // Any other type turns the animation off in this stub. The library also has alpha, scale,
        // bottom and left slide-in types and turns animation on for them.
        slideIn = animationType == SLIDEIN_RIGHT;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(getLayoutResId(viewType), parent, false);
        // This stub always builds a plain BaseViewHolder, so K must be BaseViewHolder itself; the
        // library creates a subclass given as K by reflection.
        @SuppressWarnings("unchecked")
        K holder = (K) new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getLayoutPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (slideIn && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            View row = holder.itemView;
            float from = row.getParent() instanceof View
                    ? ((View) row.getParent()).getWidth() : row.getWidth();
            ObjectAnimator animator = ObjectAnimator.ofFloat(row, View.TRANSLATION_X, from, 0f);
            animator.setDuration(SLIDE_IN_DURATION_MS);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
        }
    }
}
