/*
 * Supplies NameIndex instances as a javax.inject Provider. Every get() pulls a locale from the
 * wrapped provider and builds a new index with the static create(); of() is a static alternative
 * to the constructor.
 */
package belmevo.app.index;

import javax.inject.Provider;

public final class NameIndexFactory implements Provider<NameIndex> {
    private final Provider<AppLocale> contextProvider;

    public NameIndexFactory(Provider<AppLocale> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static NameIndexFactory of(Provider<AppLocale> contextProvider) {
        return new NameIndexFactory(contextProvider);
    }

    public static NameIndex create(AppLocale appContext) {
        return new NameIndex(appContext);
    }

    @Override
    public NameIndex get() {
        return create(contextProvider.get());
    }
}
