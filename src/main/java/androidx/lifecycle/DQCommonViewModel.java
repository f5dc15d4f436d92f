/*
 * Holds LiveData channels for dialog, route, result-route, finish and raw-Intent messages, which
 * view models write and an observer acts on. Both factories resolve it through the activity's
 * ViewModelProvider, so an activity and all of its fragments share one instance.
 */
package androidx.lifecycle;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dq.base.module.base.model.ActivityFinishMessage;
import com.dq.base.module.base.model.ActivityResultMessage;
import com.dq.base.module.base.model.ActivityRouteMessage;
import com.dq.base.module.base.model.DialogMessage;

/**
 * 公共View Model
 */
public class DQCommonViewModel extends ViewModel {

    public final MutableLiveData<DialogMessage<?, ?>> dialogMessageLiveData = new MutableLiveData<>(); // 弹窗消息
    public final MutableLiveData<ActivityRouteMessage> activityRouteLiveData = new MutableLiveData<>(); // 路由消息
    public final MutableLiveData<ActivityResultMessage> activityResultLiveData = new MutableLiveData<>(); // 带结果的路由消息
    public final MutableLiveData<ActivityFinishMessage> activityFinishLiveData = new MutableLiveData<>(); // Acitvity finish消息
    /**
     * Carries a ready-made Intent, unlike activityRouteLiveData, which carries a target class and
     * a bundle.
     */
    public final MutableLiveData<Intent> activityIntent = new MutableLiveData<>();

    /**
     * 获取一个公共View Model
     */
    public static DQCommonViewModel getDQCommonViewModel(@NonNull FragmentActivity fragmentActivity) {
        return new ViewModelProvider(fragmentActivity).get(DQCommonViewModel.class);
    }

    /**
     * 获取一个公共View Model
     */
    public static DQCommonViewModel getDQCommonViewModel(@NonNull Fragment fragment) {
        // Resolves through the host activity rather than the fragment, so fragments get the
        // activity-scoped instance; requireActivity throws IllegalStateException if the fragment
        // is not attached.
        return getDQCommonViewModel(fragment.requireActivity());
    }

}
