/*
 * One help-list row. It holds the topic key, a title looked up from HelpTopics, the article
 * address built by UserUtils.getHelpUrl and the owning view model; the title and address are set
 * once at construction.
 */
package belmevo.app.ui.user.help;

import androidx.databinding.ObservableField;

import belmevo.app.index.resource.HelpTopics;
import belmevo.app.ui.user.UserUtils;

public class HelpItem {
    public ObservableField<String> title = new ObservableField<>();
    public String topicKey;
    public String url;
    public HelpViewModel viewModel;

    public HelpItem(HelpViewModel viewModel, String topicKey) {
        this.viewModel = viewModel;
        this.topicKey = topicKey;
        this.title.set(HelpTopics.TITLE.getText(topicKey));
        this.url = UserUtils.getHelpUrl(topicKey);
    }
}
