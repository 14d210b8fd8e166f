package belmevo.app.index;

public final class PrefixGroupIndexFactory implements e.a.a<PrefixGroupIndex> {
    private final e.a.a<AppLocale> contextProvider;

    public PrefixGroupIndexFactory(e.a.a<AppLocale> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PrefixGroupIndexFactory of(e.a.a<AppLocale> contextProvider) {
        return new PrefixGroupIndexFactory(contextProvider);
    }

    /**
     * Static, so a caller that already holds an AppLocale can skip the provider.
     */
    public static PrefixGroupIndex create(AppLocale appContext) {
        return new PrefixGroupIndex(appContext);
    }

    @Override
    public PrefixGroupIndex get() {
        // Each call returns a new PrefixGroupIndex with its own, still unloaded index.
        return create(contextProvider.get());
    }
}
