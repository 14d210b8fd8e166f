/*
 * Supplies IdSearcher instances as a javax.inject Provider. get() asks the wrapped AppLocale
 * provider for a locale and passes it to the static create(), so every call returns a new
 * searcher; of() only wraps the constructor.
 */
package belmevo.app.index;

import javax.inject.Provider;

public final class IdSearcherFactory implements Provider<IdSearcher> {
    private final Provider<AppLocale> contextProvider;

    public IdSearcherFactory(Provider<AppLocale> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static IdSearcherFactory of(Provider<AppLocale> contextProvider) {
        return new IdSearcherFactory(contextProvider);
    }

    public static IdSearcher create(AppLocale appContext) {
        return new IdSearcher(appContext);
    }

    @Override
    public IdSearcher get() {
        return create(contextProvider.get());
    }
}
