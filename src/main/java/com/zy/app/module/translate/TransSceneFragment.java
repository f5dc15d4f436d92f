/*
 * Shows the hot words for one translation scene. setupViewModel adds a vertical divider to the
 * list, copies the scene id and data from the fragment arguments into TransSceneVM, and then asks
 * it to load hot words.
 */
package com.zy.app.module.translate;

import app.ui.listeners.TypedDividerDecoration;

import android.widget.LinearLayout;

import androidx.lifecycle.DQViewModel;

import com.dq.base.widget.itemdecoration.LineDividerItemDecoration;
import com.zy.app.R;
import com.zy.app.base.BaseEpoxyFragment;
import com.zy.app.databinding.FragmentTransSceneBinding;
import com.zy.app.module.translate.vm.TransSceneVM;

public class TransSceneFragment extends BaseEpoxyFragment {

    @Override
    public final DQViewModel createViewModel() {
        return createViewModel(TransSceneVM.class);
    }

    @Override
    public final void setupViewModel() {
        super.setupViewModel();
        LineDividerItemDecoration itemDecoration = new TypedDividerDecoration(requireContext(),
                LinearLayout.VERTICAL, 4, false);
        itemDecoration.setDrawable(R.drawable.divider_hot_words);
        ((FragmentTransSceneBinding) dataBinding).recyclerView.addItemDecoration(itemDecoration);
        // getArguments() must not be null, so the fragment has to be created with an arguments
        // bundle; keys that are absent fall back to empty strings.
        String sceneWord = getArguments().getString("id", "");
        String data = getArguments().getString("data", "");
        TransSceneVM sceneVM = (TransSceneVM) viewModel;
        sceneVM.sceneWord = sceneWord;
        sceneVM.wordsLive.setValue(data);
        // Runs after sceneWord and wordsLive are set, so the request sees this scene's values.
        sceneVM.requestHotWords();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_trans_scene;
    }
}
