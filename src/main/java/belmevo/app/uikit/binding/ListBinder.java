/*
 * Binds a ListViewModel to a list screen. It triggers loadMore from the retry button and whenever
 * the recycler is scrolled to its end. It also switches the hint, error and loading views as the
 * item list and list state change. Each attach adds its own scroll listener and removes it when
 * that scope is disposed.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import java.util.List;

import belmevo.app.fundamental.list.ListState;
import belmevo.app.fundamental.list.ListViewModel;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.AppSettings;
import belmevo.app.index.resource.CommonMessages;
import belmevo.app.uikit.binding.ListDataBinding;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.widget.recycler.ScrollEndListener;

/**
 * 列表控制区域
 */
public class ListBinder<T extends ListViewModel> extends BaseBinder<T, ListDataBinding> {

	/**
	 * When false, the empty hint never shows, even for an empty list in state 0.
	 */
	protected final boolean emptyEnabled;

	public ListBinder(boolean emptyEnabled) {
		super();
		this.emptyEnabled = emptyEnabled;
	}

	@Override
	protected void bindItem(ObservableBinding scope, T viewModel, ListDataBinding listBinding) {
		listBinding.setRetryClick(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				viewModel.loadMore();
			}
		});

		final ScrollEndListener scrollListener = new ScrollEndListener() {
			@Override
			protected void onScrollEnd() {
				viewModel.loadMore();
			}
		};

		// Each attach of the same view adds another listener, so the dispose callback must remove
		// it, or old scopes would keep calling loadMore.
		listBinding.recyclerView.addOnScrollListener(scrollListener);
		scope.addOnDispose(new Runnable() {
			@Override
			public void run() {
				listBinding.recyclerView.removeOnScrollListener(scrollListener);
			}
		});

		// mapTwo runs once now with the current values, and again whenever either field changes.
		// It returns an empty array, so later changes have no child bindings to dispose.
		scope.bindFields2(viewModel.getItems(), viewModel.getListState(), new ObservableBinding.Mapper2<List<T>, ListState>() {
			@Override
			public ObservableBinding[] mapTwo(List<T> collections, ListState listState) {
				// 空状态
				final boolean isEmpty = collections == null || collections.size() == 0;
				// list状态
				if (listState == null) {
					// With no state yet, an empty or null list shows loading and hides both hint
					// and error. A list with items shows none of the three.
					listBinding.setShowLoading(isEmpty);
					listBinding.setShowHint(Boolean.FALSE);
					listBinding.setShowError(Boolean.FALSE);
					return new ObservableBinding[0];
				}
				// Each indicator shows only for an empty list. State 0 shows the hint (if
				// enabled), 1 shows loading and 2 shows the error. Any other value hides all
				// three.
				final int stateValue = listState.getState();
				// 是否显示提示
				listBinding.setShowHint(
						emptyEnabled &&
								stateValue == 0
										&& isEmpty);
				// 是否不可用
				listBinding
						.setShowError(stateValue == 2 && isEmpty);
				// 是否正在加载
				listBinding.setShowLoading(
						stateValue == 1 && isEmpty);
				return new ObservableBinding[0];
			}
		});
	}

	@Override
	public void initView(ListDataBinding binding) {
		// Runs the base chain onInit, setupView, configureInput first. Like this method, it is
		// called only once per root view.
		super.initView(binding);

		binding.setHintText(CommonMessages.hintText.getText());
		binding.setErrorText(AppSettings.errorText.getText());
		binding.setShowError(Boolean.FALSE);
		binding.setShowLoading(Boolean.FALSE);

		binding.setLoadingText(AppPreferences.loadingText.getText());
	}
}
