// Stand-in for MVPArt (me.jessyan:art:2.5.0, a modified fork), not served by the registry: a model holding the repository manager.
package me.jessyan.art.mvp;

public class BaseModel implements IModel {
    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
