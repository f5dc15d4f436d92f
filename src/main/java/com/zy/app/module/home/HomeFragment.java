/*
 * HomeFragment shows one pager tab per program in HomeVM's programsLiveData, and HomePagerAdapter
 * builds the page for each one. List updates reach the adapter through a LiveDataDispatcher.
 * Tapping the title text opens a popup of all programs with the current page checked. Picking a
 * program, in selectProgram, jumps to the page with a matching id or name, or posts a
 * ChangeProgramEvent on the view model's event bus when none matches. Gray mode is read from the
 * global user manager and reapplied on every resume.
 */
package com.zy.app.module.home;

import app.binding.LiveDataDispatcher;
import app.callbacks.MultiCallback;
import app.callbacks.PagerTabScaleListener;
import app.callbacks.PopupItemClickListener;
import app.callbacks.ProgramPopupWindow;
import app.ui.listeners.DispatchClickListener;
import user.UserManagerHolder;

import android.widget.LinearLayout;

import androidx.lifecycle.DQViewModel;

import com.dq.base.utils.ListUtils;
import com.dq.base.utils.ScreenTools;
import com.zy.app.PopProgramBindingModel_;
import com.zy.app.R;
import com.zy.app.base.BaseFragment;
import com.zy.app.databinding.FragmentMainHomeBinding;
import com.zy.app.model.event.ChangeProgramEvent;
import com.zy.app.model.response.RespProgram;
import com.zy.app.module.home.adapter.HomePagerAdapter;
import com.zy.app.module.home.vm.HomeVM;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomeVM,FragmentMainHomeBinding> {

    @Override
    public final HomeVM createViewModel() {
        return createViewModel(HomeVM.class);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_main_home;
    }

    @Override
    public final void setupViewModel() {
        super.setupViewModel();


        // The child fragment manager is used so the page fragments belong to this fragment rather
        // than to the activity.
        HomePagerAdapter adapter = new HomePagerAdapter(getChildFragmentManager());
        dataBinding.viewPager.setAdapter(adapter);
        // The scale listener is registered before setupWithViewPager, which then fills the tabs
        // from the adapter's getPageTitle and keeps tab and page selection in step.
        dataBinding.tabLayout.addOnTabSelectedListener(new PagerTabScaleListener(dataBinding.viewPager));
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager);

        // Program list changes go to the adapter through the dispatcher with selector 1, and
        // toggle changes go back to this fragment with selector 2. Both observers are bound to the
        // fragment's lifecycle.
        viewModel.programsLiveData.observe(this, new LiveDataDispatcher(adapter, 1));
        viewModel.toggledLiveData.observe(this, new LiveDataDispatcher(this, 2));

        // Title clicks reach this fragment through DispatchClickListener with selector 1.
        dataBinding.homeBar.titleText.setOnClickListener(new DispatchClickListener(this, 1));
    }

    //显示节目(频道)选择弹窗
    public static void showProgramPopup(HomeFragment fragment) {
        // If the program list has not loaded yet, nothing is shown.
        List<RespProgram> programs = fragment.viewModel.programsLiveData.getValue();
        if(programs != null){
            ProgramPopupWindow popupWindow = new ProgramPopupWindow(fragment.requireContext());
            // The current pager index decides which row is checked. For example, on page 2 only
            // the third row gets isChecked true.
            int selectedPage = fragment.dataBinding.viewPager.getCurrentItem();
            LinearLayout anchor = fragment.dataBinding.bottomBar;
            // All rows share one MultiCallback with selector 0, and each row's
            // PopupItemClickListener carries its own index i.
            MultiCallback callback = new MultiCallback(fragment, 0);
            List models = new ArrayList<>();
            for (int i = 0; i < programs.size(); i++) {
                RespProgram program = programs.get(i);
                models.add(
                        new PopProgramBindingModel_()
                                .id(program.id)
                                .name(program.name)
                                .isChecked(i == selectedPage)
                                .clickItem(new PopupItemClickListener(popupWindow, callback, i))
                );
            }
            popupWindow.binding.recyclerView.setModels(models);
            // The popup drops down below bottomBar.
            popupWindow.showAsDropDown(anchor);
        }
    }

    /**
     * The page switches without smooth scrolling. page is unboxed, so it must not be null.
     */
    public static void scrollToPage(HomeFragment fragment, Integer page) {
        fragment.dataBinding.viewPager.setCurrentItem(page,false);
    }

    //选中节目
    public final void selectProgram(RespProgram program){

        // A null program is ignored, so no event is posted.
        if(program == null){
            return;
        }

        //主页面：一个频道一个tab
        List<RespProgram> currPrograms = viewModel.programsLiveData.getValue();
        if(ListUtils.isNotEmpty(currPrograms)){
            for (int i = 0; i < currPrograms.size(); i++) {
                RespProgram current = currPrograms.get(i);

                // A match on either id or name is enough, and the first match wins. Entries in the
                // list need a non-null id and name. For example, a program with a new id but an
                // existing name still jumps to that existing tab.
                if(current.id.equals(program.id)
                        || current.name.equals(program.name)
                ){
                    //找到对应的频道
                    dataBinding.viewPager.setCurrentItem(i,false);
                    return;
                }
            }
        }

        //dispatch select program action
        viewModel.eventBus.post(new ChangeProgramEvent(program));
    }


    @Override
    public final boolean isGrayMode() {
        return UserManagerHolder.INSTANCE.isGrayModel();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Gray mode is reapplied on every resume, so a change made while the fragment was off
        // screen takes effect on return.
        ScreenTools.setViewGray(getView(), UserManagerHolder.INSTANCE.isGrayModel());
    }
}
