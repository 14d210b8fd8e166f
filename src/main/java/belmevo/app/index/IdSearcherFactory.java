package belmevo.app.index;

public final class IdSearcherFactory implements e.a.a<IdSearcher> {
    private final e.a.a<AppLocale> contextProvider;

    public IdSearcherFactory(e.a.a<AppLocale> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static IdSearcherFactory of(e.a.a<AppLocale> contextProvider) {
        return new IdSearcherFactory(contextProvider);
    }

    /**
     * Static, so a caller that already holds an AppLocale can skip the provider.
     */
    public static IdSearcher create(AppLocale appContext) {
        return new IdSearcher(appContext);
    }

    @Override
    public IdSearcher get() {
        // Each call returns a new IdSearcher with its own, still unloaded index.
        return create(contextProvider.get());
    }
}
