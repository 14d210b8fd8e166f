package belmevo.app.settings;

import belmevo.app.index.AppLocale;

/**
 * The app's language settings as the Flutter component names them; it is the AppLocale.
 */
public class Settings extends AppLocale {
}
