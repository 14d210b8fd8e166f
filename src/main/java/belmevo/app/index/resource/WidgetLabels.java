/*
 * Holds the one widget-action key, __widget_add, as a static ResourceKeyBase bound to its resource
 * file.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Widget actions.
 * Reference ResWidgetLabels
 * App/WidgetLabels
 */
@ResourceFile(fileName = "ResWidgetLabels", folderName = "App/WidgetLabels")
public class WidgetLabels extends ResourceKeyBase {
    public static final ResourceKeyBase addWidget = new WidgetLabels("__widget_add");
    public WidgetLabels(String key) {
        super(key);
    }
}
