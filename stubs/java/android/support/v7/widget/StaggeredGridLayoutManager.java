// Stand-in for the support library's android.support.v7.widget.StaggeredGridLayoutManager (not served): a thin subclass of androidx.recyclerview.widget.StaggeredGridLayoutManager.
package android.support.v7.widget;

public class StaggeredGridLayoutManager extends androidx.recyclerview.widget.StaggeredGridLayoutManager {
    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
