package callback2;

import com.zy.app.module.pdf.vm.PdfVM;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public final class MapValueConsumer implements Consumer {
    public final PdfVM viewModel;
    public final HashMap map;

    public MapValueConsumer(PdfVM viewModel, HashMap map) {
        this.viewModel = viewModel;
        this.map = map;
    }

    @Override
    public final void accept(Object t) {

        // The emitted timer tick is unused. Each emission republishes the same map instance.
        viewModel.pagesData.setValue(map);
    }
}
