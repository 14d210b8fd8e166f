/*
 * Holds two keys for the count-down button, one for the idle state and one for the counting state.
 * Both are CountDownMessages constants bound to the count-down resource file by the class
 * annotation.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Texts of the verification-code count-down button.
 * Reference ResCountDown
 * App/CountDown
 */
@ResourceFile(fileName = "ResCountDown", folderName = "App/CountDown")
public class CountDownMessages extends ResourceKeyBase {
    public static final ResourceKeyBase idleText = new CountDownMessages("__countDown_idle");
    public static final ResourceKeyBase countingText = new CountDownMessages("__countDown_counting");
    public CountDownMessages(String key) {
        super(key);
    }
}
