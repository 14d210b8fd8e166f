package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Sound choices of the notification settings.
 * Reference ResRingtone
 * App/Ringtone
 */
@ResourceFile(fileName = "ResRingtone", folderName = "App/Ringtone")
public class RingtoneStrings extends ResourceKeyBase {
    public static final ResourceKeyBase allSounds = new RingtoneStrings("__sound_all");
    public static final ResourceKeyBase ringtones = new RingtoneStrings("__sound_ringtones");
    public static final ResourceKeyBase notifications = new RingtoneStrings("__sound_notifications");
    public static final ResourceKeyBase defaultSound = new RingtoneStrings("__sound_default");
    public RingtoneStrings(String key) {
        super(key);
    }
}
