/*
 * Declares the advanced-filter and carrier-selection keys as static constants, built once when the
 * class initializes and bound by its ResourceFile annotation to one resource file. Filter keys
 * share the __filter_ prefix and carrier keys share __carrier_.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Texts of the advanced filter and the carrier selection.
 * Reference ResTrackFilter
 * App/TrackFilter
 */
@ResourceFile(fileName = "ResTrackFilter", folderName = "App/TrackFilter")
public class IndexResources extends ResourceKeyBase {
    public static final ResourceKeyBase ADVANCED_TITLE = new IndexResources("__filter_title");
    public static final ResourceKeyBase ADVANCED_HINT = new IndexResources("__filter_hint");
    public static final ResourceKeyBase PACKAGE_STATE_FILTER = new IndexResources("__filter_packageState");
    public static final ResourceKeyBase TAG_FILTER = new IndexResources("__filter_tag");
    public static final ResourceKeyBase CARRIER_FILTER = new IndexResources("__filter_carrier");
    /**
     * Only the string passed to the constructor reaches ResourceKeyBase, so renaming one of these
     * camel-case fields leaves the entry it names unchanged.
     */
    public static final ResourceKeyBase headerTitle = new IndexResources("__carrier_header");
    public static final ResourceKeyBase historyTitle = new IndexResources("__carrier_history");
    public static final ResourceKeyBase emptyTitle = new IndexResources("__carrier_empty");
    public static final ResourceKeyBase helpRoute = new IndexResources("__carrier_helpRoute");
    public IndexResources(String key) {
        super(key);
    }
}
