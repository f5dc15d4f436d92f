/*
 * Runs one of two actions on a search screen, chosen by the type given at construction: type 0
 * focuses the search input, and any other type shows the keyboard.
 */
package app.search.tasks;

import com.zy.app.module.search.SearchActivity;

public final class SearchActionRunnable implements Runnable {
    // Selects which action this instance runs
    public final int type;
    public final SearchActivity activity;

    public SearchActionRunnable(SearchActivity searchActivity, int type) {
        this.type = type;
        this.activity = searchActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                SearchActivity.focusSearchInput(this.activity);
                return;
            default:
                SearchActivity.showKeyboard(this.activity);
                return;
        }
    }
}
