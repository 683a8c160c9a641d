/*
 * Gives typed access to nine views of one layout, an EditText, four ImageViews, a StkLinearLayout,
 * two StkRecycleViews and a TextView, so callers need no lookups by id. A subclass finds the views
 * and passes them to the constructor, which stores each one as a final field. The non-null
 * annotations only document the expectation; nothing here checks for null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentNoteBinding extends ViewDataBinding {
    @NonNull public final EditText etNoteSearch;
    @NonNull public final ImageView ivNoteAddClass;
    @NonNull public final ImageView ivNoteAddNote;
    @NonNull public final ImageView ivNoteMore;
    @NonNull public final ImageView ivNoteSearch;
    @NonNull public final StkLinearLayout llNoteNoData;
    @NonNull public final StkRecycleView rvNoteClassList;
    @NonNull public final StkRecycleView rvNoteList;
    @NonNull public final TextView tvNoteAddNote;

    /**
     * Forwards the first three arguments to ViewDataBinding and then stores all nine views in
     * parameter order; because two parameters share each of the ImageView and StkRecycleView
     * types, a subclass that swaps two of them would still compile but would put views in the
     * wrong fields.
     */
    protected FragmentNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etNoteSearch, ImageView ivNoteAddClass, ImageView ivNoteAddNote, ImageView ivNoteMore,
            ImageView ivNoteSearch, StkLinearLayout llNoteNoData, StkRecycleView rvNoteClassList,
            StkRecycleView rvNoteList, TextView tvNoteAddNote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etNoteSearch = etNoteSearch;
        this.ivNoteAddClass = ivNoteAddClass;
        this.ivNoteAddNote = ivNoteAddNote;
        this.ivNoteMore = ivNoteMore;
        this.ivNoteSearch = ivNoteSearch;
        this.llNoteNoData = llNoteNoData;
        this.rvNoteClassList = rvNoteClassList;
        this.rvNoteList = rvNoteList;
        this.tvNoteAddNote = tvNoteAddNote;
    }
}
