/*
 * Reads the package-state names and the result page's item-action texts from one resource file,
 * the same fileName and folderName that PackageStateLabels uses. The state names use the key
 * _name, while each action is a single key under __action_. getAll lists the state keys through
 * TrackDimensRegistry for this class.
 */
package belmevo.app.index.resource;

import java.util.List;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;
import belmevo.app.index.TrackDimensRegistry;

/**
 * Package states by state key (00 not found, 10 in transit, 40 delivered...), and the result page's item actions.
 * Reference ResPackageState
 * App/PackageState
 */
@ResourceFile(fileName = "ResPackageState", folderName = "App/PackageState")
public class StatusStrings extends ResourceKeyBase {
    /**
     * These four fields hold separate objects built from the same key, _name, so any of them reads
     * the same entry.
     */
    public static final ResourceKeyBase statusLabel = new StatusStrings("_name");
    public static final ResourceKeyBase packageStates = new StatusStrings("_name");
    public static final ResourceKeyBase labels = new StatusStrings("_name");
    public static final ResourceKeyBase TEXTS = new StatusStrings("_name");
    public static final ResourceKeyBase copied = new StatusStrings("__action_copied");
    public static final ResourceKeyBase remark = new StatusStrings("__action_remark");
    public static final ResourceKeyBase restore = new StatusStrings("__action_restore");
    public static final ResourceKeyBase archive = new StatusStrings("__action_archive");
    public static final ResourceKeyBase feedback = new StatusStrings("__action_feedback");
    public static final ResourceKeyBase widgetRequestFailed = new StatusStrings("__action_widgetFailed");

    /**
     * The state keys, in file order.
     */
    public List<String> getAll() {
        return TrackDimensRegistry.of(StatusStrings.class).keys();
    }

    public StatusStrings(String key) {
        super(key);
    }
}
