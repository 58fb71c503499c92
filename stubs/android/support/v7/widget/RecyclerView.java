// Stand-in for the old support library's RecyclerView (no registry here serves it): only what PicSeL calls.
// When it lays out, it makes and binds one view holder for each adapter item it has not shown yet, places them
// in lines as its layout manager says, scrolls along that direction when dragged, and first hands every touch
// to its item touch listeners.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    private Adapter adapter;
    private LayoutManager layout;
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private OnItemTouchListener activeListener;
    private final int touchSlop;
    private float lastTouch;
    private int contentLength;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        requestLayout();
    }

    // items are laid out once and never move here, so there is nothing to animate
    public void setItemAnimator(ItemAnimator animator) {
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        requestLayout();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public View findChildViewUnder(float x, float y) {
        x += getScrollX();
        y += getScrollY();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    public int getChildPosition(View child) {
        return indexOfChild(child);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (adapter == null || layout == null) {
            return;
        }
        // Makes and binds a holder for every adapter item at once, always with view type 0, unlike
        // the library's RecyclerView, which fills only the visible area, recycles holders and
        // passes getItemViewType.
        while (getChildCount() < adapter.getItemCount()) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, getChildCount());
            addViewInLayout(holder.itemView, -1, holder.itemView.getLayoutParams(), true);
        }
        boolean vertical = layout.isVertical();
        int across = MeasureSpec.makeMeasureSpec(
                (vertical ? getMeasuredWidth() : getMeasuredHeight()) / layout.spanCount, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = vertical ? child.getLayoutParams().height : child.getLayoutParams().width;
            int along = size >= 0 ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(vertical ? across : along, vertical ? along : across);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layout == null) {
            return;
        }
        boolean vertical = layout.isVertical();
        int span = layout.spanCount;
        // The span width ignores padding, which the library's layout managers take off.
        int across = (vertical ? r - l : b - t) / span;
        int along = 0;
        int line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int x = vertical ? (i % span) * across : along;
            int y = vertical ? along : (i % span) * across;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            line = Math.max(line, vertical ? child.getMeasuredHeight() : child.getMeasuredWidth());
            if (i % span == span - 1 || i == getChildCount() - 1) {
                along += line;
                line = 0;
            }
        }
        contentLength = along;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activeListener = null;
        }
        if (activeListener != null) {
            activeListener.onTouchEvent(this, e);
            return true;
        }
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, e)) {
                activeListener = listener;
                return true;
            }
        }
        return super.dispatchTouchEvent(e);
    }

    // a drag along the list is a scroll, taken over from the item it began on
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouch = along(e);
        }
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(along(e) - lastTouch) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && layout != null) {
            boolean vertical = layout.isVertical();
            int offset = (vertical ? getScrollY() : getScrollX()) + Math.round(lastTouch - along(e));
            offset = Math.max(0, Math.min(offset, contentLength - (vertical ? getHeight() : getWidth())));
            // Moves the whole view with scrollTo, whereas the library's RecyclerView ignores
            // scrollTo and shifts its children instead, so child positions here stay fixed while
            // scrolling.
            scrollTo(vertical ? 0 : offset, vertical ? offset : 0);
        }
        lastTouch = along(e);
        return true;
    }

    private float along(MotionEvent e) {
        return layout != null && !layout.isVertical() ? e.getX() : e.getY();
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        int orientation = LinearLayoutManager.VERTICAL;
        int spanCount = 1;

        boolean isVertical() {
            return orientation == LinearLayoutManager.VERTICAL;
        }
    }

    public abstract static class ItemAnimator {
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }
}
