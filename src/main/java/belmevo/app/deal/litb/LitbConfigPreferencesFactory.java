package belmevo.app.deal.litb;

import android.content.Context;

import e.a.a;

/**
 * Builds a new preferences wrapper on every get(); nothing is cached.
 */
public final class LitbConfigPreferencesFactory implements a {
    private final a<Context> contextProvider;

    public LitbConfigPreferencesFactory(a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public LitbConfigPreferences get() {
        return newInstance(contextProvider.get());
    }

    public static LitbConfigPreferencesFactory create(a<Context> contextProvider) {
        return new LitbConfigPreferencesFactory(contextProvider);
    }

    /**
     * Used by get() and usable directly without a provider.
     */
    public static LitbConfigPreferences newInstance(Context context) {
        return new LitbConfigPreferences(context);
    }
}
