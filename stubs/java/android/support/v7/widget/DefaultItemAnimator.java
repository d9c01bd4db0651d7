// Stand-in for the support library's android.support.v7.widget.DefaultItemAnimator (not served): a thin subclass of androidx.recyclerview.widget.DefaultItemAnimator.
package android.support.v7.widget;

public class DefaultItemAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {
}
