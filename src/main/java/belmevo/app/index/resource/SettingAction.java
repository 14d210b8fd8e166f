/*
 * Declares the settings entry keys for account sync, its sync error and the theme as static
 * ResourceKeyBase constants that share the __setting_ prefix and one resource file.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Settings entries.
 * Reference ResSettingAction
 * App/SettingAction
 */
@ResourceFile(fileName = "ResSettingAction", folderName = "App/SettingAction")
public class SettingAction extends ResourceKeyBase {
    public static final ResourceKeyBase accountSync = new SettingAction("__setting_accountSync");
    public static final ResourceKeyBase syncError = new SettingAction("__setting_syncError");
    public static final ResourceKeyBase theme = new SettingAction("__setting_theme");
    public SettingAction(String key) {
        super(key);
    }
}
