package belmevo.app.ui.user.userplan.navigation.planlist;

import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.ui.user.UserResIds;
import belmevo.app.ui.user.userplan.planlist.items.PlanItemPresenter;

/**
 * The variables of the plan page's text rows: a description line (item_common_rights_line_nomargin)
 * and a section title (item_user_plan_title).
 */
public final class PlanTextItems {
    private PlanTextItems() {
    }

    public static BindingPair[] forDescription(int textColor, String text) {
        return new BindingPair[]{BindingPair.of(UserResIds.textColor, textColor), BindingPair.of(UserResIds.text, text)};
    }

    public static BindingPair[] forSectionTitle(String text) {
        return PlanItemPresenter.buildHeader(text);
    }
}
