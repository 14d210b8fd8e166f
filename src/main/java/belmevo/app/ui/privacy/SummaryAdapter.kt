/*
 * Shows each summary line in a stock one-line list item and gives its TextView a
 * LinkMovementMethod, so ClickableSpans inside the text receive taps.
 */
package belmevo.app.ui.privacy

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

class SummaryAdapter(activity: FragmentActivity, sequences: Array<CharSequence>) : ArrayAdapter<CharSequence>(
    activity,
    android.R.layout.simple_list_item_1,
    android.R.id.text1,
    sequences
) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getView(position, convertView, parent).also {
            // A row whose view is not a TextView is returned unchanged.
            val textView = it as? TextView ?: return@also
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
