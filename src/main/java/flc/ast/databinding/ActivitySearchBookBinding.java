/*
 * Gives typed access to five views of one layout, an EditText, three ImageViews and a
 * StkRecycleView, so callers need no lookups by id. A subclass locates the views and passes them
 * to the constructor, which stores each one as a final field; the annotations mark them non-null
 * but do not check this at run time.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySearchBookBinding extends ViewDataBinding {
    @NonNull public final EditText etSearchBookText;
    @NonNull public final ImageView ivSearchBook;
    @NonNull public final ImageView ivSearchBookBack;
    @NonNull public final ImageView ivSearchBookNoData;
    @NonNull public final StkRecycleView rvSearchBookList;

    /**
     * Forwards the first three arguments to ViewDataBinding and then stores the views; parameters
     * follow field order, which differs from the slot numbering the subclass uses.
     */
    protected ActivitySearchBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etSearchBookText, ImageView ivSearchBook, ImageView ivSearchBookBack,
            ImageView ivSearchBookNoData, StkRecycleView rvSearchBookList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearchBookText = etSearchBookText;
        this.ivSearchBook = ivSearchBook;
        this.ivSearchBookBack = ivSearchBookBack;
        this.ivSearchBookNoData = ivSearchBookNoData;
        this.rvSearchBookList = rvSearchBookList;
    }
}
