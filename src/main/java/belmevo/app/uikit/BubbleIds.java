/*
 * Collects the R.id values of views found by id in code: a web view, four bubbles, the content and
 * refresh layouts, a dependent view and a title item.
 */
package belmevo.app.uikit;

/**
 * uikit's view ids looked up in code.
 */
public final class BubbleIds {
    public static final int webView = R.id.webView;
    public static final int bubble1 = R.id.bubble1;
    public static final int bubble2 = R.id.bubble2;
    public static final int bubble3 = R.id.bubble3;
    public static final int bubble4 = R.id.bubble4;
    public static final int contentLayout = R.id.contentLayout;
    public static final int customRefreshLayout = R.id.customRefreshLayout;
    public static final int dependentView = R.id.dependentView;
    public static final int titleItem = R.id.titleItem;

    private BubbleIds() {
    }
}
