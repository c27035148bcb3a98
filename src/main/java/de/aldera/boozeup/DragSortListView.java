package de.aldera.boozeup;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The drag-sort list of the library com.mobeta.android.dslv under the name the screens use.
 */
public class DragSortListView extends com.mobeta.android.dslv.DragSortListView {
    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
