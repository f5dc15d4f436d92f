/*
 * Dagger members injector for DQViewModel that holds one Provider each for DQUtilityWrapper, Realm
 * and EventBus. injectMembers asks each provider for a value and writes it straight into the
 * matching field of the instance. The static inject methods each do one field write and can be
 * called alone. Direct assignment needs these fields to be non-private and reachable from this
 * package.
 */
package androidx.lifecycle;

import com.dq.base.module.base.DQUtilityWrapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.realm.kotlin.Realm;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@QualifierMetadata
@DaggerGenerated
public final class DQViewModel_MembersInjector implements MembersInjector<DQViewModel> {
  private final Provider<DQUtilityWrapper> utilityWrapperProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<EventBus> eventBusProvider;

  public DQViewModel_MembersInjector(Provider<DQUtilityWrapper> utilityWrapperProvider,
      Provider<Realm> realmProvider, Provider<EventBus> eventBusProvider) {
    this.utilityWrapperProvider = utilityWrapperProvider;
    this.realmProvider = realmProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Same as the constructor; it keeps the three providers without calling them.
   */
  public static MembersInjector<DQViewModel> create(
      Provider<DQUtilityWrapper> utilityWrapperProvider, Provider<Realm> realmProvider,
      Provider<EventBus> eventBusProvider) {
    return new DQViewModel_MembersInjector(utilityWrapperProvider, realmProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(DQViewModel instance) {
    // Fields are filled in this order, with one get call per provider per injection. Whether
    // instances are shared depends on each provider's scope.
    injectUtilityWrapper(instance, utilityWrapperProvider.get());
    injectRealm(instance, realmProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes.
   */
  @InjectedFieldSignature("androidx.lifecycle.DQViewModel.utilityWrapper")
  public static void injectUtilityWrapper(DQViewModel instance,
      DQUtilityWrapper utilityWrapper) {
    instance.utilityWrapper = utilityWrapper;
  }

  @InjectedFieldSignature("androidx.lifecycle.DQViewModel.realm")
  public static void injectRealm(DQViewModel instance, Realm realm) {
    instance.realm = realm;
  }

  @InjectedFieldSignature("androidx.lifecycle.DQViewModel.eventBus")
  public static void injectEventBus(DQViewModel instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
