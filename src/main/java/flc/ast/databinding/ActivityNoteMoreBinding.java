/*
 * Gives typed access to three views of one layout, two ImageViews and a StkRecycleView, so callers
 * need no lookups by id. A subclass finds them and passes them to the constructor, which stores
 * each as a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityNoteMoreBinding extends ViewDataBinding {
    @NonNull public final ImageView ivNoteMoreBack;
    @NonNull public final ImageView ivNoteMoreNoData;
    @NonNull public final StkRecycleView rvNoteMoreList;

    /**
     * Passes the first three arguments to ViewDataBinding, then stores the views once, in
     * parameter order.
     */
    protected ActivityNoteMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivNoteMoreBack, ImageView ivNoteMoreNoData, StkRecycleView rvNoteMoreList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNoteMoreBack = ivNoteMoreBack;
        this.ivNoteMoreNoData = ivNoteMoreNoData;
        this.rvNoteMoreList = rvNoteMoreList;
    }
}
