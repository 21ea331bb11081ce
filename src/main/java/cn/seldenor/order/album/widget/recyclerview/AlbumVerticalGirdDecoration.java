/*
 * Draws a divider drawable around the cells of a RecyclerView grid and reserves room for it.
 * getItemOffsets takes the item's layout position, the span count and the adapter's item count,
 * and classifies the item as first row, last row and/or last column. It then picks insets from
 * those flags. onDraw paints the divider along the bottom and right edge of every child currently
 * laid out.
 */
package cn.seldenor.order.album.widget.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AlbumVerticalGirdDecoration extends RecyclerView.ItemDecoration {

    public Drawable divider;

    public AlbumVerticalGirdDecoration(Drawable divider) {
        this.divider = divider;
    }

    /**
     * 获取列数
     */
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = 1;
        // Any layout manager that is not a GridLayoutManager, including none, counts as one
        // column.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }


    /**
     * 判断是否是第一行
     */
    private boolean isFirstRaw(int pos, int spanCount) {
        // Positions are zero-based, so with 3 columns positions 0, 1 and 2 form the first row.
        return pos < spanCount;
    }

    /**
     * 判断是否是最后一行
     */
    private boolean isLastRaw(int pos, int spanCount, int childCount) {
        // With one column, only the final item is in the last row.
        if (spanCount == 1) {
            return (pos == childCount - 1);
        }
        int lastCount = childCount % spanCount;
        // Number of rows. With 10 items and 3 columns, lastCount is 1, so lastRawCount is (10 - 1)
        // / 3 + 1 = 4.
        int lastRawCount = (childCount - lastCount) / spanCount + (lastCount > 0 ? 1 : 0);
        // One-based row of pos. Pos 9 gives (10 - 1) / 3 + 1 = 4, which matches the last row. Pos
        // 8 gives 9 / 3 = 3.
        int rawIndex = (pos + 1) % spanCount == 0 ? (pos + 1) / spanCount : (pos + 1 - (pos + 1) % spanCount) / spanCount + 1;
        if (lastRawCount == rawIndex) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是最后一列
     */
    private boolean isLastColumn(int pos, int spanCount) {
        if (spanCount == 1) {
            return true;
        }
        // Assumes items fill rows in order with no spanning; with 3 columns, positions 2, 5 and 8
        // end a row.
        return (pos + 1) % spanCount == 0;
    }

    /**
     * 绘制水平线
     */
    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            int left = childView.getLeft();
            int top = childView.getBottom();

            int right = childView.getRight();
            // A strip under the child's bottom edge, as wide as the child and as tall as the
            // divider's intrinsic height.
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    /**
     * 绘制垂直线
     */
    public void drawVertical(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            int left = childView.getRight();
            int top = childView.getTop();
            // A strip right of the child's right edge, as tall as the child and as wide as the
            // divider's intrinsic width.
            int right = left + divider.getIntrinsicWidth();
            int bottom = childView.getBottom();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Both passes run over every attached child, so corners where strips meet are painted
        // twice.
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildLayoutPosition(view);
        int spanCount = getSpanCount(parent);
        // Uses the adapter's full item count, not the attached children, so last-row detection
        // works for items scrolled off screen.
        int childCount = parent.getAdapter().getItemCount();
        boolean isLastRow = isLastRaw(pos, spanCount, childCount);
        boolean isLastColumn = isLastColumn(pos, spanCount);

        // On Lollipop and later, every item gets a left inset of the divider width and a bottom
        // inset of its height. First-row items also get a top inset and last-column items a right
        // inset, which frames the whole grid. Before Lollipop, items get only right and bottom
        // insets; last-column items drop the right inset and last-row items drop the bottom inset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            boolean isFirstRow = isFirstRaw(pos, spanCount);
            if (isFirstRow && isLastColumn) {
                outRect.set(divider.getIntrinsicWidth(), divider.getIntrinsicHeight(), divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
            } else if (isFirstRow) {
                outRect.set(divider.getIntrinsicWidth(), divider.getIntrinsicHeight(), 0, divider.getIntrinsicHeight());
            } else if (isLastRow && isLastColumn) {
                outRect.set(divider.getIntrinsicWidth(), 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
            } else if (isLastRow) {
                outRect.set(divider.getIntrinsicWidth(), 0, 0, divider.getIntrinsicHeight());
            } else if (isLastColumn) {
                outRect.set(divider.getIntrinsicWidth(), 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
            } else {
                outRect.set(divider.getIntrinsicWidth(), 0, 0, divider.getIntrinsicHeight());
            }
        } else {
            if (isLastRow && isLastColumn) {
                outRect.set(0, 0, 0, 0);
            } else if (isLastRow) {
                outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
            } else if (isLastColumn) {
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
            }
        }
    }
}
