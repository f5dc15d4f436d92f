/*
 * RxJava consumer that calls countdown on the start-up view model with position minus one each
 * time it fires, ignoring the emitted value.
 */
package app.startup.callbacks;

import com.zy.app.module.startup.vm.StartUpVM;

import io.reactivex.functions.Consumer;

public final class CountdownConsumer implements Consumer<Long>{

    public final StartUpVM viewModel;
    public final int position;

    public CountdownConsumer(StartUpVM viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public final void accept(Long second) {
        // With position 5 this calls countdown(4) on every emission.
        viewModel.countdown(position - 1);
    }
}
