/*
 * Carries two-way data binding back from two checkboxes of the news detail screen into the view
 * model. The binding fires onChange when a box's checked state changes, and mode decides which box
 * is read and which LiveData is written. The view model is fetched from the binding on every call,
 * so whichever model is bound at that moment receives the value.
 */
package binding;

import androidx.databinding.InverseBindingListener;

public final class NewsDetail2Listener implements InverseBindingListener {

    /**
     * Chosen at construction: 0 maps goodCheckBox to vm.good, and every other value maps
     * loveCheckBox to vm.love.
     */
    public final int mode;

    /**
     * Read fresh on each onChange, both for the checkbox state and for mVm.
     */
    public final com.zy.app.databinding.ActivityNewsDetail2BindingImpl binding;

    public NewsDetail2Listener(com.zy.app.databinding.ActivityNewsDetail2BindingImpl binding, int mode) {
        this.mode = mode;
        this.binding = binding;
    }

    @Override public final void onChange() {
        switch (mode) {
            case 0:
                {
                    // Inverse of vm.good
                    //         is vm.good.setValue((boolean) goodCheckBox.isChecked())
                    boolean isChecked = this.binding.goodCheckBox.isChecked();
                    // vm
                    com.zy.app.module.news.vm.NewsDetail2VM vm = this.binding.mVm;
                    // vm != null
                    boolean vmJavaLangObjectNull = false;
                    // vm.good
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmGood = null;
                    // vm.good.setValue((boolean) goodCheckBox.isChecked())
                    boolean vmGoodIsCheckedJavaLangObjectNull = false;



                    // With no view model bound yet, or with a null LiveData below, the checked
                    // state is dropped and nothing is written.
                    vmJavaLangObjectNull = (vm) != (null);
                    if (vmJavaLangObjectNull) {



                        vmGood = vm.good;

                        vmGoodIsCheckedJavaLangObjectNull = (vmGood) != (null);
                        if (vmGoodIsCheckedJavaLangObjectNull) {




                            // LiveData.setValue must run on the main thread, which is where view
                            // change callbacks arrive.
                            vmGood.setValue(isChecked);
                        }
                    }
                }
                break;
            default:
                {
                    // Inverse of vm.love
                    //         is vm.love.setValue((boolean) loveCheckBox.isChecked())
                    boolean isChecked = this.binding.loveCheckBox.isChecked();
                    // vm
                    com.zy.app.module.news.vm.NewsDetail2VM vm = this.binding.mVm;
                    // vm != null
                    boolean vmJavaLangObjectNull = false;
                    // vm.love
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLove = null;
                    // vm.love.setValue((boolean) loveCheckBox.isChecked())
                    boolean vmLoveIsCheckedJavaLangObjectNull = false;



                    vmJavaLangObjectNull = (vm) != (null);
                    if (vmJavaLangObjectNull) {



                        vmLove = vm.love;

                        vmLoveIsCheckedJavaLangObjectNull = (vmLove) != (null);
                        if (vmLoveIsCheckedJavaLangObjectNull) {




                            // Same write as mode 0, but the love box's state goes into vm.love.
                            vmLove.setValue(isChecked);
                        }
                    }
                }
                break;
        }
    }
}
