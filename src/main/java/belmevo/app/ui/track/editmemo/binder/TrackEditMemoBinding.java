/*
 * Connects the memo-editing view model to the detail layout. initView sets the fixed texts and
 * hands over two observables, and bindItem inflates the toolbar and note input into view stubs,
 * then subscribes to the view model's loader, track info, priority and date fields so each change
 * updates the layout. The loader and track info together pick which of three areas shows: a
 * loading icon, the loaded values, or the title area. Clicks go back into the view model as
 * navigation events, date changes or a fresh load.
 */
package belmevo.app.ui.track.editmemo.binder;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.TimeZone;

import belmevo.app.fundamental.Tools.TimeFormatter;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.AppSettings;
import belmevo.app.index.resource.CommonMessages;
import belmevo.app.index.resource.DialogEvents;
import belmevo.app.index.resource.GlobalBisPlatformKeys;
import belmevo.app.index.resource.Labels;
import belmevo.app.service.track.api.model.TrackInfo;
import belmevo.app.ui.track.BindingLayoutIds;
import belmevo.app.ui.track.TrackIcons;
import belmevo.app.ui.track.binding.TrackDetailBinding;
import belmevo.app.ui.track.binding.ViewCommonEditMemoBinding;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.ui.track.editmemo.viewmodel.TrackEditMemoViewModel;
import belmevo.app.ui.track.editmemo.viewmodel.TrackInfoLoader;
import belmevo.app.ui.track.navigation.binding.TrackNoteBinder;
import belmevo.app.uikit.binding.ToolbarBinding;
import belmevo.app.uikit.binding.ViewStubHelper;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;
import belmevo.app.uikit.widget.toolbar.ToolbarMenus;

public class TrackEditMemoBinding extends BaseBinder<TrackEditMemoViewModel, TrackDetailBinding> {

    public TrackEditMemoBinding(TrackEditMemoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private void bindToolbar(final TrackEditMemoViewModel viewModel, ToolbarBinding binding) {
        // init toolbar
        ToolbarMenus.setTitleItem(binding.toolbar, AppPreferences.save.get(),
                new ToolbarMenus.ItemClickListener() {
                    @Override
                    public void onItemSelected(int i) {
                        TrackEditMemoBinding.this.viewModel.save();
                    }
                });
        binding.setOnNavigationClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back arrow takes the same path as the hardware back key, through the
                // view model's onBackPressed.
                viewModel.onBackPressed();
            }
        });
        binding.toolbar.setNavigationIcon(TrackIcons.navigationIcon);
    }

    @Override
    protected void bindItem(final ObservableBinding binder, final TrackEditMemoViewModel viewModel, final TrackDetailBinding binding) {
        ToolbarBinding toolbarBinding = (ToolbarBinding) ViewStubHelper.inflateViewStubWithLayout(binding.leftStub, BindingLayoutIds.toolbarLayout);
        bindToolbar(viewModel, toolbarBinding);

        final ViewCommonEditMemoBinding scanner = (ViewCommonEditMemoBinding) ViewStubHelper.inflateViewStubWithLayout(binding.rightStub, BindingLayoutIds.inputLayout);
        final TrackNoteBinder noteBinder = new TrackNoteBinder(this.viewModel);
        // TrackNoteBinder receives the view model, which implements its NoteViewModel interface
        // through getAliasField, getTagTypeField and getNavigationEvent.
        noteBinder.attach(this.viewModel, scanner);

        final boolean isLogin = TrackComponent.getInstance().loginState().isLoggedIn();
        // The divider depends on the login state read once here, so it does not follow a login or
        // logout that happens while the screen is bound.
        binding.setShowDivider(isLogin);
        binder.bindFields2(this.viewModel.trackInfoLoader, this.viewModel.trackInfo, new ObservableBinding.Mapper2<TrackInfoLoader, TrackInfo>() {
            @Override
            public ObservableBinding[] mapTwo(TrackInfoLoader loader, TrackInfo info) {
                // While a load is running only the icon shows; after it ends, a loaded TrackInfo
                // shows the values and a null one shows the title area, which is also the state
                // when no load was started because the user is logged out.
                binding.setShowIcon(loader != null);
                binding.setShowValue(loader == null && info != null);
                binding.setShowTitle(loader == null && info == null);
                return new ObservableBinding[0];
            }
        });

        // Track Info
        binder.bindField1(this.viewModel.trackInfo, new ObservableBinding.Mapper1<TrackInfo>() {
            @Override
            public ObservableBinding[] call(TrackInfo info) {
                // Only a non-empty title, memo and label and a non-null priority overwrite the
                // view model's fields, so blanks from the server leave current values in place;
                // the date is copied even when null.
                if(info != null) {
                    String title = info.getTitle();
                    if(!TextUtils.isEmpty(title)) {
                        binding.setTitleText(title);
                    }
                    String memo = info.getMemo();
                    if(!TextUtils.isEmpty(memo)) {
                        TrackEditMemoBinding.this.viewModel.memoText.set(memo);
                    }
                    String label = info.getLabel();
                    if(!TextUtils.isEmpty(label)) {
                        TrackEditMemoBinding.this.viewModel.memoLabel.set(label);
                    }
                    Integer priority = info.getPriority();
                    if(priority != null) {
                        TrackEditMemoBinding.this.viewModel.priority.set(priority);
                    }
                    TrackEditMemoBinding.this.viewModel.date.set(info.getDate());

                    // A status of 1 sets the notice text; no other status changes it.
                    if(info.getStatus() == 1) {
                        binding.setNoticeText(DialogEvents.notice.get());
                    }
                }
                return new ObservableBinding[0];
            }
        });

        binder.bindField1(viewModel.priority, new ObservableBinding.Mapper1<Integer>() {
            @Override
            public ObservableBinding[] call(Integer integer) {
                // Priority null clears the text, 0 shows the unspecified label, and any other
                // value is formatted, for example 3 becomes
                // GlobalBisPlatformKeys.name.format("3").
                if(integer == null) {
                    binding.setErrorText("");
                } else if(integer == 0) {
                    binding.setErrorText(AppPreferences.unspecified.get());
                } else {
                    binding.setErrorText(GlobalBisPlatformKeys.name.format(String.valueOf(integer)));
                }
                return new ObservableBinding[0];
            }
        });

        binder.bindField1(viewModel.date, new ObservableBinding.Mapper1<String>() {
            @Override
            public ObservableBinding[] call(String s) {
                if (TextUtils.isEmpty(s)) {
                    binding.setDescriptionText("");
                } else {
                    binding.setDescriptionText(s);
                }
                return new ObservableBinding[0];
            }
        });
        binding.setOnValueClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 20001 makes the navigator open TrackFragment; its RESULT_OK reply
                // carries the new priority in the "pt" extra.
                viewModel.navigationEvent.set(new NavigationEvent2(20001));
            }
        });
        binding.setOnTitleClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dateText = viewModel.date.get();
                Calendar c;
                // An empty date opens the picker on today's date; otherwise the stored text is
                // parsed with the yyyy-MM-dd pattern to preset the picker.
                if (TextUtils.isEmpty(dateText)) {
                    c = Calendar.getInstance();
                } else {
                    c = Calendar.getInstance();
                    c.setTime(TimeFormatter.parseDate(dateText, "yyyy-MM-dd", TimeZone.getDefault()));
                }
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(v.getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months count from 0, so 1 is added; parts are not
                        // zero-padded, so month index 2 and day 5 give "-3-5" after the year.
                        String dateText = year + "-" + (month + 1) + "-" + dayOfMonth;
                        viewModel.date.set(dateText);
                    }
                }, year, month, day);
                dialog.show();
            }
        });
        // The network-error value text and retry action text are set once; tapping the detail area
        // calls loadTrackInfo, which does nothing while a load is still running or when logged
        // out.
        binding.setValueText(CommonMessages.networkError.get());
        binding.setActionText(AppSettings.retry.get());

        binding.setOnDetailClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.loadTrackInfo();
            }
        });
    }

    @Override
    protected void initView(TrackDetailBinding binding) {
        ToolbarBinding toolbarBinding = (ToolbarBinding) ViewStubHelper.inflateViewStubWithLayout(binding.leftStub, BindingLayoutIds.toolbarLayout);
        toolbarBinding.setTitle(AppPreferences.editMemoTitle.get());
        binding.setHintText(Labels.hint.get());
        // memoText and memoLabel are passed as observables rather than strings, so the layout
        // follows later sets, such as those made when track info arrives.
        binding.setTitleObservable(viewModel.memoText);
        binding.setValueObservable(viewModel.memoLabel);
        binding.setPlaceholderText(Labels.placeholder.get());
        binding.setErrorText(Labels.error.get());
        binding.setLabelText(Labels.descriptionLabel.get());
    }

    private TrackEditMemoViewModel viewModel;
}
