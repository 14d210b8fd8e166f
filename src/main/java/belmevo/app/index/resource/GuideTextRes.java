/*
 * Exposes the first-run guide texts both as static key constants and as instance getters that
 * return their text. The outer class carries no annotation; the nested Keys class does, so every
 * constant built as Keys is tied to the guide resource file. Instances hold no state of their own,
 * so any instance from get() behaves the same.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Texts of the first-run guide: the three pages and the Start and Skip buttons.
 * get() gives the object that the guide layout binds as guideText.
 * Reference ResAppGuide
 * App/AppGuide
 */
public class GuideTextRes {
    @ResourceFile(fileName = "ResAppGuide", folderName = "App/AppGuide")
    public static class Keys extends ResourceKeyBase {
        public Keys(String key) {
            super(key);
        }
    }

    public static final ResourceKeyBase welcomeTitle = new Keys("__welcome_title");
    public static final ResourceKeyBase welcomeContent = new Keys("__welcome_content");
    public static final ResourceKeyBase allInOneTitle = new Keys("__allInOne_title");
    public static final ResourceKeyBase allInOneContent = new Keys("__allInOne_content");
    public static final ResourceKeyBase notificationTitle = new Keys("__notification_title");
    public static final ResourceKeyBase notificationContent = new Keys("__notification_content");
    public static final ResourceKeyBase start = new Keys("__actions_start");
    public static final ResourceKeyBase skip = new Keys("__actions_skip");

    /**
     * Builds a new instance on each call. Since all data sits in static fields, two instances
     * return the same texts.
     */
    public static GuideTextRes get() {
        return new GuideTextRes();
    }

    /**
     * Each getter calls getText on its key when it is invoked. The text is looked up at read time
     * and never stored in the instance.
     */
    public String getStart() {
        return start.getText();
    }

    public String getSkip() {
        return skip.getText();
    }

    public String getWelcomeTitle() {
        return welcomeTitle.getText();
    }

    public String getWelcomeContent() {
        return welcomeContent.getText();
    }

    public String getAllInOneTitle() {
        return allInOneTitle.getText();
    }

    public String getAllInOneContent() {
        return allInOneContent.getText();
    }

    public String getNotificationTitle() {
        return notificationTitle.getText();
    }

    public String getNotificationContent() {
        return notificationContent.getText();
    }
}
