/*
 * Inflates a data-binding layout after following any chain of resource aliases down to the id that
 * holds the layout itself, so callers may pass an aliased layout id to inflate.
 */
package belmevo.app.uikit.binding;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class BindingInflater {
	public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup container, boolean attachToParent) {
		int realId = resolveResourceId(inflater.getContext(), layoutId);
		return DataBindingUtil.inflate(inflater, realId, container, attachToParent);
	}

	private static int resolveResourceId(Context context, int resource){
		// 跟随资源引用，直到得到实际的资源id
		TypedValue value = new TypedValue();
		// Passing false keeps references unresolved, so an alias reports TYPE_REFERENCE with its
		// target id in data. For example, alias A pointing to B, which names a layout file,
		// recurses once and returns B.
		context.getResources().getValue(resource, value, false);
		if (value.type == TypedValue.TYPE_REFERENCE) {
			return resolveResourceId(context, value.data);
		}
		return resource;
	}
}
