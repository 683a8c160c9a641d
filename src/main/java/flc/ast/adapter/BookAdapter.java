/*
 * Renders each StkResourceBean in an item_book cell with its thumbnail and name through Bind.item;
 * an empty thumbnail url shows ic_cover instead.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import csbyx.yhsk.mkysa.R;

import stark.common.bean.StkResourceBean;

public class BookAdapter extends BaseQuickAdapter<StkResourceBean, BaseViewHolder> {
    public boolean isClassic;

    public BookAdapter() {
        super(R.layout.item_book);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StkResourceBean item) {
        Bind.item(holder, item.getThumbnail_url(), R.drawable.ic_cover, item.getName());
    }
}
