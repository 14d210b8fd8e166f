/*
 * Binds the copyable fields row of a tracking result. It builds up to two chips, one for the
 * tracking number and one for the carrier name, into a recycler laid out with flexbox, and marks
 * the row empty when there is nothing to show. Tapping a chip copies its bare value to the system
 * clipboard and posts a copied message through the parent page view model.
 */
package belmevo.app.ui.track.page.trackresult.itembinding;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.dto.TrackDetailDto;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.dto.TrackDetailDto.TrackInfoDto;
import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.index.resource.AppInfo;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.TrackPResultKeys;
import belmevo.app.ui.track.BindingLayoutIds;
import belmevo.app.ui.track.TrackStatusCodes;
import belmevo.app.ui.track.binding.ItemTrackResultLocationsBinding;
import belmevo.app.ui.track.carrierlabel.CarrierNames;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;
import belmevo.app.uikit.binding.BindArrayHandler;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.adapter.BindingItem;
import belmevo.app.uikit.observable.adapter.ItemAdapter;
import belmevo.app.uikit.widget.recycler.RecyclerBinder;

public class ClipboardLinksBinder extends BaseBinder<TrackResultItemViewModel, ItemTrackResultLocationsBinding> {

    /**
     * Override to provide the core binding logic
     *
     * @param observableBinding The binding
     * @param item              The model to be bind
     * @param binding           The binder to bind the model
     */
    @Override
    protected void bindItem(ObservableBinding observableBinding, final TrackResultItemViewModel item, ItemTrackResultLocationsBinding binding) {

        // A missing result detail, or missing track info inside it, marks the row empty and leaves
        // the recycler untouched.
        TrackDetailDto trackDetail = (TrackDetailDto) item.getTrackResult().get();
        if (trackDetail == null) {
            binding.setEmpty(true);
            return;
        }

        TrackInfoDto trackInfo = trackDetail.getTrackInfo();
        if (trackInfo == null) {
            binding.setEmpty(true);
            return;
        }

        int carrierId = trackInfo.getCarrierId();
        final String trackNo = trackInfo.getTrackNo();

        // At least a non-empty track number or a non-zero carrier id is required. Each later branch
        // adds its item only when its value is present: number first, then carrier.
        if (TextUtils.isEmpty(trackNo) && carrierId == 0) {
            binding.setEmpty(true);
            return;
        }

        List<BindingItem> items = new ArrayList<>();
        if (!TextUtils.isEmpty(trackNo)) {
            // The chip shows label, separator and number, but the click copies only trackNo.
            String text = TrackPResultKeys.zexTagFieldOrgNumber.get() + AppInfo.separator.get() + trackNo;

            BindingItem bindingItem = new BindingItem(BindingLayoutIds.CLIPBOARD_ITEM,
                BindingPair.of(TrackStatusCodes.KEY_TEXT, text),
                BindingPair.of(TrackStatusCodes.KEY_CLICK, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        copyToClipboard(v.getContext(), item, trackNo);
                    }
                }));
            items.add(bindingItem);
        }
        if (carrierId != 0) {
            // The name is resolved at bind time, and that same string is what the chip copies.
            final String carrierName = CarrierNames.getCarrierName(carrierId);
            String text = TrackPResultKeys.zexTagFieldOrgChannel.get() + AppInfo.separator.get() + carrierName;
            BindingItem bindingItem = new BindingItem(BindingLayoutIds.CLIPBOARD_ITEM,
                BindingPair.of(TrackStatusCodes.KEY_TEXT, text),
                BindingPair.of(TrackStatusCodes.KEY_CLICK, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        copyToClipboard(v.getContext(), item, carrierName);
                    }
                }));
            items.add(bindingItem);
        }

        // A new adapter and flexbox layout manager are built and attached on every bind, and the
        // items are set only after the adapter is bound to the recycler.
        ItemAdapter itemAdapter = new ItemAdapter();
        itemAdapter.register(BindingLayoutIds.CLIPBOARD_ITEM, new BindArrayHandler());

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(binding.getRoot().getContext());
        RecyclerBinder.bind(binding.recyclerView, layoutManager, null, itemAdapter);

        itemAdapter.setItems(items);

        // After the guard above at least one item was added, so this always sets empty to false.
        binding.setEmpty(items.isEmpty());
    }

    /**
     * copy value to clipboard when click
     *
     * @param context   context
     * @param viewModel view model
     * @param content   the content to be copied
     */
    private static void copyToClipboard(Context context, TrackResultItemViewModel viewModel, String content) {
        // The copied message is posted even when no clipboard service is returned, in which case
        // nothing is copied.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // The clip's label is the fixed string "label"; only content carries the copied value.
            ClipData mClipData = ClipData.newPlainText("label", content);
            cm.setPrimaryClip(mClipData);
        }
        viewModel.parentViewModel.uiEvents.post(AppPreferences.copiedMessage.get());
    }
}
