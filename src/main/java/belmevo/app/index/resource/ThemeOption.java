/*
 * Declares the three theme choices, follow system, light and dark, as static ResourceKeyBase
 * constants under the __theme_ prefix, bound to one resource file by the annotation.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Theme choices.
 * Reference ResThemeOption
 * App/ThemeOption
 */
@ResourceFile(fileName = "ResThemeOption", folderName = "App/ThemeOption")
public class ThemeOption extends ResourceKeyBase {
    public static final ResourceKeyBase followSystem = new ThemeOption("__theme_system");
    public static final ResourceKeyBase light = new ThemeOption("__theme_light");
    public static final ResourceKeyBase dark = new ThemeOption("__theme_dark");
    public ThemeOption(String key) {
        super(key);
    }
}
