package belmevo.app.backend.common;

/**
 * A server answer with a non-zero code, carried as an exception; the message is the server's.
 */
public class ErrorCodeException extends Exception {
    private final int code;

    public ErrorCodeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
