/*
 * Fills a status row from one SKU with a title, a labelled description and a status text, each
 * taken from SkuTexts.
 */
package belmevo.app.ui.user.faq;

import belmevo.app.core.user.SkuList;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.member.sku.SkuTexts;
import belmevo.app.ui.user.databinding.StatusItemBinding;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;

public class StatusItemPresenter extends BaseBinder<SkuList.Sku, StatusItemBinding> {
    @Override
    protected void bindItem(ObservableBinding binder, SkuList.Sku item, StatusItemBinding binding) {
        binding.setTitle(SkuTexts.getTitle(item));
        String description = SkuTexts.getDescription(item);
        // No space follows the colon, so a label "Plan" and a description "Monthly" give
        // "Plan:Monthly".
        description = AppPreferences.descriptionLabel.get() + ":" + description;
        binding.setDescription(description);
        binding.setStatus(SkuTexts.getStatus(item));
    }
}
