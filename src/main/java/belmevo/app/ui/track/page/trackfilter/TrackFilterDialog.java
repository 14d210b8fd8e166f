/*
 * Shows a dialog that lists every package status from StatusStrings.labels, each row with a
 * generated status icon and label. Picking a row returns result 1 with the chosen status code as
 * an int under "RESULT"; cancel dismisses with -1. The option adapter reads filterCodes, which
 * onCreateDialog fills before building the dialog.
 */
package belmevo.app.ui.track.page.trackfilter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import java.util.List;

import belmevo.app.index.AppTheme;
import belmevo.app.index.resource.AppSettings;
import belmevo.app.index.resource.CommonStrings;
import belmevo.app.index.resource.StatusStrings;
import belmevo.app.ui.track.TrackLayoutIds;
import belmevo.app.ui.track.binding.TrackIconBinding;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.uikit.activityandfragment.dialog.BaseDialogFragment;
import belmevo.app.uikit.utils.ViewUtils;

/**
 * 物流状态过滤选择
 */

public class TrackFilterDialog extends BaseDialogFragment {
	/**
	 * Status codes as strings, in dialog order; each one must parse as an int, since both the
	 * click handler and the adapter parse it.
	 */
	private List<String> filterCodes;


	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		if (getContext() == null) {
			// Without a context no status list can be built, so the default dialog is returned.
			return super.onCreateDialog(savedInstanceState);
		}

		StatusStrings statusStrings = (StatusStrings) StatusStrings.labels;
		filterCodes = statusStrings.getAll();

		AlertDialog alertDialog = new AlertDialog.Builder(getContext())
			.setTitle(CommonStrings.title.get())
			.setAdapter(new OptionAdapter(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Bundle bundle = new Bundle();
					// The row index indexes filterCodes directly, since the adapter shows the
					// codes in the same order.
					bundle.putInt("RESULT", Integer.parseInt(filterCodes.get(which)));
					setResult(1, bundle);
				}
			})
			.setNegativeButton(AppSettings.cancel.get(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dismissWithResult(-1);
				}
			})
			.create();
		return alertDialog;
	}

	private class OptionAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return filterCodes.size();
		}

		@Override
		public Object getItem(int position) {
			// Items are identified only by position; getView reads the code from filterCodes
			// itself.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TrackIconBinding binding;
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(parent.getContext());
				binding = TrackIconBinding.inflate(inflater, parent, false);
				convertView = binding.getRoot();
			} else {
				// A recycled row reuses the binding stored on its view instead of inflating again.
				binding = (TrackIconBinding) DataBindingUtil.getBinding(convertView);
			}
			// If no binding can be recovered from the recycled view, it is returned without being
			// updated.
			if (binding != null) {
				int code = Integer.parseInt(filterCodes.get(position));
				final Bitmap bitmap;
				// Draws the icon for this status code in white over the status background, using
				// the state icon and color from AppTheme for the code.
				bitmap = ViewUtils.createIconBitmap(AppTheme.getIconBackground(),
					ViewUtils.resolveRes(TrackLayoutIds.statusIcon), Color.WHITE,
					ViewUtils.resolveRes(TrackLayoutIds.statusBackground),
					AppTheme.getStateIcon(code),
					AppTheme.getStateColor(code));
				binding.setIcon(new BitmapDrawable(ViewUtils.getResources(), bitmap));
				binding.setLabel(StatusStrings.labels.get(AppTheme.getStatusKey(code)));
			}
			return convertView;
		}
	}
}
