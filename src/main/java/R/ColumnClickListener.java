package R;

import android.text.TextUtils;
import android.view.View;

import com.zy.app.model.response.ColumnData;
import com.zy.app.model.response.RespProgram;
import com.zy.app.module.news.BaseNewsListFragment;
import com.zy.app.module.news.NewsDetail2Activity;
import com.zy.app.module.news.vm.BaseNewsListVM;
import com.zy.app.module.special.SpecialFragment;

/**
 * One click listener for column items, with type choosing the action. Types 0, 1, 2 and 6 all open
 * the article.
 */
public final class ColumnClickListener implements View.OnClickListener {
    public final int type;
    public final ColumnData column;
    public final BaseNewsListVM vm;

    public ColumnClickListener(BaseNewsListVM vm, ColumnData column, int type) {
        this.type = type;
        this.vm = vm;
        this.column = column;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                vm.openArticle(v, column);
                return;
            case 1:
                vm.openArticle(v, column);
                return;
            case 2:
                vm.openArticle(v, column);
                return;
            case 3:
                ColumnData columnData = column;
                BaseNewsListVM baseNewsListVM = vm;
                baseNewsListVM.getClass();
                // Builds a program from the column, taking style and column type from the current
                // list's program. It forces the 1:1 model and opens it in SpecialFragment with the
                // argument "spacial".
                RespProgram p = new RespProgram();
                p.id = columnData.id;
                p.name = columnData.title;
                // Requires vm.program to be non-null.
                p.style = baseNewsListVM.program.style;
                p.columnType = baseNewsListVM.program.columnType;
                p.image = columnData.coverImage;
                p.setIs1_1Model(true);
                baseNewsListVM.startFragment(SpecialFragment.class, BaseNewsListFragment.newArguments(p, "spacial"));
                return;
            case 4:
                ColumnData data = column;
                BaseNewsListVM vm1 = this.vm;
                vm1.getClass();
                vm1.startActivity(NewsDetail2Activity.class, NewsDetail2Activity.argsFor(data.id));
                return;
            case 5:
                ColumnData data2 = column;
                BaseNewsListVM vm2 = vm;
                vm2.getClass();
                // The like runs only after checkLogin. MultiActionListener type 0 casts the view
                // to CheckBox, so this click must come from a CheckBox.
                vm2.checkLogin(new MultiActionListener(vm2, 0, v, data2));
                return;
            case 6:
                vm.openArticle(v, column);
                return;
            case 7:
                BaseNewsListVM vm3 = vm;
                vm3.getClass();
                vm3.showDialog(1002, column.getShareData());
                return;
            default:
                BaseNewsListVM vm4 = vm;
                vm4.getClass();
                ColumnData data3 = column;
                // Columns without a programName do nothing. programIds, not id, becomes the
                // program id.
                if (!TextUtils.isEmpty(data3.programName)) {
                    RespProgram program = new RespProgram();
                    program.id = data3.programIds;
                    program.name = data3.programName;
                    program.style = data3.programStyle;
                    program.columnType = data3.programColumnType;
                    program.setIs1_1Model(data3.is1_1Model());
                    program.mainId = data3.programMajorId;
                    vm4.postProgramChange(program);
                }
        }
    }
}
