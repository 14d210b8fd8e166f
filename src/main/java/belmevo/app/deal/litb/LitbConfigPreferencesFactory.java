/*
 * Injection provider that creates a LitbConfigPreferences from the Context its provider supplies
 * at each get. Every instance opens the same named preferences file, so separate instances share
 * the stored data.
 */
package belmevo.app.deal.litb;

import android.content.Context;

import javax.inject.Provider;

public final class LitbConfigPreferencesFactory implements Provider {
    private final Provider<Context> contextProvider;

    public LitbConfigPreferencesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public LitbConfigPreferences get() {
        return newInstance(contextProvider.get());
    }

    public static LitbConfigPreferencesFactory create(Provider<Context> contextProvider) {
        return new LitbConfigPreferencesFactory(contextProvider);
    }

    /**
     * Builds directly from a Context, for callers that already hold one.
     */
    public static LitbConfigPreferences newInstance(Context context) {
        return new LitbConfigPreferences(context);
    }
}
