/*
 * Supplies PrefixGroupIndex instances as a javax.inject Provider. get() takes a locale from the
 * wrapped provider and hands it to the static create(), which builds a new index on every call;
 * of() is a static alternative to the constructor.
 */
package belmevo.app.index;

import javax.inject.Provider;

public final class PrefixGroupIndexFactory implements Provider<PrefixGroupIndex> {
    private final Provider<AppLocale> contextProvider;

    public PrefixGroupIndexFactory(Provider<AppLocale> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PrefixGroupIndexFactory of(Provider<AppLocale> contextProvider) {
        return new PrefixGroupIndexFactory(contextProvider);
    }

    public static PrefixGroupIndex create(AppLocale appContext) {
        return new PrefixGroupIndex(appContext);
    }

    @Override
    public PrefixGroupIndex get() {
        return create(contextProvider.get());
    }
}
