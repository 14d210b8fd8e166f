/*
 * Shows four timestamps for a tracked package as a read-only list in an alert dialog. The JSON
 * passed under ADDITIONAL_INFO_JSON is parsed with Gson into a TrackInfoDto. InfoAdapter turns it
 * into fixed title and value pairs, and getView binds each pair into a recycled data-binding row.
 * Missing data is displayed rather than rejected: a missing object or a zero time shows the
 * unknown-value text.
 */
package belmevo.app.ui.track.page.trackresult;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.dto.TrackDetailDto;
import belmevo.app.fundamental.Tools.TimeFormatter;
import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.index.resource.AppTrackCDialogAdditionalKeys;
import belmevo.app.ui.track.BindingLayoutIds;
import belmevo.app.ui.track.binding.ItemTrackAdditionalInfoDialogBinding;
import belmevo.app.uikit.activityandfragment.dialog.BaseDialogFragment;

public class TrackInfoDialogFragment extends BaseDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a context there is nothing to build the AlertDialog on, and without arguments
        // there is no JSON, so the base class's dialog is returned instead.
        if (getContext() == null || getArguments() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        String additionInfoJson = getArguments().getString("ADDITIONAL_INFO_JSON");
        // A null JSON string makes Gson return null, and InfoAdapter then shows the unknown text
        // in every row.
        TrackDetailDto.TrackInfoDto info = new Gson().fromJson(additionInfoJson, TrackDetailDto.TrackInfoDto.class);
        // setAdapter gets no item click listener, so the rows are for display only and only the
        // confirm button acts.
        return new AlertDialog.Builder(getContext())
                .setTitle(AppTrackCDialogAdditionalKeys.title.get())
                .setAdapter(new InfoAdapter(info), null)
                .setPositiveButton(AppTrackCDialogAdditionalKeys.actionsActionConfirm.get(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
    }

    private static class InfoAdapter extends BaseAdapter{

        private final List<BindingPair<String, String>> items = new ArrayList<>();

        InfoAdapter(TrackDetailDto.TrackInfoDto info) {
            // Rows are fixed in the order accepted, attempt, delivered, latest event, so the
            // position also serves as a stable id; each value is the unknown text when info is
            // null, else the formatted time.
            items.add(BindingPair.create(AppTrackCDialogAdditionalKeys.fieldsFieldAcceptedTime.get(), info == null ? AppTrackCDialogAdditionalKeys.fieldsValueUnknown.get() : formatTime(info.getAcceptedTime())));
            items.add(BindingPair.create(AppTrackCDialogAdditionalKeys.fieldsFieldAttemptTime.get(), info == null ? AppTrackCDialogAdditionalKeys.fieldsValueUnknown.get() : formatTime(info.getAttemptTime())));
            items.add(BindingPair.create(AppTrackCDialogAdditionalKeys.fieldsFieldDeliveredTime.get(), info == null ? AppTrackCDialogAdditionalKeys.fieldsValueUnknown.get() : formatTime(info.getDeliveredTime())));
            items.add(BindingPair.create(AppTrackCDialogAdditionalKeys.fieldsFieldLatestEvent.get(), info == null ? AppTrackCDialogAdditionalKeys.fieldsValueUnknown.get() : formatTime(info.getLatestEvent())));
        }

        private String formatTime(long milliseconds) {
            // Zero counts as no time recorded: formatTime(0) gives the unknown text, while any
            // other value goes through TimeFormatter.
            return milliseconds == 0 ? AppTrackCDialogAdditionalKeys.fieldsValueUnknown.get() : TimeFormatter.format(milliseconds);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemTrackAdditionalInfoDialogBinding itemBinding;
            View view;
            // A fresh row is inflated without attaching to the parent, since the list adds it
            // itself; a recycled row has its binding looked up from its root view.
            if (convertView == null) {
                itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), BindingLayoutIds.trackInfoItem, parent, false);
                view = itemBinding.getRoot();
            } else {
                view = convertView;
                itemBinding = DataBindingUtil.getBinding(view);
            }

            // A recycled view that was not created through data binding has no binding, so it is
            // returned unchanged without new text.
            if (itemBinding == null) {
                return view;
            }

            itemBinding.setTitle(items.get(position).first);
            itemBinding.setValue(items.get(position).second);

            return view;
        }


    }
}
