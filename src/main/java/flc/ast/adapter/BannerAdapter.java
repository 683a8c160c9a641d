/*
 * Banner page adapter that inflates item_banner for each page and shows each resource's thumbnail
 * and name, using ic_cover when the thumbnail url is empty.
 */
package flc.ast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import csbyx.yhsk.mkysa.R;

import java.util.List;

import stark.common.bean.StkResourceBean;

public class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<StkResourceBean, BaseViewHolder> {

    public BannerAdapter(List<StkResourceBean> list, Context ctx) {
        super(list);
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner adds the holder's view itself.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false));
    }

    @Override
    public void onBindView(BaseViewHolder holder, StkResourceBean data, int position, int size) {
        Bind.item(holder, data.getThumbnail_url(), R.drawable.ic_cover, data.getName());
    }
}
