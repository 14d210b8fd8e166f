package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Titles of the sound settings.
 * Reference ResSoundStrings
 * App/SoundStrings
 */
@ResourceFile(fileName = "ResSoundStrings", folderName = "App/SoundStrings")
public class SoundStrings extends ResourceKeyBase {
    public static final ResourceKeyBase soundTitle = new SoundStrings("__sound_title");
    public SoundStrings(String key) {
        super(key);
    }
}
