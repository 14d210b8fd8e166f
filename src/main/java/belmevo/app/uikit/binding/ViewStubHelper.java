/*
 * Inflates ViewStubs wrapped by data binding and returns the generated binding, reusing it when
 * the stub has already been inflated. The result is an unchecked cast, so the caller's type must
 * match the layout's binding class.
 */
package belmevo.app.uikit.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.binding.ListContentBinding;

public class ViewStubHelper {

	public static <T extends ViewDataBinding> T inflateViewStub(ViewStubProxy viewStubProxy) {
		return inflateViewStubWithLayout(viewStubProxy, 0);
	}

	public static <T extends ViewDataBinding> T inflateViewStubWithLayout(ViewStubProxy viewStubProxy, int layoutId) {
		// Once inflated, the existing binding is returned and any layoutId passed now is ignored.
		if (viewStubProxy.getBinding() != null) {
			return (T) viewStubProxy.getBinding();
		}
		// Zero keeps the layout already set on the stub.
		if (layoutId != 0) {
			viewStubProxy.getViewStub().setLayoutResource(layoutId);
		}
		viewStubProxy.getViewStub().inflate();
		return (T) viewStubProxy.getBinding();
	}

	public static <T extends ViewDataBinding> T inflate(ViewStubProxy viewStubProxy, int layoutId) {
		return inflateViewStubWithLayout(viewStubProxy, layoutId);
	}

	public static RecyclerBinding inflateRecycler(ViewStubProxy viewStubProxy) {
		// Inflates the common recycler view layout.
		return inflateViewStubWithLayout(viewStubProxy, belmevo.app.R.layout.view_common_recyclerview);
	}

	public static ListContentBinding inflateToolbar(ViewStubProxy content) {
		// Inflates the list_content layout.
		return inflateViewStubWithLayout(content, LayoutIds.list_content);

	}
}
