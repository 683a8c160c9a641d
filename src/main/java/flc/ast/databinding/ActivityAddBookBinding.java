/*
 * Typed handles to the views of the add-book layout. The concrete subclass finds these views in
 * the inflated tree and passes them in; the fields are final, so they stay fixed for the binding's
 * life.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddBookBinding extends ViewDataBinding {
    @NonNull public final EditText etAddBookTitle;
    @NonNull public final ImageView ivAddBookBack;
    @NonNull public final ImageView ivAddBookComp;
    @NonNull public final ImageView ivAddBookIcon;
    @NonNull public final TextView tvAddBookSelFile;
    @NonNull public final TextView tvAddBookSelFlag;
    @NonNull public final TextView tvAddBookTitle;

    /**
     * Views arrive already found and cast. The parameter order is alphabetical by field name, not
     * layout order, so the subclass must pass them in exactly this sequence.
     */
    protected ActivityAddBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etAddBookTitle, ImageView ivAddBookBack, ImageView ivAddBookComp,
            ImageView ivAddBookIcon, TextView tvAddBookSelFile, TextView tvAddBookSelFlag,
            TextView tvAddBookTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAddBookTitle = etAddBookTitle;
        this.ivAddBookBack = ivAddBookBack;
        this.ivAddBookComp = ivAddBookComp;
        this.ivAddBookIcon = ivAddBookIcon;
        this.tvAddBookSelFile = tvAddBookSelFile;
        this.tvAddBookSelFlag = tvAddBookSelFlag;
        this.tvAddBookTitle = tvAddBookTitle;
    }
}
