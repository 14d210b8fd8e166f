package belmevo.app.ui.user.message;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.R;
import belmevo.app.index.resource.MsgKeys;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.databinding.ActivityMessageDetailMainBinding;
import belmevo.app.ui.user.databinding.MessageDetailItemCreateTimeViewBinding;
import belmevo.app.ui.user.databinding.MessageDetailItemTitleViewBinding;
import belmevo.app.ui.user.databinding.MessageDetailItemWebviewViewBinding;
import belmevo.app.uikit.binding.EmptyBinder;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.adapter.BindingItem;
import belmevo.app.uikit.observable.adapter.ItemAdapter;
import belmevo.app.uikit.widget.recycler.RecyclerBinder;

/**
 * One message (extra ID): its title, date, a line and its HTML content; opening it marks it read.
 */
public class MessageDetailActivity extends AppCompatActivity {
    public static final String ID = "id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMessageDetailMainBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_message_detail_main);
        binding.toolbar.setTitle(MsgKeys.title.getText());
        binding.toolbar.setBackClickListener(v -> finish());
        MessageStore store = AppContainer.getInstance().getMessageStore();
        Message message = store.find(getIntent().getStringExtra(ID));
        if (message == null) {
            binding.setEmptyText(MsgKeys.gContentLoadingDetailFailedTips.getText());
            return;
        }
        store.setRead(message.id, true);
        ItemAdapter adapter = new ItemAdapter();
        adapter.register(R.layout.message_detail_item_title_view, new BaseBinder<String, MessageDetailItemTitleViewBinding>() {
            @Override
            protected void bindItem(ObservableBinding scope, String title, MessageDetailItemTitleViewBinding row) {
                row.setText(title);
            }
        });
        adapter.register(R.layout.message_detail_item_create_time_view, new BaseBinder<String, MessageDetailItemCreateTimeViewBinding>() {
            @Override
            protected void bindItem(ObservableBinding scope, String time, MessageDetailItemCreateTimeViewBinding row) {
                row.setText(time);
            }
        });
        adapter.register(R.layout.message_detail_item_dividing_line, new EmptyBinder());
        adapter.register(R.layout.message_detail_item_webviwe_view, new BaseBinder<String, MessageDetailItemWebviewViewBinding>() {
            @Override
            protected void bindItem(ObservableBinding scope, String content, MessageDetailItemWebviewViewBinding row) {
                row.setContent(content);
            }
        });
        List<BindingItem> parts = new ArrayList<>();
        parts.add(new BindingItem(R.layout.message_detail_item_title_view, message.title));
        parts.add(new BindingItem(R.layout.message_detail_item_create_time_view, message.time));
        parts.add(new BindingItem(R.layout.message_detail_item_dividing_line));
        parts.add(new BindingItem(R.layout.message_detail_item_webviwe_view, message.content));
        RecyclerBinder.bind(binding.recyclerView, adapter);
        adapter.setItems(parts);
    }
}
