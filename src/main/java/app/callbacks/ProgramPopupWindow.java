/*
 * Builds a full-width popup from the pop_program data-binding layout, whose RecyclerView lays its
 * items out in four columns; the public binding lets callers fill that list.
 */
package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zy.app.R;
import com.zy.app.databinding.PopProgramBinding;

public final class ProgramPopupWindow extends PopupWindow {
    public final PopProgramBinding binding;

    public ProgramPopupWindow(Context context) {
        // The popup spans the full width and its height fits the content.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflated with no parent because the PopupWindow provides the container once shown.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_program, null, false);
        setContentView(this.binding.getRoot());
        // Focusable so the popup takes input focus; with outside touch on, touches beyond it are
        // reported to the window.
        setFocusable(true);
        setOutsideTouchable(true);
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
    }
}
