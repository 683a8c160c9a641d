/*
 * Gives typed access to four views of one layout, an ImageView and three TextViews, so callers
 * need no lookups by id. A subclass locates the views and passes them in, and the constructor
 * stores each one as a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLookNoteBinding extends ViewDataBinding {
    @NonNull public final ImageView ivLookNoteBack;
    @NonNull public final TextView tvLookNoteContent;
    @NonNull public final TextView tvLookNoteEdit;
    @NonNull public final TextView tvLookNoteTitle;

    /**
     * Sends the first three arguments to ViewDataBinding and then stores the views; the parameters
     * run in field order, not in the order the subclass numbers them.
     */
    protected ActivityLookNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivLookNoteBack, TextView tvLookNoteContent, TextView tvLookNoteEdit,
            TextView tvLookNoteTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLookNoteBack = ivLookNoteBack;
        this.tvLookNoteContent = tvLookNoteContent;
        this.tvLookNoteEdit = tvLookNoteEdit;
        this.tvLookNoteTitle = tvLookNoteTitle;
    }
}
