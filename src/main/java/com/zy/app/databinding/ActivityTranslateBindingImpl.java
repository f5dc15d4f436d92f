/*
 * Binds the translate screen's views to a TranslateVM. Each of seven LiveData values on the view
 * model owns one dirty bit, and the vm variable and a full invalidation own two more.
 * executeBindings recomputes only the view properties whose bit masks overlap the pending bits.
 * LiveData changes arrive through onFieldChange, which sets bits, while setVariable and
 * invalidateAll set theirs and request a rebind. Clicks reach _internalCallbackOnClick with the
 * number given to each ClickListener, and those handlers write back to the view model's LiveData,
 * which feeds the next binding pass.
 */
package com.zy.app.databinding;

import binding.TranslateListener;

import click.ClickHandler;
import click.ClickListener;

import app.translate.handlers.TranslateSynthesizerListener;
import app.listeners.DispatchingCallback;
import app.main.AppGlobals;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.DQViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dq.base.App;
import com.dq.base.manager.RealmManager;
import com.dq.base.module.base.bindings.ListBinding;
import com.dq.base.utils.ScreenUtils;
import com.dq.base.widget.MultiLineEditText;
import com.zy.app.R;
import com.zy.app.model.realm.RlmTransHistory;
import com.zy.app.module.translate.vm.TranslateVM;
import com.zy.app.widget.dialog.CameraDialog;

import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

public class ActivityTranslateBindingImpl extends ActivityTranslateBinding implements ClickHandler {
    /**
     * Attached to inputText on a full rebind. The second argument separates it from
     * targetTextWatcher, which is attached to sourceLanguageText instead.
     */
    public final TranslateListener sourceTextWatcher =
            new TranslateListener(this, 0);
    public final TranslateListener targetTextWatcher =
            new TranslateListener(this, 1);
    public final ClickListener onTargetSpeakClick;
    public final ClickListener onClearHistoryClick;
    public final ClickListener onCameraClick;
    public final ClickListener onBackClick;
    public final ClickListener onSourceSpeakClick;
    public final ClickListener onSwapClick;

    /**
     * Bit map: 0x1 errorLive, 0x2 imageLive, 0x4 sourceLive, 0x8 modeLive, 0x10 historyLive, 0x20
     * progressLive, 0x40 resultLive, 0x80 the vm variable, 0x100 full invalidation. Bits from
     * 0x200 upward are only set on the local copy inside executeBindings; of those, only 0x1000 is
     * read back.
     */
    public long dirtyFlags = -1L;

    public final ImageView ivSourceHint;
    public final LinearLayout layoutTargetEmpty;
    public final ImageView ivClearHistory;
    public final ImageView ivSwap;
    public final ImageView ivBack;
    public final ImageView ivCamera;

    public ActivityTranslateBindingImpl(DataBindingComponent bindingComponent,
                                        View root) {
        // Locates 14 views in the inflated layout; the indices are fixed by the layout, so every
        // cast below depends on that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, null));
    }

    private ActivityTranslateBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindingComponents) {
        super(bindingComponent, root
                , (MultiLineEditText) bindingComponents[5]
                , (ImageView) bindingComponents[7]
                , (ImageView) bindingComponents[10]
                , (EpoxyRecyclerView) bindingComponents[13]
                , (LinearLayoutCompat) bindingComponents[2]
                , (TextView) bindingComponents[9]
                , (TextView) bindingComponents[8]
                );
        // Clears the tags the views carry from inflation; setRootTag then marks the root with this
        // binding.
        this.inputText.setTag(null);
        this.swapButton.setTag(null);
        this.clearButton.setTag(null);
        ConstraintLayout mboundView0 = (ConstraintLayout) bindingComponents[0];
        mboundView0.setTag(null);
        this.ivSourceHint = (ImageView) bindingComponents[1];
        this.ivSourceHint.setTag(null);
        this.layoutTargetEmpty = (LinearLayout) bindingComponents[11];
        this.layoutTargetEmpty.setTag(null);
        this.ivClearHistory = (ImageView) bindingComponents[12];
        this.ivClearHistory.setTag(null);
        this.ivSwap = (ImageView) bindingComponents[3];
        this.ivSwap.setTag(null);
        this.ivBack = (ImageView) bindingComponents[4];
        this.ivBack.setTag(null);
        this.ivCamera = (ImageView) bindingComponents[6];
        this.ivCamera.setTag(null);
        this.resultList.setTag(null);
        this.languageBar.setTag(null);
        this.sourceLanguageText.setTag(null);
        this.targetLanguageText.setTag(null);
        setRootTag(root);
        // listeners
        onTargetSpeakClick = new ClickListener(this, 5);
        onClearHistoryClick = new ClickListener(this, 6);
        onCameraClick = new ClickListener(this, 3);
        onBackClick = new ClickListener(this, 2);
        onSourceSpeakClick = new ClickListener(this, 4);
        onSwapClick = new ClickListener(this, 1);
        // The first pass must run with every bit set so that listeners, padding and all LiveData
        // reads happen at least once.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with 0x100; since 0x100 is part of every mask tested in
     * executeBindings, the next pass rebinds every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, whether it came from a field change, setVariable or
     * invalidateAll; only executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 71 is accepted, as the TranslateVM; any other id returns false and stores nothing.
     * Bit 0x80 is part of every LiveData mask, so a new vm makes the next pass re-read and
     * re-register all seven LiveData values from it.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (71 == variableId) {
            this.vm = (TranslateVM) variable;
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(71);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * localFieldId is the index given to updateLiveDataRegistration for that LiveData (0 errorLive
     * through 6 resultLive), so these cases must stay in step with those calls. Returning true
     * makes the base class schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading(fieldId);
            case 1 :
                return onChangeSourceText(fieldId);
            case 2 :
                return onChangeEditing(fieldId);
            case 3 :
                return onChangeDirection(fieldId);
            case 4 :
                return onChangeHistoryList(fieldId);
            case 5 :
                return onChangeTargetLoading(fieldId);
            case 6 :
                // fieldId 0 is the whole-object change a LiveData reports; any other id leaves the
                // flags alone and returns false.
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
    /**
     * Each onChange method sets one LiveData's bit: this one 0x10 for historyLive, onChangeLoading
     * 0x1 for errorLive, onChangeTargetLoading 0x20 for progressLive, onChangeEditing 0x4 for
     * sourceLive, onChangeDirection 0x8 for modeLive, onChangeSourceText 0x2 for imageLive.
     */
    public final boolean onChangeHistoryList(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTargetLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEditing(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDirection(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSourceText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works from a snapshot of the flags taken and zeroed under the lock, so a change arriving
     * mid-pass sets a fresh bit and is bound on the following pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TranslateVM vm = this.vm;
        // 8 is View.GONE; the 0 used for visibilities below is View.VISIBLE.
        int gone = 8;
        Drawable swapButtonDrawable;
        LiveData imageLive;
        String imageText;
        boolean editing;
        int targetEmptyVisibility;
        int layoutDirection;
        List historyList;
        Drawable clearButtonDrawable;
        String resultText;
        Drawable cameraDrawable;
        int editingVisibility;

        // 0x1ff covers all nine input bits. If none is set, every derived value keeps the neutral
        // default from the else branch, and no setter below runs, because each setter's mask lies
        // within those bits.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // 0x181 means the errorLive bit, the vm bit or full invalidation.
            long errorFlags = dirtyFlags & 0x181L;
            if (errorFlags != 0L) {
                LiveData errorLive;
                if (vm != null) {
                    errorLive = vm.errorLive;
                } else {
                    errorLive = null;
                }
                // Registers this binding as observer of the LiveData under local id 0, replacing
                // any earlier one under that id, so a later change comes back through
                // onFieldChange.
                updateLiveDataRegistration(0, errorLive);
                // safeUnbox reads a null LiveData or null value as false. Example: errorLive
                // holding TRUE gives swapButton the disabled icon; null or FALSE gives the normal
                // one.
                boolean errorValue = ViewDataBinding.safeUnbox(errorLive != null ? (Boolean) errorLive.getValue() : null);
                if (errorFlags != 0L) {
                    dirtyFlags |= errorValue ? 0x100000L : 0x80000L;
                }
                Context context = swapButton.getContext();
                swapButtonDrawable = errorValue ? AppCompatResources.getDrawable(context, R.drawable.ic_trans_swap_disabled)
                        : AppCompatResources.getDrawable(context, R.drawable.ic_trans_swap);
            } else {
                swapButtonDrawable = null;
            }
            // 0x182 covers imageLive, whose text goes to sourceLanguageText at the end of the
            // pass.
            if ((dirtyFlags & 0x182L) != 0L) {
                if (vm != null) {
                    imageLive = vm.imageLive;
                } else {
                    imageLive = null;
                }
                updateLiveDataRegistration(1, imageLive);
                if (imageLive != null) {
                    imageText = (String) imageLive.getValue();
                } else {
                    imageText = null;
                }
            } else {
                imageLive = null;
                imageText = null;
            }
            // sourceLive's Boolean becomes editing, which drives the visibility of four views,
            // layoutTargetEmpty and the target speak button.
            if ((dirtyFlags & 0x186L) != 0L) {
                LiveData sourceLive;
                if (vm != null) {
                    sourceLive = vm.sourceLive;
                } else {
                    sourceLive = null;
                }
                updateLiveDataRegistration(2, sourceLive);
                editing = ViewDataBinding.safeUnbox(sourceLive != null ? (Boolean) sourceLive.getValue() : null);
                if ((dirtyFlags & 0x184L) != 0L) {
                    dirtyFlags |= editing ? 0x400L : 0x200L;
                }
                // Bit 0x1000 marks editing for the later block that checks imageLive's text before
                // showing clearButton.
                if ((dirtyFlags & 0x186L) != 0L) {
                    if (editing) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                long visibilityFlags = dirtyFlags & 0x184L;
                if (visibilityFlags != 0L) {
                    // Example: editing true gives editingVisibility 0 and targetEmptyVisibility 8,
                    // so the four editing views show and layoutTargetEmpty hides; editing false
                    // gives the reverse.
                    if (editing) {
                        editingVisibility = 0;
                    } else {
                        editingVisibility = 8;
                    }
                    if (visibilityFlags != 0L) {
                        dirtyFlags |= !editing ? 0x400000L : 0x200000L;
                    }
                    targetEmptyVisibility = !editing ? 0 : 8;
                } else {
                    // These defaults are never applied, because the visibility setters test the
                    // same 0x184 mask.
                    targetEmptyVisibility = 0;
                    editingVisibility = 0;
                }
            } else {
                editing = false;
                targetEmptyVisibility = 0;
                editingVisibility = 0;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                LiveData modeLive;
                if (vm != null) {
                    modeLive = vm.modeLive;
                } else {
                    modeLive = null;
                }
                updateLiveDataRegistration(3, modeLive);
                // modeLive's Integer, with null read as 0, becomes languageBar's layout direction.
                layoutDirection = ViewDataBinding.safeUnbox(modeLive != null ? (Integer) modeLive.getValue() : null);
            } else {
                layoutDirection = 0;
            }
            // The history list read here is handed to resultList through ListBinding.setListData.
            if ((dirtyFlags & 0x190L) != 0L) {
                LiveData historyLive;
                if (vm != null) {
                    historyLive = vm.historyLive;
                } else {
                    historyLive = null;
                }
                updateLiveDataRegistration(4, historyLive);
                if (historyLive != null) {
                    historyList = (List) historyLive.getValue();
                } else {
                    historyList = null;
                }
            } else {
                historyList = null;
            }
            long progressFlags = dirtyFlags & 0x1a0L;
            if (progressFlags != 0L) {
                LiveData progressLive;
                if (vm != null) {
                    progressLive = vm.progressLive;
                } else {
                    progressLive = null;
                }
                updateLiveDataRegistration(5, progressLive);
                // progressLive picks clearButton's icon from the same disabled and normal pair
                // that errorLive uses for swapButton.
                boolean progressValue = ViewDataBinding.safeUnbox(progressLive != null ? (Boolean) progressLive.getValue() : null);
                if (progressFlags != 0L) {
                    dirtyFlags |= progressValue ? 0x10000L : 0x8000L;
                }
                clearButtonDrawable = progressValue ? AppCompatResources.getDrawable(clearButton.getContext(), R.drawable.ic_trans_swap_disabled)
                        : AppCompatResources.getDrawable(clearButton.getContext(), R.drawable.ic_trans_swap);
            } else {
                clearButtonDrawable = null;
            }
            long resultFlags = dirtyFlags & 0x1c0L;
            if (resultFlags != 0L) {
                LiveData resultLive;
                if (vm != null) {
                    resultLive = vm.resultLive;
                } else {
                    resultLive = null;
                }
                updateLiveDataRegistration(6, resultLive);
                if (resultLive != null) {
                    resultText = (String) resultLive.getValue();
                } else {
                    resultText = null;
                }
                // TextUtils.isEmpty treats null and "" alike. Example: resultLive null gives
                // ivCamera the camera icon, and any non-empty text gives the clear icon, matching
                // the click handler that opens the camera only when this text is empty.
                boolean resultEmpty = TextUtils.isEmpty(resultText);
                if (resultFlags != 0L) {
                    dirtyFlags |= resultEmpty ? 0x40000L : 0x20000L;
                }
                cameraDrawable = AppCompatResources.getDrawable(ivCamera.getContext(), resultEmpty ? R.drawable.ic_trans_camera : R.drawable.ic_trans_clear);
            } else {
                cameraDrawable = null;
                resultText = null;
            }
        } else {
            clearButtonDrawable = null;
            cameraDrawable = null;
            swapButtonDrawable = null;
            editing = false;
            targetEmptyVisibility = 0;
            resultText = null;
            editingVisibility = 0;
            imageLive = null;
            imageText = null;
            layoutDirection = 0;
            historyList = null;
        }
        // top padding leaves room for the status bar
        int paddingTop;
        // Computed only on full invalidation, since it depends on App.statusBarHeight and not on
        // any LiveData.
        if ((dirtyFlags & 0x100L) != 0L) {
            int statusBarHeight = App.statusBarHeight;
            paddingTop = ScreenUtils.dp2px(12.0F) + statusBarHeight;
        } else {
            paddingTop = 0;
        }
        boolean hasImageText;
        // Reached only when editing was true in this pass. It re-reads imageLive from vm and
        // re-registers it under id 1, so the registration holds even when the 0x182 block did not
        // run.
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (vm != null) {
                imageLive = vm.imageLive;
            }
            updateLiveDataRegistration(1, imageLive);
            if (imageLive != null) {
                imageText = (String) imageLive.getValue();
            }
            hasImageText = !TextUtils.isEmpty(imageText);
        } else {
            hasImageText = false;
        }
        // the target speak button is shown only while editing and with text present
        long clearFlags = dirtyFlags & 0x186L;
        int clearButtonVisibility;
        if (clearFlags != 0L) {
            if (!editing) {
                hasImageText = false;
            }
            if (clearFlags != 0L) {
                dirtyFlags |= hasImageText ? 0x4000L : 0x2000L;
            }
            // Example: editing with imageText "" leaves hasImageText false and the button gone
            // (8); editing with any text gives 0.
            clearButtonVisibility = hasImageText ? 0 : gone;
        } else {
            clearButtonVisibility = 0;
        }
        // resultLive's text is written into inputText and also picks ivCamera's icon, so both
        // share mask 0x1c0.
        if ((dirtyFlags & 0x1c0L) != 0L) {
            TextViewBindingAdapter.setText(this.inputText, resultText);
            ImageViewBindingAdapter.setImageDrawable(this.ivCamera, cameraDrawable);
        }
        // Click listeners, text watchers and padding are set once per full invalidation. The click
        // handlers read this.vm when fired, so a later vm change does not need them set again.
        if ((dirtyFlags & 0x100L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, sourceTextWatcher);
            this.swapButton.setOnClickListener(onSourceSpeakClick);
            this.clearButton.setOnClickListener(onTargetSpeakClick);
            this.ivClearHistory.setOnClickListener(onClearHistoryClick);
            this.ivSwap.setOnClickListener(onSwapClick);
            this.ivBack.setOnClickListener(onBackClick);
            this.ivCamera.setOnClickListener(onCameraClick);
            ViewBindingAdapter.setPaddingTop(this.languageBar, paddingTop);
            TextViewBindingAdapter.setTextWatcher(this.sourceLanguageText, null, null, null, targetTextWatcher);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.swapButton, swapButtonDrawable);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            this.swapButton.setVisibility(editingVisibility);
            this.ivSourceHint.setVisibility(editingVisibility);
            this.layoutTargetEmpty.setVisibility(targetEmptyVisibility);
            this.sourceLanguageText.setVisibility(editingVisibility);
            this.targetLanguageText.setVisibility(editingVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.clearButton, clearButtonDrawable);
        }
        if ((dirtyFlags & 0x186L) != 0L) {
            this.clearButton.setVisibility(clearButtonVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            ListBinding.setListData(this.resultList, historyList);
        }
        // View.setLayoutDirection exists only from API 17, so older builds skip it.
        if ((dirtyFlags & 0x188L) != 0L && getBuildSdkInt() >= 17) {
            this.languageBar.setLayoutDirection(layoutDirection);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            TextViewBindingAdapter.setText(this.sourceLanguageText, imageText);
        }
    }

    /**
     * Every case reads this.vm at click time and does nothing while it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                TranslateVM vm = this.vm;
                if (vm != null) {
                    // XOR with true flips the global flag on each click before updateMode runs.
                    AppGlobals.isNonItalianLocale ^= true;
                    vm.updateMode();
                }
                break;
            }
            case 2: {
                DQViewModel vm = this.vm;
                if (vm != null) {
                    vm.onBackPressed();
                }
                break;
            }
            case 3: {
                TranslateVM vm = this.vm;
                if (vm != null) {
                    MutableLiveData resultLive = vm.resultLive;
                    // with no text the camera opens, otherwise the text is cleared
                    if (TextUtils.isEmpty((CharSequence) resultLive.getValue())) {
                        // Requests camera permission with a callback carrying the view model, the
                        // clicked view and 6, then breaks out so the text is left untouched.
                        new CameraDialog(callbackArg_0.getContext()).requestCameraPermission(new DispatchingCallback(vm, callbackArg_0, 6));
                        break;
                    }
                    resultLive.setValue("");
                    MutableLiveData speechLive = vm.speechLive;
                    // Toggles speechLive: null or false becomes true, and true becomes false.
                    speechLive.setValue(speechLive.getValue() != null && ((Boolean) speechLive.getValue()).booleanValue() ? false : true);
                }
                break;
            }
            case 4: {
                TranslateVM vm = this.vm;
                if (vm != null) {
                    // Setting errorLive to TRUE before speaking makes the next pass show the
                    // disabled icon on swapButton, through bit 0x1.
                    vm.errorLive.setValue(Boolean.TRUE);
                    String text = (String) vm.resultLive.getValue();
                    TranslateSynthesizerListener listener = new TranslateSynthesizerListener(vm, 0);
                    vm.speechHelper.textSpeech(text, listener);
                }
                break;
            }
            case 5: {
                TranslateVM vm = this.vm;
                if (vm != null) {
                    // Setting progressLive to TRUE before speaking makes the next pass show the
                    // disabled icon on clearButton, through bit 0x20.
                    vm.progressLive.setValue(Boolean.TRUE);
                    String text = (String) vm.imageLive.getValue();
                    TranslateSynthesizerListener listener = new TranslateSynthesizerListener(vm, 1);
                    vm.speechHelper.textSpeech(text, listener);
                }
                break;
            }
            case 6: {
                TranslateVM vm = this.vm;
                if (vm != null) {
                    // Deletes every RlmTransHistory record in the view model's realm, then calls
                    // loadHistory so the history data is fetched again.
                    RealmManager.INSTANCE.deleteAll(vm.realm,
                            JvmClassMappingKt.getKotlinClass(RlmTransHistory.class));
                    vm.loadHistory();
                }
                break;
            }
            default:
                break;
        }
    }
}
