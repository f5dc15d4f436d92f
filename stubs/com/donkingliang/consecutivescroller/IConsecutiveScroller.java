// Stand-in for ConsecutiveScroller (io.github.donkingliang:consecutivescroller), not served by the registry:
// a child that tells the layout which inner view scrolls.
package com.donkingliang.consecutivescroller;

import android.view.View;

import java.util.List;

public interface IConsecutiveScroller {
    View getCurrentScrollerView();

    List<View> getScrolledViews();
}
