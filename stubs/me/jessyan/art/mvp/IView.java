// Stand-in for MVPArt (me.jessyan:art:2.5.0, a modified fork), not served by the registry: the view side of a presenter.
package me.jessyan.art.mvp;

public interface IView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    /** Presenters answer the view through this, with the codes in Message.what. */
    void handleMessage(Message message);
}
