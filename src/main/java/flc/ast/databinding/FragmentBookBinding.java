/*
 * Gives typed access to five views of one layout, two ImageViews, a Banner from the
 * com.youth.banner library and two StkRecycleViews, so callers need no lookups by id. A subclass
 * finds the views and passes them to the constructor, which stores each one as a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentBookBinding extends ViewDataBinding {
    @NonNull public final ImageView ivBookMore1;
    @NonNull public final ImageView ivBookMore2;
    @NonNull public final Banner myBanner;
    @NonNull public final StkRecycleView rvBook1List;
    @NonNull public final StkRecycleView rvBook2List;

    /**
     * Forwards the first three arguments to ViewDataBinding, then stores the views once; a
     * subclass must supply them in exactly this parameter order.
     */
    protected FragmentBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBookMore1, ImageView ivBookMore2, Banner myBanner, StkRecycleView rvBook1List,
            StkRecycleView rvBook2List) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBookMore1 = ivBookMore1;
        this.ivBookMore2 = ivBookMore2;
        this.myBanner = myBanner;
        this.rvBook1List = rvBook1List;
        this.rvBook2List = rvBook2List;
    }
}
