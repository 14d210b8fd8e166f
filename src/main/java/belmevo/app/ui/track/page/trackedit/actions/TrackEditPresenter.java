/*
 * Fills the edit page: inflates its toolbar and list, shows the selected-to-total count as the
 * title and lists every track number as a row bound to the shared view model. Toolbar menu choices
 * read the current selection from the view model. Each choice then acts on it directly, shows an
 * error when nothing is selected, or sends a navigation event with the numbers, which the action
 * handler turns into a confirmation screen. Copying writes the selected numbers to the system
 * clipboard.
 */
package belmevo.app.ui.track.page.trackedit.actions;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import belmevo.app.fundamental.Tools.CollectionMapper;
import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.fundamental.analytics.EventTracker;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.ErrorCodeText;
import belmevo.app.index.resource.ResourceStrings;
import belmevo.app.ui.track.BindingLayoutIds;
import belmevo.app.ui.track.TrackIcons;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.ui.track.page.trackedit.item.TrackEditItemBinder;
import belmevo.app.ui.track.page.trackedit.viewmodel.TrackEditViewModel;
import belmevo.app.uikit.binding.ActivityBinding;
import belmevo.app.uikit.binding.RecyclerBinding;
import belmevo.app.uikit.binding.ToolbarBinding;
import belmevo.app.uikit.binding.ViewStubHelper;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.adapter.BindingItem;
import belmevo.app.uikit.observable.adapter.ItemAdapter;
import belmevo.app.uikit.widget.recycler.RecyclerBinder;
import belmevo.app.uikit.widget.toolbar.ToolbarMenus;

/**
 * 转化为页面对应的数据
 */
public class TrackEditPresenter extends BaseBinder<TrackEditViewModel, ActivityBinding> {

    /**
     * Singleton used only to check for existing archived trackings and to read and clear the
     * archive tip flag.
     */
    private final TrackComponent trackManager = TrackComponent.getInstance();

    /**
     * Builds one line per non-empty number, followed by a separator and a fixed footer; for {"A1",
     * "", "B2"} the text starts "A1\nB2\n". If the clipboard service is unavailable it returns
     * without showing the copied message.
     */
    private void copyTrackNumbers(Context context, Set<String> trackNos, TrackEditViewModel viewModel) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null)
            return;
        StringBuilder content = new StringBuilder();
        for (String trackNo : trackNos) {
            if (TextUtils.isEmpty(trackNo)) {
                continue;
            }
            content.append(trackNo).append('\n');
        }
        content.append("======================================\n").append("Powered by www.shipment-status.example");

        ClipData clip = ClipData.newPlainText("label", content.toString());
        clipboardManager.setPrimaryClip(clip);

        viewModel.messageEvent.show(AppPreferences.copied.getText());
    }

    private void setupToolbar(final ToolbarBinding toolbarBinding, final TrackEditViewModel viewModel) {
        // Read once, so the archive-or-activate menu item and the select-all event labels keep the
        // mode the page had at setup.
        final boolean isActiveMode = viewModel.active;

        final Toolbar toolbar = toolbarBinding.toolbar;

        toolbar.setNavigationIcon(TrackIcons.navigationIcon);
        toolbarBinding.setNavigationClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow sends navigation code 1 through the view model's event.
                viewModel.navigationEvent.send(1);
            }
        });

        // Item 1 (archive) appears in active mode and item 2 (activate) otherwise; only one of
        // them is in the menu.
        ToolbarMenus.MenuItemInfo[] items = new ToolbarMenus.MenuItemInfo[]{
                ToolbarMenus.createItem(isActiveMode ? 1 : 2,
                        isActiveMode ? "f031" : "f026"
                        , isActiveMode ? AppPreferences.archive.getText() : AppPreferences.activate.getText()),
                ToolbarMenus.createItem(3, "f012", AppPreferences.delete.getText()),
                ToolbarMenus.createItem(4, "", AppPreferences.selectAll.getText()),
                ToolbarMenus.createItem(5, "", AppPreferences.deselectAll.getText()),
                ToolbarMenus.createItem(6, "", ResourceStrings.Labels.getText())
        };

        ToolbarMenus.setup(toolbar, new ToolbarMenus.ItemClickListener() {
            @Override
            public void onItemSelected(int itemId) {
                // Fetched on each tap so every action sees the current selection; a null set makes
                // items 1, 2, 3 and 6 do nothing.
                Set<String> set = viewModel.selectedTrackNos.get();
                switch (itemId) {
                    case 1: //归档
                    {
                        if (set == null)
                            return;
                        // Logged before the empty check, so empty attempts are counted too.
                        EventTracker.track("编辑页-单号操作", "激活-归档", set.size());
                        if (set.isEmpty()) {
                            viewModel.messageEvent.show(ErrorCodeText.common.getMessage("-11010111"));
                            return;
                        } else if (CollectionUtils.isEmpty(trackManager.getTrackingDAL().getArchivedTrackings())
                                && trackManager.getSettings().isTipEnabled()) {
                            // On the first archive, while nothing is archived yet and the tip is
                            // on, 20001 is sent for the notice, whatever the count.
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("TRACK_NOS", new ArrayList<>(set));

                            viewModel.navigationEvent.sendWithArgs(20001, bundle);
                        } else if (set.size() > 1) {
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("TRACK_NOS", new ArrayList<>(set));

                            // Several numbers need the 20002 confirmation; a single number is
                            // archived at once below.
                            viewModel.navigationEvent.sendWithArgs(20002, bundle);
                        } else {
                            viewModel.archiveSelected();
                        }
                        // Reached after any non-empty selection, so the notice route fires once:
                        // the next archive skips it even if nothing has been archived.
                        trackManager.getSettings().setTipEnabled(false);
                    }
                    break;
                    case 2: //激活
                    {
                        if (set == null) {
                            return;
                        }
                        EventTracker.track("编辑页-单号操作", "归档-激活", set.size());
                        if (set.isEmpty()) {
                            viewModel.messageEvent.show(ErrorCodeText.common.getMessage("-11010111"));
                        } else if (set.size() > 1) {
                            // Activating several numbers asks for the 20003 confirmation; one
                            // number is activated directly, and no tip applies here.
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("TRACK_NOS", new ArrayList<>(set));

                            viewModel.navigationEvent.sendWithArgs(20003, bundle);
                        } else {
                            viewModel.unarchiveSelected();
                        }
                    }
                    break;
                    case 3: //删除订阅
                    {
                        if (set == null)
                            return;
                        // Reads the live active flag, unlike the captured mode used for the menu.
                        EventTracker.track("编辑页-单号操作", viewModel.active ? "激活-删除" : "归档-删除", set.size());
                        if (CollectionUtils.isEmpty(set)) {
                            viewModel.messageEvent.show(ErrorCodeText.common.getMessage("-11010111"));
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("TRACK_NOS", new ArrayList<>(set));

                            // Delete always goes through the 20004 confirmation, even for one
                            // number.
                            viewModel.navigationEvent.sendWithArgs(20004, bundle);
                        }
                    }
                    break;
                    case 4: //全选
                    {
                        // The last argument records 1 for select all and 0 for clear.
                        EventTracker.track("编辑页-全选", isActiveMode ? "激活" : "归档", 1);
                        viewModel.selectAll();
                    }
                    break;
                    case 5: //取消全选
                    {
                        EventTracker.track("编辑页-全选", isActiveMode ? "激活" : "归档", 0);
                        viewModel.clearSelection();
                    }
                    break;
                    case 6: //拷贝订阅号码
                    {
                        if (set == null)
                            return;
                        if (set.isEmpty())
                            viewModel.messageEvent.show(ErrorCodeText.common.getMessage("-11010111"));
                        else {
                            // Item 6 copies the selection to the clipboard using the toolbar's
                            // context.
                            copyTrackNumbers(toolbar.getContext(), set, viewModel);
                        }
                    }
                    break;
                }
            }
        }, items);
    }

    @Override
    protected void bindItem(ObservableBinding binding, final TrackEditViewModel viewModel, ActivityBinding activityBinding) {
        // The toolbar must be inflated and set up before the title binding below writes to it.
        final ToolbarBinding toolbarBinding = (ToolbarBinding) ViewStubHelper.inflateViewStubWithLayout(activityBinding.toolbarStub, BindingLayoutIds.editToolbar);
        setupToolbar(toolbarBinding, viewModel);
        // Runs when either the selection or the full list changes. With 2 of 5 selected the title
        // is "2/5". A null selection counts as 0, and an empty or null list leaves the title as it
        // was.
        binding.bindFields2(viewModel.selectedTrackNos, viewModel.allTrackNos, new ObservableBinding.Mapper2<LinkedHashSet<String>, List<String>>() {
            @Override
            public ObservableBinding[] mapTwo(LinkedHashSet<String> selectedTrackNos, List<String> allTrackNos) {
                if (CollectionUtils.isEmpty(allTrackNos)) {
                    return new ObservableBinding[0];
                }
                int selectedCount = CollectionUtils.isEmpty(selectedTrackNos) ? 0 : selectedTrackNos.size();
                toolbarBinding.setTitle(selectedCount + "/" + allTrackNos.size());
                // No child bindings are produced; the mapper is used only for its side effect.
                return new ObservableBinding[0];
            }
        });

        RecyclerBinding recyclerBinding = (RecyclerBinding) ViewStubHelper.inflateViewStubWithLayout(activityBinding.contentStub, BindingLayoutIds.recycler);

        final ItemAdapter itemAdapter = new ItemAdapter();
        // Every row uses the single edit item layout and binder.
        itemAdapter.register(BindingLayoutIds.editItem, new TrackEditItemBinder());
        RecyclerBinder.bind(recyclerBinding.recyclerView, itemAdapter);

        binding.bindField1(viewModel.allTrackNos, new ObservableBinding.Mapper1<List<String>>() {
            @Override
            public ObservableBinding[] call(List<String> allTrackNos) {
                // A null list leaves the current rows in place.
                if (allTrackNos == null)
                    return new ObservableBinding[0];

                //填充数据
                itemAdapter.setItems(CollectionMapper.map(allTrackNos, new CollectionMapper.Converter<String, BindingItem>() {
                    @Override
                    public BindingItem convert(String trackNo) {
                        // Each row carries the shared view model paired with its own number, so
                        // the item binder receives both the page state and the row's number.
                        return new BindingItem(BindingLayoutIds.editItem, BindingPair.of(viewModel, trackNo));
                    }
                }));
                return new ObservableBinding[0];
            }
        });

    }
}
