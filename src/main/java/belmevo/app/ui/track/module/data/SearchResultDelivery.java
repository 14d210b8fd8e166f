/*
 * Hands a finished search result to the task's callback. The transaction posts it through
 * ToolsHelper.post once the database work is done.
 */
package belmevo.app.ui.track.module.data;

import java.util.List;

class SearchResultDelivery implements Runnable {
    final TrackSearchDataTransaction transaction;
    final List result;

    SearchResultDelivery(TrackSearchDataTransaction transaction, List result) {
        this.transaction = transaction;

        this.result = result;
    }

    @Override
    public void run() {
        transaction.task.callback.call(result);
    }
}
