package belmevo.app.ui.user.member.views.binders;

import belmevo.app.entity.product.ProductInfo;
import belmevo.app.index.resource.GlobalBisUserLevelKeys;
import belmevo.app.member.sku.MemberSkuModelExtKt;
import belmevo.app.ui.user.databinding.ItemUserMemberTopBinding;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;

/**
 * Binds the membership page's header: the level's name on the level's background with its avatar.
 */
public class MemberHeaderBinder extends BaseBinder<ProductInfo.ProductSpec, ItemUserMemberTopBinding> {
    @Override
    protected void bindItem(ObservableBinding scope, ProductInfo.ProductSpec spec, ItemUserMemberTopBinding binding) {
        binding.setTitle(GlobalBisUserLevelKeys.name.get(spec.getLevel()));
        binding.setBackgroundRes(MemberSkuModelExtKt.getLevelImageRes(spec));
        binding.setAvatar(MemberSkuModelExtKt.getMemberAvatarRes(spec));
    }
}
