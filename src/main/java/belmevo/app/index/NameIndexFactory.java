package belmevo.app.index;

public final class NameIndexFactory implements e.a.a<NameIndex> {
    private final e.a.a<AppLocale> contextProvider;

    public NameIndexFactory(e.a.a<AppLocale> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static NameIndexFactory of(e.a.a<AppLocale> contextProvider) {
        return new NameIndexFactory(contextProvider);
    }

    /**
     * Static, so a caller that already holds an AppLocale can skip the provider.
     */
    public static NameIndex create(AppLocale appContext) {
        return new NameIndex(appContext);
    }

    @Override
    public NameIndex get() {
        // Each call returns a new NameIndex with its own, still unloaded index.
        return create(contextProvider.get());
    }
}
