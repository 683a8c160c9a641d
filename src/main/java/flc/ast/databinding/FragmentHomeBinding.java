/*
 * Gives typed access to six views of one layout, an EditText, a StkRecycleView and four TextViews,
 * so callers need no lookups by id. A subclass locates the views and hands them to the
 * constructor, which keeps each one as a final field; the non-null annotations are not enforced at
 * run time.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull public final EditText etHomeSearch;
    @NonNull public final StkRecycleView rvHomeClassList;
    @NonNull public final TextView tvHomeAddClass;
    @NonNull public final TextView tvHomeImport;
    @NonNull public final TextView tvHomeMore;
    @NonNull public final TextView tvHomeSearch;

    /**
     * Sends the first three arguments to ViewDataBinding and then stores the views; the parameters
     * run in field order, which differs from the slot numbering the subclass uses.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etHomeSearch, StkRecycleView rvHomeClassList, TextView tvHomeAddClass,
            TextView tvHomeImport, TextView tvHomeMore, TextView tvHomeSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etHomeSearch = etHomeSearch;
        this.rvHomeClassList = rvHomeClassList;
        this.tvHomeAddClass = tvHomeAddClass;
        this.tvHomeImport = tvHomeImport;
        this.tvHomeMore = tvHomeMore;
        this.tvHomeSearch = tvHomeSearch;
    }
}
