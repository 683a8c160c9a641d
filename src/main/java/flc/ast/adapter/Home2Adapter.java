/*
 * Lists Books in item_home2 rows with cover, title and date.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import csbyx.yhsk.mkysa.R;

import flc.ast.bean.Book;

public class Home2Adapter extends BaseQuickAdapter<Book, BaseViewHolder> {

    public Home2Adapter() {
        super(R.layout.item_home2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Book item) {
        // A Book without iconPath shows ic_cover; the date string is shown as stored, not
        // reformatted.
        Bind.item(holder, item.iconPath, R.drawable.ic_cover, item.title).setText(R.id.tvItemDate, item.date);
    }
}
