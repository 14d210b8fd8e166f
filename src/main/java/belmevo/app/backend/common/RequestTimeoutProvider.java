package belmevo.app.backend.common;

/**
 * Gives the socket timeout, in milliseconds, that an ApiRequest waits for its answer.
 */
public interface RequestTimeoutProvider {
    int getRequestTimeout();
}
