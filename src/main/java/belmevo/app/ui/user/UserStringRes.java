/*
 * Holds the membership page's string resource ids as named constants. Each is an id, not text, and
 * must be resolved through resources before display.
 */
package belmevo.app.ui.user;

import belmevo.app.R;

/**
 * String ids of the membership page's section titles.
 */
public final class UserStringRes {
    private UserStringRes() {
    }

    public static final int benefitsTitle = R.string.user_benefits_title;
    public static final int manageTitle = R.string.user_manage_title;
    public static final int faqTitle = R.string.user_faq_title;
    public static final int faqSummary = R.string.user_faq_summary;
    public static final int notesTitle = R.string.user_notes_title;
    public static final int footerNote = R.string.user_footer_note;
}
