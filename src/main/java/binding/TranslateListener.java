/*
 * Pushes text from the translate screen's text views back into the view model, as the inverse half
 * of two-way data binding. Mode picks the source view and the target LiveData: 0 copies inputText
 * into vm.resultLive, and any other value copies sourceLanguageText into vm.imageLive. The view's
 * text is read before any null check. The write is skipped when either the view model or its
 * LiveData is null.
 */
package binding;

import androidx.databinding.InverseBindingListener;

public final class TranslateListener implements InverseBindingListener {

    /**
     * Fixed per instance, so each listener only ever serves one pairing of view and LiveData.
     */
    public final int mode;

    public final com.zy.app.databinding.ActivityTranslateBindingImpl binding;

    public TranslateListener(com.zy.app.databinding.ActivityTranslateBindingImpl binding, int mode) {
        this.mode = mode;
        this.binding = binding;
    }

    /**
     * Each call copies the view's whole current text rather than a delta, so the LiveData ends up
     * holding the latest full string.
     */
    @Override public final void onChange() {
        switch (mode) {
            case 0:
                {
                    // Inverse of TextViewBindingAdapter.getTextString(inputText)
                    //         is vm.resultLive.setValue((String) TextViewBindingAdapter.getTextString(inputText))
                    java.lang.String inputText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(this.binding.inputText);
                    // vm
                    com.zy.app.module.translate.vm.TranslateVM vm = this.binding.vm;
                    // vm != null
                    boolean vmJavaLangObjectNull = false;
                    // vm.resultLive
                    androidx.lifecycle.MutableLiveData<java.lang.String> vmResultLive = null;
                    // vm.resultLive.setValue((String) TextViewBindingAdapter.getTextString(inputText))
                    boolean vmResultLiveJavaLangObjectNull = false;



                    vmJavaLangObjectNull = (vm) != (null);
                    if (vmJavaLangObjectNull) {



                        vmResultLive = vm.resultLive;

                        vmResultLiveJavaLangObjectNull = (vmResultLive) != (null);
                        if (vmResultLiveJavaLangObjectNull) {




                            // For example, if inputText shows hello, vm.resultLive holds the
                            // string hello afterwards.
                            vmResultLive.setValue(inputText);
                        }
                    }
                }
                break;
            default:
                {
                    // Inverse of TextViewBindingAdapter.getTextString(sourceLanguageText)
                    //         is vm.imageLive.setValue((String) TextViewBindingAdapter.getTextString(sourceLanguageText))
                    java.lang.String sourceLanguageText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(this.binding.sourceLanguageText);
                    // vm
                    com.zy.app.module.translate.vm.TranslateVM vm = this.binding.vm;
                    // vm != null
                    boolean vmJavaLangObjectNull = false;
                    // vm.imageLive
                    androidx.lifecycle.MutableLiveData<java.lang.String> vmImageLive = null;
                    // vm.imageLive.setValue((String) TextViewBindingAdapter.getTextString(sourceLanguageText))
                    boolean vmImageLiveJavaLangObjectNull = false;



                    vmJavaLangObjectNull = (vm) != (null);
                    if (vmJavaLangObjectNull) {



                        vmImageLive = vm.imageLive;

                        vmImageLiveJavaLangObjectNull = (vmImageLive) != (null);
                        if (vmImageLiveJavaLangObjectNull) {




                            // imageLive is typed String, so it takes the text unchanged.
                            vmImageLive.setValue(sourceLanguageText);
                        }
                    }
                }
                break;
        }
    }
}
