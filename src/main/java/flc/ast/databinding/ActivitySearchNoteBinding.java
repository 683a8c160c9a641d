/*
 * Gives typed access to five views of one layout, an EditText, three ImageViews and a
 * StkRecycleView, so callers need no lookups by id. A subclass finds the views and passes them to
 * the constructor, which stores each one as a final field; the non-null annotations are not
 * checked at run time.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySearchNoteBinding extends ViewDataBinding {
    @NonNull public final EditText etSearchNoteText;
    @NonNull public final ImageView ivSearchNote;
    @NonNull public final ImageView ivSearchNoteBack;
    @NonNull public final ImageView ivSearchNoteNoData;
    @NonNull public final StkRecycleView rvSearchNoteList;

    /**
     * Hands the first three arguments to ViewDataBinding, then stores the views; the parameters
     * follow field order, not the slot numbers the subclass assigns.
     */
    protected ActivitySearchNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etSearchNoteText, ImageView ivSearchNote, ImageView ivSearchNoteBack,
            ImageView ivSearchNoteNoData, StkRecycleView rvSearchNoteList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearchNoteText = etSearchNoteText;
        this.ivSearchNote = ivSearchNote;
        this.ivSearchNoteBack = ivSearchNoteBack;
        this.ivSearchNoteNoData = ivSearchNoteNoData;
        this.rvSearchNoteList = rvSearchNoteList;
    }
}
