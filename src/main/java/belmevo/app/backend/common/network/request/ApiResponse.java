/*
 * Holds the code, message and data set at construction. getCode/code and getData/data are pairs of
 * aliases for the same fields, and ListResult fixes code 0 and a null message around a list.
 */
package belmevo.app.backend.common.network.request;

import java.util.List;

/**
 * A server answer: code (0 = ok), the server's message and the parsed data.
 */
public class ApiResponse<T> {
    private final int code;
    private final String message;
    private final T data;

    /**
     * data stays null, as for an answer with nothing attached.
     */
    public ApiResponse(int code, String message) {
        this(code, message, null);
    }

    public ApiResponse(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public int code() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public T data() {
        return data;
    }

    /**
     * A successful answer holding a list.
     */
    public static class ListResult<E> extends ApiResponse<List<E>> {
        public ListResult(List<E> list) {
            super(0, null, list);
        }
    }
}
