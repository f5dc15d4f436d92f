// Stand-in for MVPArt (me.jessyan:art:2.5.0, a modified fork), not served by the registry: a model (repository).
package me.jessyan.art.mvp;

public interface IModel {
    void onDestroy();
}
