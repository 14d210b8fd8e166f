/*
 * Holds the id, label and value of one generic user-center row; the constructor sets them and
 * nothing changes them afterwards. The factory methods build the fixed rows, each pairing a
 * navigation id with a label string and a text looked up in HelpArticles by a two-digit key.
 */
package belmevo.app.ui.user.usercenter.binder;

import belmevo.app.index.resource.HelpArticles;

public class UserCenterItem {
    private int itemId;
    private String label;
    private String value;

    public UserCenterItem(final int itemId, final String label, String value) {
        this.itemId = itemId;
        this.label = label;
        this.value = value;
    }

    public static UserCenterItem createPrimaryItem() {
        return new UserCenterItem(20007, "f05b", HelpArticles.articles.get("04"));
    }

    public static UserCenterItem createSecondaryItem() {
        return new UserCenterItem(20005, "F05E", HelpArticles.articles.get("05"));
    }

    /** The carriers card: opens the website, where the carriers are listed. */
    public static UserCenterItem createCardItem() {
        // Returns a new item with the same content as createSecondaryItem: id 20005 and the text
        // for article key "05".
        return createSecondaryItem();
    }

    public static UserCenterItem createTertiaryItem() {
        return new UserCenterItem(20006, "f060", HelpArticles.articles.get("03"));
    }

    public String getLabel() {
        return label;
    }

    public int getItemId() {
        return itemId;
    }


    public String getValue() {
        return value;
    }
}
