package flc.ast.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import csbyx.yhsk.mkysa.R;

/**
 * Shared item binding: ivItemImg from an image path or url (fallback drawable when empty) and
 * tvItemName.
 */
class Bind {
    /**
     * Returns the holder so callers can chain further setText calls on it.
     */
    static BaseViewHolder item(BaseViewHolder holder, String icon, int fallback, CharSequence name) {
        ImageView iv = holder.getView(R.id.ivItemImg);
        if (TextUtils.isEmpty(icon)) {
            // Clearing first stops a pending load on a recycled view from overwriting the fallback
            // drawable.
            Glide.with(iv).clear(iv);
            iv.setImageResource(fallback);
        } else {
            Glide.with(iv).load(icon).placeholder(R.drawable.ic_cover).error(R.drawable.ic_cover).into(iv);
        }
        return holder.setText(R.id.tvItemName, name);
    }
}
