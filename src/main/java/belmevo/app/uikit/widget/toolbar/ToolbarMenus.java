/*
 * Fills a Toolbar's menu with data-bound action views. The menu has two visible item slots plus a
 * third slot that holds an overflow button. setItems puts the first two MenuItemInfo entries in
 * the slots and moves the rest into a popup menu. populateMenu clears the menu, inflates a menu
 * resource, then binds each used slot through bindItem. Every click, whether on a slot or on a
 * popup row, reports the MenuItemInfo id to the caller's ItemClickListener.
 */
package belmevo.app.uikit.widget.toolbar;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.TooltipCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.index.resource.AppPreferences;
import belmevo.app.uikit.BindingVariables;
import belmevo.app.uikit.BubbleIds;
import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.ColorResourceIds;
import belmevo.app.uikit.utils.PopupUtils;

public class ToolbarMenus {
	public static class MenuItemInfo {
		/**
		 * Binding variable id to value; bindItem sets each entry on the inflated layout's binding,
		 * and showMoreMenu reads the title entry from it.
		 */
		public final Map<Integer, Object> variables = new HashMap<>();
		/**
		 * Not a second map: extras points at the same map as variables, so a put through either
		 * name shows up in both.
		 */
		public final Map<Integer, Object> extras = variables;

		public final int id;
		public final int layoutId;
		public final String tooltip;

		public MenuItemInfo(int id, int layoutId, String tooltip) {
			this.id = id;
			this.layoutId = layoutId;
			this.tooltip = tooltip;
		}
	}
	/**
	 * Builds a standard item whose title binding variable holds the given text, which also becomes
	 * its popup label if it lands in the overflow.
	 */
	public static MenuItemInfo createItem(int id, String title, String tooltip) {
		final MenuItemInfo item = new MenuItemInfo(id, LayoutIds.toolbarMenuItem, tooltip);
		item.variables.put(BindingVariables.title, title);
		return item;
	}

	public interface ItemClickListener {
		void onItemSelected(int id);
	}

	/**
	 * Five items, for example, split into toolbarItems = items[0..1] and moreItems = items[2..4];
	 * one or two items leave moreItems null, so no overflow button is shown.
	 */
	public static void setItems(final Toolbar toolbar, final ItemClickListener listener, final MenuItemInfo... items) {
		final int itemLength = items.length;
		MenuItemInfo[] toolbarItems = null;
		MenuItemInfo[] moreItems = null;

		// An empty call only clears the menu and skips inflation, so no slot stays visible.
		if (itemLength == 0) {
			toolbar.getMenu().clear();
			return;
		} else if (itemLength <= 2) {
			toolbarItems = items;
		} else {
			moreItems = Arrays.copyOfRange(items, 2, itemLength);
			toolbarItems = Arrays.copyOfRange(items, 0, 2);
		}

		setItemsWithMore(toolbar, listener, toolbarItems, moreItems);
	}

	/** The same as setItems, under the names the screens use. */
	public static void setupMenu(final Toolbar toolbar, final ItemClickListener listener, final MenuItemInfo... items) {
		setItems(toolbar, listener, items);
	}

	public static void setup(final Toolbar toolbar, final ItemClickListener listener, final MenuItemInfo... items) {
		setItems(toolbar, listener, items);
	}

	public static void addMenu(final Toolbar toolbar, final ItemClickListener listener, final MenuItemInfo... items) {
		setItems(toolbar, listener, items);
	}

	public static void apply(final Toolbar toolbar, final ItemClickListener listener, final MenuItemInfo... items) {
		setItems(toolbar, listener, items);
	}

	public static MenuItemInfo menuItem(int id, String title, String tooltip) {
		return createItem(id, title, tooltip);
	}

	public static void setItemsWithMore(final Toolbar toolbar, final ItemClickListener listener, final MenuItemInfo[] items, final MenuItemInfo... moreItems) {
		populateMenu(ColorResourceIds.firstColorResId, toolbar, listener, items, moreItems);
	}

	public static void setMoreItems(final Toolbar toolbar, final ItemClickListener listener, final MenuItemInfo ... moreItems) {
		setItemsWithMore(toolbar, listener, null, moreItems);
	}

	/**
	 * Fills only the first slot, with a title layout bound through the label variable instead of
	 * title, using the second menu resource and no tooltip.
	 */
	public static void setTitleItem(final Toolbar toolbar, final String title, final ItemClickListener listener) {
		final MenuItemInfo[] items = new MenuItemInfo[1];
		final MenuItemInfo titleItem = new MenuItemInfo(BubbleIds.titleItem, LayoutIds.toolbarTitleItem, null);
		titleItem.variables.put(BindingVariables.label, title);
		items[0] = titleItem;

		populateMenu(ColorResourceIds.secondColorResId, toolbar, listener, items, null);
	}

	/**
	 * The inflated resource must hold at least three items, since slots 0, 1 and 2 are fetched by
	 * index; slots left unbound keep whatever visibility the resource gives them.
	 */
	private static void populateMenu(final int menuResId, final Toolbar toolbar, final ItemClickListener listener, final MenuItemInfo[] items, final MenuItemInfo[] moreItems) {
		final Menu menu = toolbar.getMenu();
		// Clearing before inflating stops repeated calls from stacking a second copy of the
		// resource's items.
		menu.clear();

		toolbar.inflateMenu(menuResId);

		// An items array of three or more fills no slot at all; setItems avoids this by trimming
		// to two first.
		if (null != items && items.length > 0 && items.length < 3) {
			for (int i = 0; i < items.length; ++i) {
				final MenuItem item = menu.getItem(i);
				item.setVisible(true);
				final MenuItemInfo d = items[i];

				bindItem(item, d, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.onItemSelected(d.id);
					}
				});
			}
		}

		if (null != moreItems && 0 != moreItems.length) {
			// the third slot of the menu holds the overflow button
			final MenuItem item = menu.getItem(2);
			item.setVisible(true);

			// The overflow button's own id is never reported, because its click opens the popup
			// rather than calling the listener.
			bindItem(item, createMoreItem(), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showMoreMenu(v, moreItems, listener);
				}
			});
		}
	}

	private static void bindItem(MenuItem item, MenuItemInfo info, View.OnClickListener listener) {
		View actionView = item.getActionView();

		// The layout is inflated unattached, then added to the item's action view, which must be a
		// ViewGroup or the cast fails.
		final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(actionView.getContext()), info.layoutId, null, false);
		for (Map.Entry<Integer, Object> entry : info.variables.entrySet()) {
			binding.setVariable(entry.getKey(), entry.getValue());
		}

		((ViewGroup)actionView).addView(binding.getRoot());

		actionView.setOnClickListener(listener);

		TooltipCompat.setTooltipText(actionView, info.tooltip);
	}

	private static MenuItemInfo createMoreItem() {
		// Integer.MIN_VALUE is only a placeholder id here; the tooltip comes from a stored
		// preference value read at each call.
		final MenuItemInfo item = new MenuItemInfo(Integer.MIN_VALUE, LayoutIds.toolbarMoreItem, AppPreferences.moreMenuTitle.getValue());
		item.variables.put(BindingVariables.title, "f02c");

		return item;
	}

	private static void showMoreMenu(View anchor, MenuItemInfo[] items, final ItemClickListener listener) {
		List<PopupUtils.PopupItem> popupItems = new ArrayList<>();
		for (MenuItemInfo item : items) {
			// The title entry is cast to String, so an item built without a title gives a null
			// label, and one holding a non-String value throws ClassCastException.
			popupItems.add(new PopupUtils.PopupItem(item.id, (String) item.variables.get(BindingVariables.title), item.tooltip));
		}

		PopupUtils.show(anchor, popupItems, listener, Gravity.START | Gravity.TOP);
	}
}
