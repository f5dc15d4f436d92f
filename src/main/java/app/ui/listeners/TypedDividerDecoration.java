/*
 * A line divider decoration that decides for each row whether to skip its divider, using a mode
 * fixed at construction. Some modes go by adapter position and the rest by the row's data binding
 * type.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dq.base.widget.itemdecoration.LineDividerItemDecoration;
import com.zy.app.databinding.EdbMyHistoryDateBinding;
import com.zy.app.databinding.EdbNewsClassBinding;
import com.zy.app.databinding.EdbNewsSmallCardBinding;
import com.zy.app.databinding.EdbTransSceneBinding;

/**
 * 按类型决定是否跳过绘制分割线的divider
 */
public final class TypedDividerDecoration extends LineDividerItemDecoration {

    /**
     * mode picks which rows skip the divider. orientation and showBottomDivider are handed on to
     * the base class unchanged.
     */
    public TypedDividerDecoration(Context context, int orientation, int mode, boolean showBottomDivider) {
        super(context, orientation, showBottomDivider);
        this.mode = mode;
    }

    /**
     * Returns true to skip. Modes 0 and 1 skip only the row at adapter position 0, mode 2 skips
     * news class or small card rows, mode 3 skips history date rows, and any other mode skips
     * trans scene rows. A view with no binding matches none of these, so it keeps its divider.
     */
    @Override
    public final boolean skipDrawDividerLine(RecyclerView recyclerView, View view, View childView) {
        switch (mode) {
            case 0: {
                // getChildAdapterPosition returns NO_POSITION (-1) for a view without a known
                // position, so such a view keeps its divider.
                return recyclerView.getChildAdapterPosition(view) == 0;
            }
            case 1: {
                return recyclerView.getChildAdapterPosition(view) == 0;
            }
            case 2: {
                if (!(DataBindingUtil.findBinding(view) instanceof EdbNewsClassBinding) && !(DataBindingUtil.findBinding(view) instanceof EdbNewsSmallCardBinding)) {
                    return false;
                }
                return true;
            }
            case 3: {
                if (!(DataBindingUtil.findBinding(view) instanceof EdbMyHistoryDateBinding)) {
                    return false;
                }
                return true;
            }
            default: {
                if (!(DataBindingUtil.findBinding(view) instanceof EdbTransSceneBinding)) {
                    return false;
                }
                return true;
            }
        }
    }

    /**
     * Values other than 0 to 3 all fall through to the trans scene binding check.
     */
    public final int mode;
}
