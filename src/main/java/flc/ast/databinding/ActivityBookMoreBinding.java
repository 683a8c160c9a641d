/*
 * Gives typed access to three views of one layout, an ImageView, a LinearLayout and a
 * StkRecycleView, so callers need no lookups by id. A subclass finds the views and hands them to
 * the constructor, which keeps each one as a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityBookMoreBinding extends ViewDataBinding {
    @NonNull public final ImageView ivBookMoreBack;
    @NonNull public final LinearLayout llBookMoreNoData;
    @NonNull public final StkRecycleView rvBookMoreList;

    /**
     * Passes the first three arguments straight to ViewDataBinding, then stores each view once;
     * the view parameters must arrive in this exact order.
     */
    protected ActivityBookMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBookMoreBack, LinearLayout llBookMoreNoData, StkRecycleView rvBookMoreList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBookMoreBack = ivBookMoreBack;
        this.llBookMoreNoData = llBookMoreNoData;
        this.rvBookMoreList = rvBookMoreList;
    }
}
