package belmevo.app.index.resource;

import android.content.Context;

import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;
import belmevo.app.index.TrackDimensRegistry;

/**
 * Membership products: subscription titles and avatar pictures, by product key.
 * Reference ResMember
 * Member
 */
@ResourceFile(fileName = "ResMember", folderName = "Member")
public class ResMember extends ResourceKeyBase {
    public static final ResourceKeyBase subscriptionTitles = new ResMember("_subscriptionTitle");
    private static final ResourceKeyBase avatars = new ResMember("_avatar");

    /** The avatar pictures of the products, named in the table and found among the app's drawables. */
    public static final AvatarResources avatarResources = new AvatarResources();

    public static final class AvatarResources {
        private AvatarResources() {
        }

        public boolean hasResource(String productKey) {
            return getResource(productKey) != 0;
        }

        /**
         * The drawable id of the product's avatar, or 0 when it has none.
         */
        public int getResource(String productKey) {
            if (productKey == null || !TrackDimensRegistry.of(ResMember.class).has(productKey, avatars.key)) {
                return 0;
            }
            Context context = AppContext.getContext();
            return context.getResources().getIdentifier(avatars.get(productKey), "drawable", context.getPackageName());
        }
    }

    public ResMember(String key) {
        super(key);
    }
}
