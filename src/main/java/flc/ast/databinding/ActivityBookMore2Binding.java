/*
 * Typed handles to the second book-more screen: a SmartRefreshLayout, two StkRecycleView
 * containers for list and grid, a back icon and a title.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityBookMore2Binding extends ViewDataBinding {
    @NonNull public final ImageView ivBookMore2Back;
    @NonNull public final StkRecycleView rvBookMore2Grid;
    @NonNull public final StkRecycleView rvBookMore2List;
    @NonNull public final SmartRefreshLayout srlBookMore2Refresh;
    @NonNull public final TextView tvBookMore2Title;

    /**
     * Arguments follow alphabetical field order. The two StkRecycleView parameters share a type,
     * so swapping grid and list would still compile.
     */
    protected ActivityBookMore2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBookMore2Back, StkRecycleView rvBookMore2Grid, StkRecycleView rvBookMore2List,
            SmartRefreshLayout srlBookMore2Refresh, TextView tvBookMore2Title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBookMore2Back = ivBookMore2Back;
        this.rvBookMore2Grid = rvBookMore2Grid;
        this.rvBookMore2List = rvBookMore2List;
        this.srlBookMore2Refresh = srlBookMore2Refresh;
        this.tvBookMore2Title = tvBookMore2Title;
    }
}
