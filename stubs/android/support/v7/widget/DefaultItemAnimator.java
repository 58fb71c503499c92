// Stand-in for the old support library's DefaultItemAnimator: the RecyclerView stand-in moves no items, so it animates nothing.
package android.support.v7.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
