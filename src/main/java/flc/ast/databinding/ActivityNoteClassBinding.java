/*
 * Gives typed access to four views of one layout, two ImageViews, a StkRecycleView and a TextView,
 * so callers need no lookups by id. A subclass finds the views and passes them to the constructor,
 * which stores each one as a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityNoteClassBinding extends ViewDataBinding {
    @NonNull public final ImageView ivNoteClassBack;
    @NonNull public final ImageView ivNoteClassEdit;
    @NonNull public final StkRecycleView rvNoteClassList;
    @NonNull public final TextView tvNoteClassTitle;

    /**
     * Hands the first three arguments to ViewDataBinding, then stores the views in the order
     * given; a subclass must pass them in exactly this parameter order.
     */
    protected ActivityNoteClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivNoteClassBack, ImageView ivNoteClassEdit, StkRecycleView rvNoteClassList,
            TextView tvNoteClassTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNoteClassBack = ivNoteClassBack;
        this.ivNoteClassEdit = ivNoteClassEdit;
        this.rvNoteClassList = rvNoteClassList;
        this.tvNoteClassTitle = tvNoteClassTitle;
    }
}
