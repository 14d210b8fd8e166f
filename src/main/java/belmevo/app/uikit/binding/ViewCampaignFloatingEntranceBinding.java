package belmevo.app.uikit.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import belmevo.app.uikit.R;

public class ViewCampaignFloatingEntranceBinding extends PlainBinding {
    public final ImageView image;

    public ViewCampaignFloatingEntranceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        image = root.findViewById(R.id.image);
    }
}
