/*
 * Lets a module view model receive the delayed search text from YQSearchViewModel.
 */
package belmevo.app.uikit.activityandfragment.search.viewmodel;

public interface QueryListener {
    void onQueryChanged(String query);
}
