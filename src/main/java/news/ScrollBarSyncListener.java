/*
 * Moves the FSScrollBar thumb in step with horizontal scrolling, shifting both edges of thumbRect
 * by dx times moveY so the thumb keeps its width.
 */
package news;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.app.widget.FSScrollBar;

public final class ScrollBarSyncListener extends RecyclerView.OnScrollListener {

    public final ScrollBarLayoutListener layoutListener;

    public ScrollBarSyncListener(ScrollBarLayoutListener layoutListener) {

        this.layoutListener = layoutListener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

        super.onScrolled(recyclerView, dx, dy);

        // Vertical-only scrolls report dx 0 and skip the redraw; with moveY 0.05, a dx of 40 moves
        // the thumb 2 px.
        if (dx != 0) {
            FSScrollBar scrollBar = layoutListener.scrollBar;
            float moveX = scrollBar.moveY * dx;
            RectF rectF = scrollBar.thumbRect;
            rectF.left += moveX;
            rectF.right += moveX;
            scrollBar.invalidate();
        }
    }
}
