/*
 * Adapter for item_book_more2 cells showing a resource's thumbnail and name, with ic_cover when
 * the thumbnail url is empty.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import csbyx.yhsk.mkysa.R;

import stark.common.bean.StkResourceBean;

public class BookMore2Adapter extends BaseQuickAdapter<StkResourceBean, BaseViewHolder> {

    public BookMore2Adapter() {
        super(R.layout.item_book_more2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StkResourceBean item) {
        // Same binding as BookAdapter, differing only in the inflated layout.
        Bind.item(holder, item.getThumbnail_url(), R.drawable.ic_cover, item.getName());
    }
}
