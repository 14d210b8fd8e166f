package belmevo.app.service.track.sync.event;

import java.util.Collections;
import java.util.Set;

/**
 * The end of a sync with the account: state 1 done (with the numbers it added), -1 failed.
 */
public class OrderStateChangedEvent {
    private final int state;
    private final ModifyModel modifyModel;

    public OrderStateChangedEvent(int state, Set<String> inserted) {
        this.state = state;
        this.modifyModel = new ModifyModel(inserted);
    }

    public int getState() {
        return state;
    }

    public ModifyModel getModifyModel() {
        return modifyModel;
    }

    public static class ModifyModel {
        private final Set<String> insertSet;

        ModifyModel(Set<String> insertSet) {
            this.insertSet = insertSet == null ? Collections.<String>emptySet() : insertSet;
        }

        /** The numbers the sync added to the tracking store. */
        public Set<String> getInsertSet() {
            return insertSet;
        }
    }
}
