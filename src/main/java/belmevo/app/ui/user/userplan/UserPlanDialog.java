/*
 * Asks the user how to pay for a product and returns the choice through sendResult with request
 * code 0, as a Bundle holding a SKU and a method number. The caller passes the two SKUs as
 * arguments built by newInstance. onCreateDialog sets up a RecyclerView and its adapter, then
 * calls buildItems. buildItems replies at once if multiple pay methods are not supported or the
 * account's pay mode is not 0. Otherwise it fills the list with a header, one row per SkuOption
 * and a footer checkbox.
 */
package belmevo.app.ui.user.userplan;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.index.resource.PayMethodTexts;
import belmevo.app.ui.user.ErrorStrings;
import belmevo.app.ui.user.UserResIds;
import belmevo.app.ui.user.ViewIds;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.uikit.activityandfragment.dialog.BaseDialogFragment;
import belmevo.app.uikit.binding.BindArrayHandler;
import belmevo.app.uikit.observable.adapter.BindingItem;
import belmevo.app.uikit.observable.adapter.ItemAdapter;
import belmevo.app.uikit.widget.recycler.RecyclerBinder;

public class UserPlanDialog extends BaseDialogFragment {

	/**
	 * Returns only the argument bundle, not a dialog; its two keys must match the ones buildItems
	 * reads back.
	 */
	public static Bundle newInstance(String inAppSku, String subsSku) {
		Bundle args = new Bundle();
		args.putString("IN_APP_SKU", inAppSku);
		args.putString("SUBS_SKU", subsSku);
		return args;
	}

	private void buildItems(ItemAdapter adapter) {
		final SkuOption[] payOptions = new SkuOption[]{
				new SkuOption(5, ErrorStrings.pay_option, PayMethodTexts.option.get())
		};

		final String inAppSku = getArguments().getString("IN_APP_SKU");
		final String subsSku = getArguments().getString("SUBS_SKU");
		// Bound to the footer checkbox and starts checked, so a row click sends subsSku unless the
		// user unticks it.
		final ObservableBoolean onlySubscriptionEnableToPurchase = new ObservableBoolean(true);


		// Both early exits send inAppSku with a fixed method, 3 here and 5 below, and close the
		// dialog without adding any list rows.
		if (!AppContext.supportsMultiplePayMethods()) {
			Bundle arguments = new Bundle();
			arguments.putString("SKU", inAppSku);
			arguments.putInt("METHOD", 3);
			sendResult(0, arguments);

			dismiss();
			return;
		}

		if (AppContainer.getInstance().getAccountManager().getAccount().getPaySettings().getMode() != 0) {
			Bundle arguments = new Bundle();
			arguments.putString("SKU", inAppSku);
			arguments.putInt("METHOD", 5);
			sendResult(0, arguments);

			dismiss();
			return;
		}

		List<BindingItem> items = new ArrayList<>();

		items.add(
				new BindingItem(ViewIds.pay_method_header, new BindingPair[]{
						BindingPair.create(UserResIds.title, PayMethodTexts.header.get())
				}));

		for (final SkuOption skuOption : payOptions) {
			items.add(new BindingItem(ViewIds.pay_method_item, new BindingPair[]{
					BindingPair.create(UserResIds.resId, skuOption.titleRes),
					BindingPair.create(UserResIds.text, skuOption.sku),
					BindingPair.create(UserResIds.onClick, new View.OnClickListener() {
						@Override public void onClick(View v) {
							Bundle arguments = new Bundle();
							// Read at click time, so the checkbox state at the moment of the tap
							// decides the SKU; the method comes from the tapped option, which is 5
							// for the single option above.
							arguments.putString("SKU", onlySubscriptionEnableToPurchase.get() ? subsSku : inAppSku);
							arguments.putInt("METHOD", skuOption.method);
							sendResult(0, arguments);

							dismiss();
						}
					})
			}));
		}

		items.add(new BindingItem(ViewIds.pay_method_footer, new BindingPair[]{
				BindingPair.create(UserResIds.checked, onlySubscriptionEnableToPurchase),
				BindingPair.create(UserResIds.description, PayMethodTexts.footer.get())
		}));

		adapter.setItems(items);
	}

	@Override public Dialog onCreateDialog(Bundle savedInstanceState) {
		if (getActivity() == null) {
			return super.onCreateDialog(savedInstanceState);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		// Each of the three row types that buildItems uses is registered here, before buildItems
		// sets the items.
		ItemAdapter adapter = new ItemAdapter();
		adapter.register(ViewIds.pay_method_header, new BindArrayHandler());
		adapter.register(ViewIds.pay_method_item, new BindArrayHandler());
		adapter.register(ViewIds.pay_method_footer, new BindArrayHandler());

		RecyclerView recyclerView = new RecyclerView(getActivity());
		RecyclerBinder.attach(recyclerView, adapter);
		RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
		recyclerView.addItemDecoration(itemDecoration);

		builder.setView(recyclerView);

		buildItems(adapter);

		Dialog dialog = builder.create();
		// Requested on the created dialog before it is returned, so the AlertDialog shows no title
		// bar above the list.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		return dialog;
	}


	private static class SkuOption {
		int method;
		int titleRes;
		String sku;

		SkuOption(int method, int titleRes, String sku) {
			this.method = method;
			this.titleRes = titleRes;
			this.sku = sku;
		}
	}
}
