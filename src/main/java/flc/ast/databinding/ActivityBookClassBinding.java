/*
 * Typed handles to the book-class screen's views: back and edit icons, a title, a StkRecycleView
 * list and an empty-state container. The concrete subclass sets them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityBookClassBinding extends ViewDataBinding {
    @NonNull public final ImageView ivBookClassBack;
    @NonNull public final ImageView ivBookClassEdit;
    @NonNull public final LinearLayout llBookClassNoData;
    @NonNull public final StkRecycleView rvBookClassList;
    @NonNull public final TextView tvBookClassTitle;

    /**
     * Parameters follow alphabetical field order, so the subclass passes slot values in that order
     * rather than as laid out.
     */
    protected ActivityBookClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBookClassBack, ImageView ivBookClassEdit, LinearLayout llBookClassNoData,
            StkRecycleView rvBookClassList, TextView tvBookClassTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBookClassBack = ivBookClassBack;
        this.ivBookClassEdit = ivBookClassEdit;
        this.llBookClassNoData = llBookClassNoData;
        this.rvBookClassList = rvBookClassList;
        this.tvBookClassTitle = tvBookClassTitle;
    }
}
