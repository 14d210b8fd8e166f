/*
 * Binds TrackInputViewModel to the track-input screen: a toolbar with mode and scan items, and an
 * input card with two fields. setupView does the static setup: titles, hints, initial key
 * listeners, a keyboard-height listener and the tips binder. bindViewModel adds observers on
 * filterEnabled, carrierId, multiTrackMode and trackNoInput, plus the click handlers. User actions
 * are sent by setting viewModel.navigationEvent. Ids 20001 (scan) and 20002 (merge dialog) are
 * handled by TrackInputEventHandler, while 1 and 10002 go elsewhere.
 */
package belmevo.app.ui.track.trackinput.view;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import static belmevo.app.ui.track.input.AlphanumericKeyListeners.ALPHANUMERIC_DECIMAL;
import static belmevo.app.ui.track.input.AlphanumericKeyListeners.ALPHANUMERIC_MULTILINE;
import static belmevo.app.ui.track.input.AlphanumericKeyListeners.ALPHANUMERIC_SIGNED;
import static belmevo.app.ui.track.input.AlphanumericKeyListeners.ALPHANUMERIC_TEXT;

import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;

import androidx.transition.AutoTransition;

import belmevo.app.commonbusinesslayer.carrier.CarrierFormatter;
import belmevo.app.commonbusinesslayer.carrier.Carrier;
import belmevo.app.fundamental.Tools.ThreadUtils;
import belmevo.app.fundamental.analytics.EventTracker;
import belmevo.app.index.AppTheme;
import belmevo.app.index.resource.AppInfo;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.ErrorMessages;
import belmevo.app.index.resource.MenuStrings;
import belmevo.app.index.resource.TrackStrings;
import belmevo.app.ui.track.BindingLayoutIds;
import belmevo.app.ui.track.TrackDrawableIds;
import belmevo.app.ui.track.TrackLayoutIds;
import belmevo.app.ui.track.navigation.binding.TrackNoteBinder;
import belmevo.app.ui.track.binding.TrackCardBinding;
import belmevo.app.ui.track.binding.ViewCommonEditMemoBinding;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.ui.track.trackinput.viewmodel.TrackInputViewModel;
import belmevo.app.uikit.binding.ActivityBinding;
import belmevo.app.uikit.binding.ToolbarBinding;
import belmevo.app.uikit.binding.ViewStubHelper;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.utils.ViewUtils;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;
import belmevo.app.uikit.widget.toolbar.ToolbarMenus;

public class TrackInputPresenter extends BaseBinder<TrackInputViewModel, ActivityBinding> {

	/**
	 * Set in the constructor and used by the toolbar menu and setupView; bindViewModel uses its
	 * own viewModel parameter instead.
	 */
	private TrackInputViewModel viewModel;
	private AppCompatActivity activity;

	public TrackInputPresenter(TrackInputViewModel viewModel, AppCompatActivity activity) {

		this.viewModel = viewModel;
		this.activity = activity;
	}

	private void bindToolbarMenu(final ToolbarBinding toolbarBinding) {

		// The mode item 1000 is created first, which matters because the filter guide prompt
		// targets menu item index 0.
		ToolbarMenus.MenuItemInfo[] units = new ToolbarMenus.MenuItemInfo[]{
				//批量模式
				ToolbarMenus.createItem(1000, "f07f", AppPreferences.multiModeMenuTitle.getValue()),
				//扫描
				ToolbarMenus.createItem(1001, "f01b", MenuStrings.scanTitle.getValue())
		};

		ToolbarMenus.setupMenu(toolbarBinding.toolbar, new ToolbarMenus.ItemClickListener() {
			@Override
			public void onItemSelected(final int id) {

				// While filterEnabled is true, the mode item only turns off the filter guide and
				// does not switch modes.
				if (id == 1000) {
					if (viewModel.filterEnabled.get()) {
						TrackComponent.getInstance().getSettings().setFilterGuideEnabled(false);
						viewModel.filterEnabled.set(Boolean.FALSE);
					} else {
						Boolean b = viewModel.multiTrackMode.get();
						EventTracker.sendEvent("单号输入页-辅助按钮", "切换", b ? 1L : 0);
						String s =viewModel.trackNoInput.get();
						// When leaving multi mode with several lines typed, e.g. "A\nB", the mode
						// is not flipped; event 20002 asks first whether to merge the numbers.
						if ( s!= null && s.contains("\n") && b) {
							//提示是否将多多个单号合并单个一起查询
							viewModel.navigationEvent.set(new NavigationEvent2(20002));
						} else {
							viewModel.multiTrackMode.set(!b);
						}
					}
				} else if (id == 1001) {
					// The analytics value is 1 in multi mode and 0 otherwise.
					EventTracker.sendEvent("单号输入页-辅助按钮", "更多-扫描", viewModel.multiTrackMode.get() ? 1L : 0L);
					viewModel.navigationEvent.set(new NavigationEvent2(20001));
				}
			}
		}, units);

	}

	@Override
	protected void bindViewModel(final ObservableBinding observable, final TrackInputViewModel viewModel, final ActivityBinding binding) {

		//将Toolbar布局添加至页面中，返回它的Binding对象
		final ToolbarBinding toolbarBinding = (ToolbarBinding) ViewStubHelper.inflateViewStubWithLayout(binding.toolbarStub, BindingLayoutIds.layoutToolbar);

		//将主卡片布局添加至ViewStub中，返回它的Binding对象
		final TrackCardBinding cardBinding = (TrackCardBinding) ViewStubHelper.inflateViewStubWithLayout(binding.contentStub, BindingLayoutIds.layoutTrackInputCard);

		//绑定Toolbar菜单
		bindToolbarMenu(toolbarBinding);

		//绑定过滤输入Tip显示状态
		observable.applyAndBind1(viewModel.filterEnabled, new ObservableBinding.Consumer1<Boolean>() {
			@Override
			public void call(Boolean enabled) {

				// A null or false value shows nothing, so setting filterEnabled to false later
				// does not bring the prompt back.
				if (enabled == null || !enabled) return;

				BitmapDrawable drawable = new BitmapDrawable(ViewUtils.getResources(), ViewUtils.createIconBitmap(
						AppTheme.getIconTypeface(),
						ViewUtils.getDimension(TrackLayoutIds.promptIconTextSize),
						ViewUtils.getColor(binding.getRoot().getContext(), TrackDrawableIds.promptIconColor),
						ViewUtils.getDimension(TrackLayoutIds.promptIconSize),
						ViewUtils.getAppColor(TrackDrawableIds.promptIconBackground),
						AppTheme.getIconText("f07f")
				));
				// The prompt points at the action view of toolbar item 0, which is the mode item,
				// and uses an icon bitmap drawn from the "f07f" glyph.
				new MaterialTapTargetPrompt.Builder(activity)
						.setBackgroundColour(ViewUtils.getColor(activity, TrackDrawableIds.promptBackground))
						.setIconDrawable(drawable)
						.setIconDrawableTintMode(PorterDuff.Mode.DST)
						.setTarget(toolbarBinding.toolbar.getMenu().getItem(0).getActionView())
						.setPrimaryText(AppPreferences.multiModeMenuTitle.getValue())
						.setSecondaryText(ErrorMessages.multiModeGuideText.getValue())
						.setAnimationInterpolator(new FastOutSlowInInterpolator())
						.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
							@Override
							public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {

								//按提示状态关闭提示
								if (state == 3 || state == 8)
									prompt.finish();

								//按提示状态取消过滤提示
								if (state == 6 || state == 4) {

									// For states 6 and 4, the guide setting and filterEnabled are
									// cleared through ThreadUtils.post rather than inside the
									// prompt callback.
									ThreadUtils.post(new Runnable() {
										@Override
										public void run() {
											TrackComponent.getInstance().getSettings().setFilterGuideEnabled(false);
											viewModel.filterEnabled.set(Boolean.FALSE);
										}
									});
								}
							}
						})
						.show();
			}
		});

		//绑定所属运输公司
		observable.applyAndBind1(viewModel.carrierId, new ObservableBinding.Consumer1<Integer>() {
			@Override
			public void call(Integer carrierId) {

				// A null id leaves the header unchanged.
				if (carrierId == null) {
					return;
				}
				Carrier carrierInfo = TrackComponent.getInstance().getCarrierManager().getCarrier(carrierId);
				if (carrierInfo != null)
					cardBinding.setHeaderText(CarrierFormatter.getName(carrierInfo));
				else {
					// If the id is unknown, only 0 clears the header; any other unknown id keeps
					// the previous header text.
					if (carrierId == 0)
						cardBinding.setHeaderText(null);
				}
			}
		});

		//绑定批量模式
		observable.applyAndBind1(viewModel.multiTrackMode, new ObservableBinding.Consumer1<Boolean>() {
			@Override
			public void call(final Boolean multiTrackMode) {
				// A null mode changes nothing.
				if (multiTrackMode == null)
					return;

				//设置动画效果
				Transition transition = new AutoTransition();
				// beginDelayedTransition must run before setSelected so that the layout change
				// caused by setSelected is animated over 100 ms.
				transition.setDuration(100L);
				transition.setInterpolator(new FastOutSlowInInterpolator());
				transition.addListener(new TransitionListenerAdapter() {
					@Override
					public void onTransitionEnd(Transition transition) {
						// The key listener is set only after the animation ends: the first field
						// in multi mode, the second field in single mode.
						if (multiTrackMode) {
							cardBinding.inputField.setKeyListener(ALPHANUMERIC_TEXT);
						} else {
							cardBinding.secondInputField.setKeyListener(ALPHANUMERIC_SIGNED);
						}
					}
				});

				//开启动画
				TransitionManager.beginDelayedTransition(cardBinding.cardView, transition);

				//设置当前选择的多选模式标志状态
				cardBinding.setSelected(multiTrackMode);
			}
		});

		//限定行数
		observable.observeBoth(viewModel.trackNoInput, viewModel.multiTrackMode, new ObservableBinding.Consumer2<String, Boolean>() {
			@Override
			public void accept(String trackNoInput, Boolean multiTrackMode) {

				// Runs whenever either value changes. It only acts in single mode with non-empty
				// input.
				if (multiTrackMode == null || TextUtils.isEmpty(trackNoInput))
					return;

				//单单号模式只取第一个
				if (multiTrackMode == false) {
					//只保留第一行
					String results[] = trackNoInput.split("\n");
					// Only the first line is kept: "A\nB" becomes "A". Input made only of
					// newlines, such as "\n\n", splits into an empty array and is cleared to "".
					// The new value re-triggers this observer, but it has no newline left, so the
					// loop stops.
					if (results.length > 0) {
						viewModel.trackNoInput.set(results[0]);
					} else {
						viewModel.trackNoInput.set("");
					}
				}
			}
		});


		//统计非空行数
		observable.applyAndBind1(viewModel.trackNoInput, new ObservableBinding.Consumer1<String>() {
			@Override
			public void call(String trackNoInput) {

				if (trackNoInput == null)
					return;
				// Lines that are blank after trimming are not counted. For "A\n \nB" the count is
				// 2, and for "" it is 0.
				String results[] = trackNoInput.split("\n");
				int lines = 0;
				for (String line : results) {
					if (!TextUtils.isEmpty(line.trim()))
						lines++;
				}
				cardBinding.setMaxLines(lines);
			}
		});


		//绑定Toolbar返回事件
		toolbarBinding.setOnBackClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back is sent as navigation event 1.
				viewModel.navigationEvent.set(new NavigationEvent2(1));
			}
		});

		//绑定主卡片点击事件
		cardBinding.setOnItemClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the card runs the query on the current input.
				viewModel.queryTrackNos();
			}
		});

		//绑定主卡片Footer布局点击事件
		cardBinding.setOnFooterClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A footer tap sends navigation event 10002.
				viewModel.navigationEvent.set(new NavigationEvent2(10002));
			}
		});


		//单号输入字母模式
		cardBinding.setOnCopyClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventTracker.sendEvent("单号输入页-辅助按钮", "字母", viewModel.multiTrackMode.get() ? 1L : 0L);
				// Letter mode puts the text listener on the first field and the signed listener on
				// the second field.
				cardBinding.inputField.setKeyListener(ALPHANUMERIC_TEXT);
				cardBinding.secondInputField.setKeyListener(ALPHANUMERIC_SIGNED);
			}
		});

		//单号输入数字模式
		cardBinding.setOnActionClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				EventTracker.sendEvent("单号输入页-辅助按钮", "数字", viewModel.multiTrackMode.get() ? 1L : 0L);
				// Number mode puts the multiline listener on the first field and the decimal
				// listener on the second field.
				cardBinding.inputField.setKeyListener(ALPHANUMERIC_MULTILINE);
				cardBinding.secondInputField.setKeyListener(ALPHANUMERIC_DECIMAL);

			}
		});
		//编辑输入
		cardBinding.setOnEditClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The edit action asks the view model to filter the current input.
				viewModel.filterInput();
			}
		});

	}

	/**
	 * Sets up the screen's initial state. The first field starts with ALPHANUMERIC_TEXT and the
	 * second with ALPHANUMERIC_SIGNED, and the line count starts at 0 until the trackNoInput
	 * observer updates it.
	 */
	@Override
	protected void setupView(final ActivityBinding binding) {

		//将Toolbar布局添加至页面中，返回它的Binding对象
		final ToolbarBinding toolbarBinding = (ToolbarBinding) ViewStubHelper.inflateViewStubWithLayout(binding.toolbarStub, BindingLayoutIds.layoutToolbar);

		//设置Toolbar的Title
		toolbarBinding.setTitle(AppPreferences.trackInputTitle.getValue());

		//将主卡片布局添加至ViewStub中，返回它的Binding对象
		final TrackCardBinding cardBinding = (TrackCardBinding) ViewStubHelper.inflateViewStubWithLayout(binding.contentStub, BindingLayoutIds.layoutTrackInputCard);

		//设置当前选择的多选模式标志状态
		cardBinding.setSelected(viewModel.multiTrackMode.get());

		//设置输入框的Hint Text
		cardBinding.setSubtitleText(
				TrackStrings.multiInputHint.getValue()
						.replace("{0}", "10")
						.replace(AppInfo.hintSuffix.getValue().trim(), "")
		);
		//设置输入框的输入模式
		cardBinding.inputField.setKeyListener(ALPHANUMERIC_TEXT);

		//设置标题文字
		cardBinding.setTitleText(TrackStrings.singleInputTitle.getValue().replace(AppInfo.hintSuffix.getValue().trim(), ""));

		//绑定输入Label
		cardBinding.setLabelObservable(viewModel.trackNoInput);

		cardBinding.secondInputField.setKeyListener(ALPHANUMERIC_SIGNED);

		//绑定详情链接
		cardBinding.setDetailText(AppPreferences.inputDetailText.getValue());

		//绑定设置行数
		cardBinding.setMaxLines(0);
		//监听键盘显示事件
		binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {

				// The keyboard is judged open when the root view is much taller than this layout.
				// For example, 2000 px minus 1200 px gives 800 px, which is above 200 dp, so the
				// header is shown.
				int heightDiff = binding.getRoot().getRootView().getHeight() - binding.getRoot().getHeight();

				// The listener runs on every global layout pass, so the header follows each
				// keyboard show or hide.
				if (heightDiff > ViewUtils.dpToPx(200)) {
					cardBinding.headerLayout.setVisibility(View.VISIBLE);
				} else {
					cardBinding.headerLayout.setVisibility(View.GONE);
				}
			}
		});

		//添加Tip提示布局
		ViewCommonEditMemoBinding trackInputScanner = (ViewCommonEditMemoBinding) ViewStubHelper.inflateViewStubWithLayout(cardBinding.tipsStub, BindingLayoutIds.layoutTrackInputTips);
		//绑定Tips TextView

		TrackNoteBinder trackNoteBinder = new TrackNoteBinder(viewModel);
		// The inflated tips layout is handed to TrackNoteBinder together with the same view model.
		trackNoteBinder.attach(viewModel, trackInputScanner);

	}
}
