/*
 * Hands out AppLocale objects through one shared provider. The nested holder class creates the
 * single DependencyFactory the first time instance() is called, but get() and create() build a new
 * AppLocale on every call instead of reusing one.
 */
package belmevo.app.index;

import javax.inject.Provider;

public final class DependencyFactory implements Provider<AppLocale> {
    private static final class InstanceHolder {
        private static final DependencyFactory instance = new DependencyFactory();
    }

    public static DependencyFactory instance() {return InstanceHolder.instance;}

    public static AppLocale create() {
        return new AppLocale();
    }

    @Override
    public AppLocale get() {
        return create();
    }
}
