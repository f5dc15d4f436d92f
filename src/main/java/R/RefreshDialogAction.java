/*
 * Dialog action that reloads the article detail in NewsDetail2VM; both kind branches do the same
 * thing.
 */
package R;

import com.dq.base.module.base.model.DialogMessage;
import com.zy.app.module.news.vm.NewsDetail2VM;

public final class RefreshDialogAction implements DialogMessage.DialogAction {

    public final NewsDetail2VM vm;
    public final int kind;

    public RefreshDialogAction(NewsDetail2VM vm, int kind) {
        this.kind = kind;
        this.vm = vm;
    }

    @Override
    public final void action(Object object) {
        switch (kind) {
            case 0: {
                // The answer passed in object is not read, so this reload runs for any answer.
                vm.loadNewsDetail();
            }
            break;
            default: {
                vm.loadNewsDetail();
            }
        }
    }
}
