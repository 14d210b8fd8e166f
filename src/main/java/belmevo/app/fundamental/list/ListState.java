package belmevo.app.fundamental.list;

/**
 * The loading state of a paged list. {@link #getState()} is what an empty list shows: 0 the hint, 1 loading,
 * 2 the error.
 */
public final class ListState {
    public static final ListState HINT = new ListState(0, 0, null);
    public static final ListState IDLE = HINT;
    public static final ListState LOADING = new ListState(1, 1, null);
    public static final ListState ERROR = new ListState(2, 2, null);
    /** Loading the next page while items are shown. */
    public static final ListState LOADING_MORE = new ListState(3, 1, null);
    /** Every page is loaded. */
    public static final ListState END = new ListState(4, 0, null);

    private final int code;
    private final int state;
    private final Throwable error;

    private ListState(int code, int state, Throwable error) {
        this.code = code;
        this.state = state;
        this.error = error;
    }

    /** A failed load, with its cause. */
    public static ListState error(Throwable error) {
        return new ListState(ERROR.code, ERROR.state, error);
    }

    public int getCode() {
        return code;
    }

    public int getState() {
        return state;
    }

    public int getValue() {
        return state;
    }

    public Throwable getError() {
        return error;
    }
}
