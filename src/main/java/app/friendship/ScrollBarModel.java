/*
 * Epoxy model group that, after the normal group bind, links the FSScrollBar and RecyclerView in
 * its layout through a ScrollBarLayoutListener on the RecyclerView's global layout events.
 */
package app.friendship;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;
import com.airbnb.epoxy.ModelGroupHolder;
import com.zy.app.R;
import com.zy.app.widget.FSScrollBar;

import news.ScrollBarLayoutListener;

public final class ScrollBarModel extends EpoxyModelGroup {
    public ScrollBarModel(int layoutRes, EpoxyModel[] models) {
        super(layoutRes, models);
    }

    @Override // com.airbnb.epoxy.EpoxyModelGroup, com.airbnb.epoxy.EpoxyModel
    public final void bind(ModelGroupHolder modelGroupHolder) {
        super.bind(modelGroupHolder);
        // Both ids must exist in the layout given as layoutRes, otherwise these lookups return
        // null and the next lines fail.
        FSScrollBar scrollBar = (FSScrollBar) modelGroupHolder.getRootView().findViewById(R.id.fs_scrollbar);
        RecyclerView recyclerView = (RecyclerView) modelGroupHolder.getRootView().findViewById(R.id.recycler_view);
        // Attach the layout listener only once per scroll bar
        if (!scrollBar.enabled) {
            // Set before registering, so a reused holder skips this on later binds.
            scrollBar.enabled = true;
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollBarLayoutListener(scrollBar, recyclerView));
        }
    }
}
