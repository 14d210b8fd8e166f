package belmevo.app.uikit.utils.navigation;

/**
 * A navigation request for a NavigationHandler: a code (also read as type, action or id) and optional data (also read
 * as extra or payload). Codes below 10000 are common actions, 10000-19999 activity actions, 20000-29999 fragment
 * actions.
 */
public class NavigationEvent2 {
    public final int type;
    public final int code;
    public final int action;
    public final int id;
    public final int actionId;
    public final Object data;
    public final Object extra;
    public final Object payload;
    public final int requestCode;

    public NavigationEvent2(int type) {
        this(type, null);
    }

    /** The request code is the code itself (the handlers switch on either name). */
    public NavigationEvent2(int type, Object data) {
        this(type, data, type);
    }

    public NavigationEvent2(int type, Object data, int requestCode) {
        this.type = type;
        this.code = type;
        this.action = type;
        this.id = type;
        this.actionId = type;
        this.data = data;
        this.extra = data;
        this.payload = data;
        this.requestCode = requestCode;
    }

    public Object payload() {
        return data;
    }

    @Override
    public String toString() {
        return "NavigationEvent{type=" + type + ", data=" + data + ", requestCode=" + requestCode + "}";
    }
}
