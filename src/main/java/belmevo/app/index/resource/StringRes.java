/*
 * Declares the input-error keys of the track input page as static ResourceKeyBase constants under
 * the __input_ prefix.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Input errors of the track input page.
 * Reference ResTrackInput
 * App/TrackInput
 */
@ResourceFile(fileName = "ResTrackInput", folderName = "App/TrackInput")
public class StringRes extends ResourceKeyBase {
    public static final ResourceKeyBase invalidInput = new StringRes("__input_invalid");
    public static final ResourceKeyBase noTrackNo = new StringRes("__input_none");
    /**
     * trackNoTooLong maps to __input_tooLong and filterEmpty maps to __input_filterEmpty; only
     * these strings reach ResourceKeyBase.
     */
    public static final ResourceKeyBase trackNoTooLong = new StringRes("__input_tooLong");
    public static final ResourceKeyBase filterEmpty = new StringRes("__input_filterEmpty");
    public StringRes(String key) {
        super(key);
    }
}
