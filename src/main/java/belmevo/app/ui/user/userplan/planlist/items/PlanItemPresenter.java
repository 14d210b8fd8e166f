package belmevo.app.ui.user.userplan.planlist.items;

import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.ui.user.UserResIds;

/**
 * The variables of a plan-page title row (item_user_plan_title).
 */
public final class PlanItemPresenter {
    private PlanItemPresenter() {
    }

    public static BindingPair[] buildTitle(int textColor, String text) {
        return new BindingPair[]{BindingPair.of(UserResIds.textColor, textColor), BindingPair.of(UserResIds.text, text)};
    }

    public static BindingPair[] buildHeader(String text) {
        return new BindingPair[]{BindingPair.of(UserResIds.text, text)};
    }
}
