/*
 * Holds one call request: a module name, a function name and an untyped params object, all set
 * once by the constructor through final fields and read back through getters.
 */
package belmevo.app.ui.flutter.common.request;

public class RequestObject {
    private final String module;
    private final String function;
    private final Object params;
    public RequestObject(String module, String function, Object params) {
        this.module = module;
        this.function = function;
        this.params = params;
    }

    public String getFunction() {
        return function;
    }

    public String getModule() {
        return module;
    }

    public Object getParams() {
        return params;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so a null module, function or params prints as
        // null, and params shows however its own toString formats it.
        return "RequestObject{" +
                "module='" + module + '\'' +
                ", function='" + function + '\'' +
                ", params=" + params +
                '}';
    }
}
