/*
 * Turns a click on a column item in a news list into one BaseNewsListVM action, picked by the type
 * given at construction. Most types open the article or start a screen. Type 5 puts a like behind
 * a login check by handing a MultiActionListener to checkLogin. Any type above 7 switches the list
 * to the column's program when the column names one.
 */
package R;

import android.text.TextUtils;
import android.view.View;

import com.zy.app.model.response.ColumnData;
import com.zy.app.model.response.RespProgram;
import com.zy.app.module.news.BaseNewsListFragment;
import com.zy.app.module.news.NewsDetail2Activity;
import com.zy.app.module.news.vm.BaseNewsListVM;
import com.zy.app.module.special.SpecialFragment;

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
        // Types 0, 1, 2 and 6 share the same openArticle call.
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
                // getClass() has no result in use; a null vm throws NullPointerException here
                // before anything is built.
                vm.getClass();
                RespProgram p = new RespProgram();
                p.id = column.id;
                p.name = column.title;
                // Style and column type are copied from vm.program, which must be non-null, while
                // id, name and image come from the column.
                p.style = vm.program.style;
                p.columnType = vm.program.columnType;
                p.image = column.coverImage;
                p.setIs1_1Model(true);
                vm.startFragment(SpecialFragment.class, BaseNewsListFragment.newArguments(p, "spacial"));
                return;
            case 4:
                vm.getClass();
                vm.startActivity(NewsDetail2Activity.class, NewsDetail2Activity.argsFor(column.id));
                return;
            case 5:
                vm.getClass();
                // MultiActionListener type 0 expects the clicked view in its column slot and the
                // ColumnData in its dialog slot, and casts that view to CheckBox.
                vm.checkLogin(new MultiActionListener(vm, 0, v, column));
                return;
            case 6:
                vm.openArticle(v, column);
                return;
            case 7:
                vm.getClass();
                vm.showDialog(1002, column.getShareData());
                return;
            default:
                vm.getClass();
                // A column without a programName does nothing here; otherwise the program fields
                // the column carries, including its 1:1 flag and major id, are posted as the new
                // program.
                if (!TextUtils.isEmpty(column.programName)) {
                    RespProgram program = new RespProgram();
                    program.id = column.programIds;
                    program.name = column.programName;
                    program.style = column.programStyle;
                    program.columnType = column.programColumnType;
                    program.setIs1_1Model(column.is1_1Model());
                    program.mainId = column.programMajorId;
                    vm.postProgramChange(program);
                }
        }
    }
}
