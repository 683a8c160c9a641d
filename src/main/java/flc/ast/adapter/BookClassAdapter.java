/*
 * Shows each BookClass in an item_book_class cell with its icon and name.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import csbyx.yhsk.mkysa.R;

import flc.ast.bean.BookClass;

public class BookClassAdapter extends BaseQuickAdapter<BookClass, BaseViewHolder> {

    public BookClassAdapter() {
        super(R.layout.item_book_class);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BookClass item) {
        // The class's own iconRes is the fallback, shown when iconPath is null or empty.
        Bind.item(holder, item.iconPath, item.iconRes, item.name);
    }
}
