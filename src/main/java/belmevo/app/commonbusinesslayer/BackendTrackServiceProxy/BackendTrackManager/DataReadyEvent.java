package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager;

/**
 * Tells the state of a backend query: 1 while it runs, 0 when its results are stored, -1 when it failed.
 */
public class DataReadyEvent {
    private final int state;

    public DataReadyEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
