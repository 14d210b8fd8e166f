package belmevo.app.fundamental.Tools.preferences;

import android.content.Context;

import belmevo.app.fundamental.Tools.scope.LifecycleScope;

/**
 * The name the Flutter component gives the store of unread counts; it is the LifecycleScope.
 */
public class PreferenceStore extends LifecycleScope {
    public PreferenceStore(Context context) {
        super(context);
    }
}
