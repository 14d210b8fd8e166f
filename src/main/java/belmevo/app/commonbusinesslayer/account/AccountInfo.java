package belmevo.app.commonbusinesslayer.account;

import belmevo.app.commonbusinesslayer.tabentry.TabIconSets;

/**
 * The account's server-side profile as the main screen uses it: its deals-tab icons and whether deals are unread.
 */
public class AccountInfo extends TabIconSets {
    public boolean unreadDeals;
}
