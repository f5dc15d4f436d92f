/*
 * On each global layout, measures a horizontally scrolling RecyclerView and, once its content is
 * wider than the view, sets up the FSScrollBar thumb. downX holds the scroll range, downY the
 * visible width, moveY the thumb travel per content pixel and moveX the thumb length. It then
 * unregisters itself and adds a ScrollBarSyncListener.
 */
package news;

import android.graphics.RectF;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.zy.app.widget.FSScrollBar;

public final class ScrollBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final FSScrollBar scrollBar;

    public final RecyclerView recyclerView;

    public ScrollBarLayoutListener(FSScrollBar scrollBar, RecyclerView recyclerView) {

        this.scrollBar = scrollBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onGlobalLayout() {

        scrollBar.downX = recyclerView.computeHorizontalScrollRange();
        scrollBar.downY = recyclerView.getWidth();

        // While the content fits, showBar stays false and this listener stays registered to retry
        // on later layouts. Removing it right after setup means the scroll listener is added only
        // once.
        scrollBar.showBar = scrollBar.downX > scrollBar.downY;
        if (scrollBar.showBar) {
            //超出一屏时计算滚动条
            scrollBar.moveY = scrollBar.barWidth / scrollBar.downX;
            scrollBar.moveX = scrollBar.downY / scrollBar.downX * scrollBar.barWidth;
            scrollBar.thumbRect = new RectF(0, 0, scrollBar.moveX, scrollBar.barHeight);
            scrollBar.invalidate();
            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            recyclerView.addOnScrollListener(new ScrollBarSyncListener(this));
        }
    }
}
