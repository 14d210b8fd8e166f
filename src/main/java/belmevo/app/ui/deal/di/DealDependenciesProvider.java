/*
 * Contract the application object must meet so DealDependencies can fetch its instance.
 */
package belmevo.app.ui.deal.di;

public interface DealDependenciesProvider {
    DealDependencies getDependencies();
}
