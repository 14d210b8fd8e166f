/*
 * A mutable counterpart of RequestObject with the same three values in public fields and no
 * constructor logic.
 */
package belmevo.app.ui.flutter.common.request;

public class RequestPayload {
    public String module;
    public String function;
    public Object params;
}
