package belmevo.app.businesslayer.fcm.model;

/**
 * A push notification's payload, as the push service sends it in the launch intent (JSON).
 */
public class PushMessage {
    public String title;
    public String body;
    /** The deep link or web address that the message opens. */
    public String link;

    @Override
    public String toString() {
        return "PushMessage{title=" + title + ", link=" + link + "}";
    }
}
