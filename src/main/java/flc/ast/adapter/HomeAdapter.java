/*
 * Shows Books in item_home cells, where an entry with an empty id acts as an add cell rather than
 * a real book.
 */
package flc.ast.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import csbyx.yhsk.mkysa.R;

import flc.ast.bean.Book;

public class HomeAdapter extends BaseQuickAdapter<Book, BaseViewHolder> {
    public boolean isRefresh;

    public HomeAdapter() {
        super(R.layout.item_home);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Book item) {
        // A null icon makes Bind.item clear any pending image load and show ic_add with the
        // add_item text.
        if (TextUtils.isEmpty(item.id)) {
            Bind.item(holder, null, R.drawable.ic_add, getContext().getString(R.string.add_item));
        } else {
            Bind.item(holder, item.iconPath, R.drawable.ic_cover, item.title);
        }
    }
}
