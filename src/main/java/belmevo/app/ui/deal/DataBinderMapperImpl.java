/*
 * Maps deal layout ids to binding constructors and checks each inflated root's tag before building
 * a binding. A static block fills two maps in step through put: BINDINGS maps a layout id to its
 * factory, and TAGS maps the tag string back to the id. getDataBinder looks up the factory,
 * confirms that the view's tag names the same layout, and constructs the binding; getLayoutId does
 * the reverse lookup. Several row layouts share DealFieldBinding.
 */
package belmevo.app.ui.deal;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

import belmevo.app.R;
import belmevo.app.ui.deal.binding.SearchResultBinding;
import belmevo.app.ui.deal.databinding.DealBinding;
import belmevo.app.ui.deal.databinding.DealContentBinding;
import belmevo.app.ui.deal.databinding.DealFieldBinding;
import belmevo.app.ui.deal.databinding.DealPetalSearchBinding;
import belmevo.app.ui.deal.databinding.DealItemBinding;
import belmevo.app.ui.deal.databinding.DealSearchDataBinding;
import belmevo.app.ui.deal.databinding.DealTagBinding;
import belmevo.app.ui.deal.databinding.HotSearchItemBinding;
import belmevo.app.ui.deal.databinding.HotSearchTagsBinding;

/**
 * The binding classes of the deal layouts, found by layout id; each root carries the tag
 * "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Constructor-reference shape shared by every binding class registered in the static block.
     */
    private interface Factory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    private static final Map<Integer, Factory> BINDINGS = new HashMap<>();
    private static final Map<String, Integer> TAGS = new HashMap<>();

    /**
     * Registers both directions at once, so every layout id in BINDINGS has its tag in TAGS; a
     * repeated id or name replaces the earlier entry.
     */
    private static void put(int layoutId, String name, Factory factory) {
        BINDINGS.put(layoutId, factory);
        TAGS.put("layout/" + name + "_0", layoutId);
    }

    static {
        put(R.layout.deal_item_text, "deal_item_text", DealFieldBinding::new);
        put(R.layout.deal_item_text_click, "deal_item_text_click", DealFieldBinding::new);
        put(R.layout.deal_item_text_button, "deal_item_text_button", DealFieldBinding::new);
        put(R.layout.deal_item_text_action, "deal_item_text_action", DealFieldBinding::new);
        put(R.layout.deal_item_divider, "deal_item_divider", DealFieldBinding::new);
        put(R.layout.deal_item_footer, "deal_item_footer", DealFieldBinding::new);
        put(R.layout.deal_item_loading, "deal_item_loading", DealFieldBinding::new);
        put(R.layout.deal_hot_search_tags, "deal_hot_search_tags", HotSearchTagsBinding::new);
        put(R.layout.deal_hot_search_item, "deal_hot_search_item", HotSearchItemBinding::new);
        put(R.layout.deal_search_header, "deal_search_header", DealSearchDataBinding::new);
        put(R.layout.deal_listing_item, "deal_listing_item", DealItemBinding::new);
        put(R.layout.deal_product_item, "deal_product_item", DealTagBinding::new);
        put(R.layout.deal_search_result, "deal_search_result", SearchResultBinding::new);
        put(R.layout.deal_web_content, "deal_web_content", DealContentBinding::new);
        put(R.layout.deal_go_to_link, "deal_go_to_link", DealBinding::new);
        put(R.layout.deal_petal_suggestions, "deal_petal_suggestions", DealPetalSearchBinding::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unregistered layout id returns null instead of throwing.
        Factory factory = BINDINGS.get(layoutId);
        if (factory == null) {
            return null;
        }
        Object tag = view.getTag();
        // The tag must map to exactly this layout. For example, a root tagged
        // "layout/deal_item_divider_0" passed with R.layout.deal_item_footer throws, and so does a
        // null or unknown tag. The containsKey check runs first, so the unboxing comparison never
        // sees a null.
        if (!TAGS.containsKey(tag) || TAGS.get(tag) != layoutId) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        return factory.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root layouts are not handled here; every such request gets null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0.
        Integer id = tag == null ? null : TAGS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
