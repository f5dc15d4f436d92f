// Stand-in for MVPArt (me.jessyan:art:2.5.0, a modified fork), not served by the registry: an Application that hands out the AppComponent.
package me.jessyan.art.base;

import me.jessyan.art.di.component.AppComponent;

public interface App {
    AppComponent getAppComponent();
}
