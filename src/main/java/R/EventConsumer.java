/*
 * Reacts to an RxJava emission with an action chosen by type, on a vm whose class that type fixes.
 * The actions are toggling a news list's loading flag, ending a PDF loading state, routing
 * startup, or telling a ShakeManager its delay elapsed.
 */
package R;

import androidx.lifecycle.MutableLiveData;

import com.dq.base.manager.ShakeManager;
import com.zy.app.module.news.vm.BaseNewsListVM;
import com.zy.app.module.pdf.vm.PdfVM;
import com.zy.app.module.startup.ChooseLanguageFragment;
import com.zy.app.module.startup.vm.StartUpVM;

import io.reactivex.functions.Consumer;

public final class EventConsumer implements Consumer {
    public final int type;
    public final Object vm;

    public EventConsumer(Object vm, int type) {
        this.type = type;
        this.vm = vm;
    }

    @Override
    public void accept(Object value) {
        // The cast runs for every type, so each source must emit a Long or null; only the default
        // branch uses the value.
        Long tick = (Long) value;
        switch (type) {
            case 0:
                BaseNewsListVM baseNewsListVM = (BaseNewsListVM) vm;
                MutableLiveData<Boolean> loadingState = baseNewsListVM.loadingState;
                // toggles the value; an unset value becomes true
                loadingState.setValue(loadingState.getValue() == null || !loadingState.getValue());
                return;
            case 1:
                ((PdfVM) vm).dismissLoading();
                return;
            case 2:
                StartUpVM startUpVM = (StartUpVM) vm;
                if (startUpVM.getUserManager().isFirstLoad()) {
                    // On first load ChooseLanguageFragment is started before the startup activity
                    // is finished, so the new screen is launched before this one closes.
                    startUpVM.startFragment(ChooseLanguageFragment.class);
                    startUpVM.finishActivity();
                    return;
                }
                startUpVM.enterMain();
                return;
            default:
                ShakeManager.notifyShakeDelayElapsed((ShakeManager) vm, tick);
        }
    }
}
