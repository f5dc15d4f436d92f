/*
 * Two-way binding listener for the news detail screen: when likeCheckBox or favoriteCheckBox
 * changes, onChange copies its checked state into the matching MutableLiveData of the view model
 * the binding currently holds in mViewModel. The view IDs differ from the LiveData names: the like
 * box feeds good and the favorite box feeds love.
 */
package binding;

import androidx.databinding.InverseBindingListener;

public final class NewsDetailListener implements InverseBindingListener {

    /**
     * 0 selects the like box and vm.good; any other value selects the favorite box and vm.love.
     */
    public final int mode;

    public final com.zy.app.databinding.ActivityNewsDetailBindingImpl binding;

    public NewsDetailListener(com.zy.app.databinding.ActivityNewsDetailBindingImpl binding, int mode) {
        this.mode = mode;
        this.binding = binding;
    }

    /**
     * Reads the view first, then walks from binding to view model to LiveData, stopping silently
     * at the first null link.
     */
    @Override public final void onChange() {
        switch (mode) {
            case 0:
                {
                    // Inverse of vm.good
                    //         is vm.good.setValue((boolean) likeCheckBox.isChecked())
                    boolean isChecked = this.binding.likeCheckBox.isChecked();
                    // vm
                    com.zy.app.module.news.vm.NewsDetailVM vm = this.binding.mViewModel;
                    // vm != null
                    boolean vmJavaLangObjectNull = false;
                    // vm.good
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmGood = null;
                    // vm.good.setValue((boolean) likeCheckBox.isChecked())
                    boolean vmGoodIsCheckedJavaLangObjectNull = false;



                    vmJavaLangObjectNull = (vm) != (null);
                    if (vmJavaLangObjectNull) {



                        vmGood = vm.good;

                        vmGoodIsCheckedJavaLangObjectNull = (vmGood) != (null);
                        if (vmGoodIsCheckedJavaLangObjectNull) {




                            // The primitive checked flag is autoboxed to Boolean, and setValue
                            // notifies active observers of good synchronously.
                            vmGood.setValue(isChecked);
                        }
                    }
                }
                break;
            default:
                {
                    // Inverse of vm.love
                    //         is vm.love.setValue((boolean) favoriteCheckBox.isChecked())
                    boolean isChecked = this.binding.favoriteCheckBox.isChecked();
                    // vm
                    com.zy.app.module.news.vm.NewsDetailVM vm = this.binding.mViewModel;
                    // vm != null
                    boolean vmJavaLangObjectNull = false;
                    // vm.love
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLove = null;
                    // vm.love.setValue((boolean) favoriteCheckBox.isChecked())
                    boolean vmLoveIsCheckedJavaLangObjectNull = false;



                    vmJavaLangObjectNull = (vm) != (null);
                    if (vmJavaLangObjectNull) {



                        vmLove = vm.love;

                        vmLoveIsCheckedJavaLangObjectNull = (vmLove) != (null);
                        if (vmLoveIsCheckedJavaLangObjectNull) {




                            // For example, unchecking the favorite box in mode 1 sets vm.love to
                            // false.
                            vmLove.setValue(isChecked);
                        }
                    }
                }
                break;
        }
    }
}
