/*
 * Pairs a membership level with its display name. of() builds the spec from a user's member info
 * and looks up the title by that level in GlobalBisUserLevelKeys.name. ProductSpec also acts as a
 * SkuModel, mapping level codes to subscription keys.
 */
package belmevo.app.entity.product;

import belmevo.app.data.user.UserInfo;
import belmevo.app.index.resource.GlobalBisUserLevelKeys;

/**
 * The membership the signed-in user has: its title (the level's name) and its spec.
 */
public class ProductInfo {
    private final String title;
    private final ProductSpec spec;

    public ProductInfo(String title, ProductSpec spec) {
        this.title = title;
        this.spec = spec;
    }

    public static ProductInfo of(UserInfo.Info member) {
        ProductSpec spec = new ProductSpec(member.getLevel(), member.getMaxTrackings());
        // The title is looked up with the level just copied into the spec, so the title and spec
        // always describe the same level.
        return new ProductInfo(GlobalBisUserLevelKeys.name.get(spec.getLevel()), spec);
    }

    public String getTitle() {
        return title;
    }

    public ProductSpec getSpec() {
        return spec;
    }

    /** A membership level and the number of trackings it allows. */
    public static class ProductSpec implements belmevo.app.backendpay.model.SkuModel {
        private final int level;
        private final int maxTrackings;

        public ProductSpec(int level, int maxTrackings) {
            this.level = level;
            this.maxTrackings = maxTrackings;
        }

        public int getLevel() {
            return level;
        }

        public int getMaxTrackings() {
            return maxTrackings;
        }

        @Override
        public int level() {
            // level() and getLevel() both read the same field.
            return level;
        }

        @Override
        public String key() {
            // Only two levels have a key. For example, 4010 gives "basic_subscription", 4020 gives
            // "premium_subscription", and any other level gives null, which callers must handle.
            return level == 4020 ? "premium_subscription" : level == 4010 ? "basic_subscription" : null;
        }
    }
}
