/*
 * Builds the BindingItem rows of the tracking result list as static factories. Each pairs a
 * BindingLayoutIds layout id with a payload: the item view model, a BindingPair of view model and
 * value, or keyed BindingPairs for plain rows. The second group of methods only delegates to the
 * first, so a layout change made in the first group reaches both names. Status and note rows pick
 * their text from a track type code.
 */
package belmevo.app.ui.track.page.trackresult.itembinding;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.dto.TrackDetailDto.TrackEventDto;
import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.index.AppTheme;
import belmevo.app.index.resource.CodeStrings;
import belmevo.app.index.resource.DialogEvents;
import belmevo.app.index.resource.ErrorEvents;
import belmevo.app.index.resource.HelpStrings;
import belmevo.app.index.resource.StatusStrings;
import belmevo.app.ui.track.BindingLayoutIds;
import belmevo.app.ui.track.TrackStatusCodes;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;
import belmevo.app.uikit.observable.adapter.BindingItem;

public class TrackResultItemFactory {

    public static BindingItem createBannerItem(TrackResultItemViewModel item) {
        return new BindingItem(BindingLayoutIds.BANNER_ITEM, item);
    }

    public static BindingItem createCardItem(TrackResultItemViewModel item) {
        return new BindingItem(BindingLayoutIds.CARD_ITEM, item);
    }

    public static BindingItem createFooterItem(TrackResultItemViewModel item) {
        return new BindingItem(BindingLayoutIds.FOOTER_ITEM, item);
    }

    public static BindingItem createSectionItem(TrackResultItemViewModel item) {
        return new BindingItem(BindingLayoutIds.SECTION_ITEM, item);
    }

    /**
     * This pair of view model and string has the same shape that DetailActionBinder reads, with
     * the string as the label.
     */
    public static BindingItem createTextItem(TrackResultItemViewModel item, String value) {
        return new BindingItem(BindingLayoutIds.TEXT_ITEM, BindingPair.of(item, value));
    }

    public static BindingItem createEmptyItem() {
        return new BindingItem(BindingLayoutIds.EMPTY_ITEM);
    }

    /**
     * This pair of view model and integer has the same shape that CarrierIconBinder reads, where
     * the integer is a carrier id; createGroupItem passes a carrier id here.
     */
    public static BindingItem createIndexedItem(TrackResultItemViewModel item, int index) {
        return new BindingItem(BindingLayoutIds.INDEXED_ITEM, BindingPair.of(item, index));
    }

    /**
     * Carries the event instance itself. CarrierLinkBinder, which reads this pair shape, compares
     * events by reference against the detail's lists.
     */
    public static BindingItem createCarrierItem(TrackResultItemViewModel item, TrackEventDto event) {
        return new BindingItem(BindingLayoutIds.CARRIER_ITEM, BindingPair.of(item, event));
    }

    public static BindingItem createHistoryItem(TrackResultItemViewModel item) {
        return new BindingItem(BindingLayoutIds.HISTORY_ITEM, item);
    }

    public static BindingItem createDetailItem(TrackResultItemViewModel item) {
        return new BindingItem(BindingLayoutIds.DETAIL_ITEM, item);
    }

    /**
     * Both keyed values are fixed at 0.
     */
    public static BindingItem createDefaultItem() {
        return new BindingItem(BindingLayoutIds.DEFAULT_ITEM,
            BindingPair.of(TrackStatusCodes.KEY_DETAIL_TEXT, 0),
            BindingPair.of(TrackStatusCodes.KEY_DETAIL_ICON, 0));
    }

    public static BindingItem createFlagItem(Boolean value) {
        return new BindingItem(BindingLayoutIds.FLAG_ITEM, new BindingPair[]{BindingPair.of(TrackStatusCodes.KEY_FLAG, value)});
    }

    /**
     * Example: -1001 gives the offline text with enabled true. -1000 gives the help title, and
     * every other type gives the code string looked up by "00"; both of these are disabled.
     */
    public static BindingItem createStatusItem(int trackType) {
        String statusText;
        boolean enabled;
        switch (trackType) {
            case -1001: {
                statusText = DialogEvents.offline.get();
                enabled = true;
                break;
            }
            case -1000: {
                statusText = HelpStrings.helpTitle.get();
                enabled = false;
                break;
            }
            default: {
                statusText = CodeStrings.codes.lookup("00");
                enabled = false;
                break;
            }
        }
        return new BindingItem(BindingLayoutIds.STATUS_ITEM,
            BindingPair.of(TrackStatusCodes.KEY_TEXT, statusText),
            BindingPair.of(TrackStatusCodes.KEY_ENABLED, enabled));
    }

    /**
     * -1003 uses the status label for package state 0. -1000 joins three numbered help steps with
     * blank lines between them, as "1.<step1>\n\n2.<step2>\n\n3.<step3>". Any other type shows the
     * generic error.
     */
    public static BindingItem createNoteItem(int trackType) {
        String note;
        switch (trackType) {
            case -1003: {
                note = StatusStrings.statusLabel.lookup(
                    AppTheme.packageStateText(0));
                break;
            }
            case -1000: {
                note = "1." + HelpStrings.helpStep1.get() + "\n\n" + "2." + HelpStrings.helpStep2.get() + "\n\n" + "3." + HelpStrings.helpStep3.get();
                break;
            }
            default: {
                note = ErrorEvents.genericError.get();
            }
        }
        return new BindingItem(BindingLayoutIds.NOTE_ITEM, new BindingPair[]{BindingPair.of(TrackStatusCodes.KEY_HELP, note)});
    }

    public static BindingItem createLinkItem(String text) {
        return new BindingItem(BindingLayoutIds.LINK_ITEM,
            new BindingPair[]{BindingPair.of(TrackStatusCodes.KEY_TEXT, text)});
    }


    // The list builder's names for the rows above.

    public static BindingItem createTrackHeaderItem(TrackResultItemViewModel item) {
        return createBannerItem(item);
    }

    public static BindingItem createHeaderDivider() {
        return createEmptyItem();
    }

    public static BindingItem createMessageItem(TrackResultItemViewModel item, String message) {
        return createTextItem(item, message);
    }

    public static BindingItem createTipItem(int trackType) {
        return createStatusItem(trackType);
    }

    public static BindingItem createBottomItem(int trackType) {
        return createNoteItem(trackType);
    }

    public static BindingItem createOrderHeaderItem(TrackResultItemViewModel item) {
        return createDetailItem(item);
    }

    public static BindingItem createSpaceItem() {
        return createDefaultItem();
    }

    /**
     * The carrier id becomes the pair's integer, so the bound row receives it as item.second.
     */
    public static BindingItem createGroupItem(TrackResultItemViewModel item, int carrierId) {
        return createIndexedItem(item, carrierId);
    }

    public static BindingItem createErrorTipItem(TrackResultItemViewModel item) {
        return createSectionItem(item);
    }

    public static BindingItem createResultItem(TrackResultItemViewModel item) {
        return createHistoryItem(item);
    }

    public static BindingItem createSectionTitleItem(String title) {
        return createLinkItem(title);
    }

    public static BindingItem createEventItem(TrackResultItemViewModel item, TrackEventDto event) {
        return createCarrierItem(item, event);
    }

    public static BindingItem createActionItem(TrackResultItemViewModel item) {
        return createCardItem(item);
    }

    /**
     * Autoboxes the primitive into the Boolean that createFlagItem takes, so the flag is never
     * null on this path.
     */
    public static BindingItem createCopyItem(boolean enabled) {
        return createFlagItem(enabled);
    }
}
