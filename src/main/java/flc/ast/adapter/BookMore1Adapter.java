/*
 * List adapter for item_book_more1 rows showing a resource's thumbnail, name and description.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import csbyx.yhsk.mkysa.R;

import stark.common.bean.StkResourceBean;

public class BookMore1Adapter extends BaseQuickAdapter<StkResourceBean, BaseViewHolder> {
    public boolean isRefresh;

    public BookMore1Adapter() {
        super(R.layout.item_book_more1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StkResourceBean item) {
        // Bind.item returns the holder, so the description is set on the same row in one chain.
        Bind.item(holder, item.getThumbnail_url(), R.drawable.ic_cover, item.getName())
                .setText(R.id.tvItemDesc, item.getDesc());
    }
}
