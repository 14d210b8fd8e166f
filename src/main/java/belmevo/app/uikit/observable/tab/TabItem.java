package belmevo.app.uikit.observable.tab;

/**
 * One page of a TabAdapter: the layout it is shown with, the view model its binder gets and its
 * tab title.
 */
public class TabItem {
    public final int id;
    private final Object dataSource;
    public final String title;

    public TabItem(int id, Object dataSource, String title) {
        this.id = id;
        this.dataSource = dataSource;
        this.title = title;
    }

    public Object getDataSource() {
        return dataSource;
    }
}
