/*
 * Stores a plan card's values through plain getters and setters, each setter marking the binding
 * dirty, and writes them all to the card's views in one bind() pass. The feature list is exposed
 * as the public rvDetail for the owner to give an adapter, and this binding never fills it. The
 * buy button's listener comes from clickCmd and is attached again on each pass.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.R;

/**
 * Binds item_user_plans_member, one plan card: level background, avatar, title, price per month, the
 * struck original price, "save N%", the feature list, the privileges link and the buy button.
 */
public class ItemUserPlansMemberBinding extends UserBinding {
    public final RecyclerView rvDetail;
    private final ImageView avatarView;
    private final TextView titleView;
    private final TextView saveView;
    private final TextView priceView;
    private final TextView periodView;
    private final TextView origPriceView;
    private final TextView previlegeView;
    private final View buyView;
    private int gradientBG;
    private int userAvatar;
    /**
     * Discount percentage. bind() shows it only when it is above zero.
     */
    private int save;
    private String planTitle;
    private String planPrice;
    private String period;
    /**
     * Because this is a CharSequence, it can carry spans such as a strike-through, and they reach
     * the view as given.
     */
    private CharSequence origPrice;
    private String previlege;
    private View.OnClickListener clickCmd;

    public ItemUserPlansMemberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        rvDetail = root.findViewById(R.id.rvDetail);
        avatarView = root.findViewById(R.id.userAvatar);
        titleView = root.findViewById(R.id.planTitle);
        saveView = root.findViewById(R.id.save);
        priceView = root.findViewById(R.id.planPrice);
        periodView = root.findViewById(R.id.period);
        origPriceView = root.findViewById(R.id.origPrice);
        previlegeView = root.findViewById(R.id.previlege);
        buyView = root.findViewById(R.id.buy);
    }

    public int getGradientBG() {
        return gradientBG;
    }

    public void setGradientBG(int gradientBG) {
        this.gradientBG = gradientBG;
        changed();
    }

    public int getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(int userAvatar) {
        this.userAvatar = userAvatar;
        changed();
    }

    public int getSave() {
        return save;
    }

    public void setSave(int save) {
        this.save = save;
        changed();
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
        changed();
    }

    public String getPlanPrice() {
        return planPrice;
    }

    public void setPlanPrice(String planPrice) {
        this.planPrice = planPrice;
        changed();
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
        changed();
    }

    public CharSequence getOrigPrice() {
        return origPrice;
    }

    public void setOrigPrice(CharSequence origPrice) {
        this.origPrice = origPrice;
        changed();
    }

    public String getPrevilege() {
        return previlege;
    }

    public void setPrevilege(String previlege) {
        this.previlege = previlege;
        changed();
    }

    public View.OnClickListener getClickCmd() {
        return clickCmd;
    }

    public void setClickCmd(View.OnClickListener clickCmd) {
        this.clickCmd = clickCmd;
        changed();
    }

    /**
     * Every view is written on every pass, whichever setter caused it. text() goes through
     * TextViewBindingAdapter, which skips a view whose text has not changed.
     */
    @Override
    protected void bind() {
        // A gradientBG of 0, its value before setGradientBG is called, leaves the card with no
        // background.
        getRoot().setBackgroundResource(gradientBG);
        avatarView.setImageResource(userAvatar);
        text(titleView, planTitle);
        // A save of 20 gives "-20%". A save of 0 or below gives null, which leaves the label
        // empty.
        text(saveView, save > 0 ? "-" + save + "%" : null);
        text(priceView, planPrice);
        text(periodView, period);
        text(origPriceView, origPrice);
        text(previlegeView, previlege);
        // A null clickCmd removes the buy button's listener on the next pass.
        buyView.setOnClickListener(clickCmd);
    }
}
