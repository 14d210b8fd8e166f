/*
 * Binds one FAQ entry to a list row. The pair's integer becomes the entry number, and its string
 * is a key whose answer text is looked up, parsed as HTML and passed through link formatting. The
 * result is shown in a text view whose links respond to taps.
 */
package belmevo.app.ui.user.faq;

import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;

import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.index.resource.FaqTexts;
import belmevo.app.ui.user.UserUtils;
import belmevo.app.ui.user.databinding.ItemMemberInstructionBinding;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;

public class FaqItemPresenter extends BaseBinder<BindingPair<Integer, String>, ItemMemberInstructionBinding> {

    @Override
    protected void bindItem(ObservableBinding binder, BindingPair<Integer, String> item, ItemMemberInstructionBinding binding) {
        int itemNum = item.first;
        String content = item.second;
        // The incoming string is only a lookup key, and it is replaced here by the answer text it
        // maps to.
        content = FaqTexts.answer.forKey(content);
        Spannable text = (Spannable) Html.fromHtml(content);
        binding.setIndex(itemNum + ".");
        binding.setContent(UserUtils.formatLinks(binding.getRoot().getContext(), text));
        // Without LinkMovementMethod the link spans would be drawn but would not react to taps.
        binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
