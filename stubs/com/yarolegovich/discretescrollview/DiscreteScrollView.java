// Stands in for DiscreteScrollView of com.yarolegovich:discrete-scrollview, which is not served here:
// a horizontal RecyclerView that snaps one item at a time to its centre, with only the members this
// app calls.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DiscreteScrollView extends RecyclerView {

    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<ScrollStateChangeListener> scrollStateChangeListeners = new ArrayList<>();
    private final List<OnItemChangedListener> onItemChangedListeners = new ArrayList<>();
    private DiscreteScrollItemTransformer itemTransformer;
    private int transitionTimeMillis = 150;
    private int currentItem = NO_POSITION;
    private boolean scrolling;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
                LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                        // Brings the item's centre to the centre of the list.
                        return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
                    }

                    @Override
                    protected int calculateTimeForScrolling(int dx) {
                        // One item width takes transitionTimeMillis.
                        return (int) Math.ceil(Math.abs(dx) * transitionTimeMillis / (float) itemWidth());
                    }
                };
                scroller.setTargetPosition(position);
                startSmoothScroll(scroller);
            }
        };
        // This stub does not override setLayoutManager, so another layout manager can replace this
        // one and the methods here would go on using the old one; the library throws when any
        // layout manager other than its own is set.
        setLayoutManager(layoutManager);
        setClipToPadding(false);
        snapHelper.attachToRecyclerView(this);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformation();
    }

    public void setItemTransitionTimeMillis(int millis) {
        transitionTimeMillis = millis;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        onItemChangedListeners.add(listener);
    }

    public void addScrollStateChangeListener(ScrollStateChangeListener<?> listener) {
        scrollStateChangeListeners.add(listener);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Side padding of half the free space lets the first and last items reach the centre.
        View child = getChildAt(0);
        if (child != null && child.getWidth() > 0) {
            int side = Math.max(0, (getWidth() - child.getWidth()) / 2);
            if (getPaddingLeft() != side || getPaddingRight() != side) {
                // Lays out again with the padding, keeping the current item (before the first
                // pass set one: the first item shown) in the centre.
                int position = currentItem != NO_POSITION
                        ? currentItem : layoutManager.findFirstVisibleItemPosition();
                // This overwrites any left or right padding set on the view, using half the space
                // left beside the first child; the library's own layout manager centres items
                // without changing the view's padding.
                setPadding(side, getPaddingTop(), side, getPaddingBottom());
                layoutManager.scrollToPosition(position);
                super.onLayout(changed, l, t, r, b);
            }
        }
        applyItemTransformation();
        if (getScrollState() == SCROLL_STATE_IDLE) {
            updateCurrentItem();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            View snapView = snapHelper.findSnapView(layoutManager);
            int position = snapView == null ? NO_POSITION : getChildAdapterPosition(snapView);
            ViewHolder holder = snapView == null ? null : getChildViewHolder(snapView);
            for (ScrollStateChangeListener listener : new ArrayList<>(scrollStateChangeListeners)) {
                listener.onScrollEnd(holder, position);
            }
            updateCurrentItem();
        } else if (!scrolling) {
            ViewHolder holder = findViewHolderForAdapterPosition(currentItem);
            for (ScrollStateChangeListener listener : new ArrayList<>(scrollStateChangeListeners)) {
                listener.onScrollStart(holder, currentItem);
            }
        }
        scrolling = state != SCROLL_STATE_IDLE;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyItemTransformation();
        if (!scrolling || currentItem == NO_POSITION) {
            return;
        }
        ViewHolder currentHolder = findViewHolderForAdapterPosition(currentItem);
        if (currentHolder == null) {
            return;
        }
        // Offset of the current item from the centre, in item widths: positive when the next
        // item approaches, negative for the previous one.
        float position = Math.max(-1f, Math.min(1f, -centreOffset(currentHolder.itemView)));
        int newPosition = position > 0 ? currentItem + 1 : currentItem - 1;
        if (getAdapter() == null || newPosition < 0 || newPosition >= getAdapter().getItemCount()) {
            return;
        }
        ViewHolder newHolder = findViewHolderForAdapterPosition(newPosition);
        for (ScrollStateChangeListener listener : new ArrayList<>(scrollStateChangeListeners)) {
            listener.onScroll(position, currentItem, newPosition, currentHolder, newHolder);
        }
    }

    private void updateCurrentItem() {
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int position = getChildAdapterPosition(snapView);
        if (position != NO_POSITION && position != currentItem) {
            currentItem = position;
            ViewHolder holder = getChildViewHolder(snapView);
            for (OnItemChangedListener listener : new ArrayList<>(onItemChangedListeners)) {
                listener.onCurrentItemChanged(holder, position);
            }
        }
    }

    private void applyItemTransformation() {
        if (itemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, centreOffset(child))));
        }
    }

    private float centreOffset(View child) {
        float childCentre = child.getLeft() + child.getTranslationX() + child.getWidth() / 2f;
        return (childCentre - getWidth() / 2f) / itemWidth();
    }

    private int itemWidth() {
        View child = getChildAt(0);
        return child != null && child.getWidth() > 0 ? child.getWidth() : Math.max(1, getWidth());
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {

        void onScrollStart(T currentItemHolder, int adapterPosition);

        void onScrollEnd(T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                      T currentHolder, T newCurrent);
    }

    public interface OnItemChangedListener<T extends ViewHolder> {

        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }
}
