// Stand-in for MVPArt (me.jessyan:art:2.5.0, a modified fork), not served by the registry: a presenter's life.
package me.jessyan.art.mvp;

public interface IPresenter {
    void onStart();

    void onDestroy();
}
