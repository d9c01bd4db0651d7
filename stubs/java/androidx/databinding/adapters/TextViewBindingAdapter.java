// Stand-in for the data-binding library's TextViewBindingAdapter (not served outside Google's
// repository): the text setter that the generated binding classes call.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) return;
        if (text != null && !(text instanceof android.text.Spanned) && TextUtils.equals(text, old)) return;
        view.setText(text);
    }
}
