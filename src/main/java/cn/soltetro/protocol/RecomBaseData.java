package cn.soltetro.protocol;

import android.view.View;

/**
 * Base of the rows of a feed list (CommonListAdapter): the row kind is {@link #type}, which picks
 * the row layout in ItemViewFactory; {@link #hasDivid} says whether a divider line follows it.
 */
public class RecomBaseData extends GeneralBaseData {
    private static final long serialVersionUID = 1L;
    public boolean hasDivid = true;
    /** Set on rows shown in the home feed. */
    public boolean isShowInHomePage = false;

    /** A click on the row opens what the item names. */
    public void OnClick(View view) {
        onClick(view);
    }
}
