/*
 * Builds the book page: a banner and two three-column grids, each filled by its own tag-resource
 * request started from initData. Each request writes to the view only on success with a non-empty
 * list. A failure or an empty list leaves whatever was shown before. Tapping a banner slide or a
 * grid item opens its read URL in the web view activity, titled with its name. The two "more"
 * buttons set a static flag on BookMore2Activity and then start it.
 */
package flc.ast.fragment;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import csbyx.yhsk.mkysa.R;

import flc.ast.activity.BookMore2Activity;
import flc.ast.adapter.BannerAdapter;
import flc.ast.adapter.BookAdapter;
import flc.ast.databinding.FragmentBookBinding;

import java.util.List;

import stark.common.api.StkApi;
import stark.common.base.IReqRetCallback;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResourceBean;

public class BookFragment extends BaseNoModelFragment<FragmentBookBinding> {

    /**
     * Feeds rvBook1List and is marked isClassic = true; book2Adapter feeds the second grid with
     * isClassic = false.
     */
    private BookAdapter book1Adapter;
    private BookAdapter book2Adapter;

    private void getBannerData() {
        // The three requests differ only in URL and in the second createParamMap argument: 5 here
        // and 3 for the grids. The callback's msg is ignored and nothing is shown on failure.
        StkApi.getTagResourceList(null, "https://api.example/resource/getTagResourceList/BM2UBBxl1N0",
                StkApi.createParamMap(1, 5), new IReqRetCallback<List<StkResourceBean>>() {
                    @Override
                    public void onResult(boolean isOk, String msg, @Nullable List<StkResourceBean> list) {
                        if (isOk) {
                            // A null or empty list leaves the banner unconfigured, so setBanner is
                            // only ever called with at least one element.
                            if (list != null && list.size() > 0) {
                                setBanner(list);
                            }
                        }
                    }
                }
        );
    }

    private void getBook1Data() {
        StkApi.getTagResourceList(null, "https://api.example/resource/getTagResourceList/fr8y1G8UiQ9",
                StkApi.createParamMap(1, 3), new IReqRetCallback<List<StkResourceBean>>() {
                    @Override
                    public void onResult(boolean isOk, String msg, @Nullable List<StkResourceBean> list) {
                        if (isOk) {
                            if (list != null && list.size() > 0) {
                                // The callback needs initView to have created book1Adapter before
                                // the response arrives. setList replaces the grid's contents
                                // rather than appending.
                                book1Adapter.setList(list);
                            }
                        }
                    }
                }
        );
    }

    private void getBook2Data() {
        StkApi.getTagResourceList(null, "https://api.example/resource/getTagResourceList/JEMxVCbtcgD",
                StkApi.createParamMap(1, 3), new IReqRetCallback<List<StkResourceBean>>() {
                    @Override
                    public void onResult(boolean isOk, String msg, @Nullable List<StkResourceBean> list) {
                        if (isOk) {
                            if (list != null && list.size() > 0) {
                                // Same rule as the first grid: a failed or empty reply keeps the
                                // existing items.
                                book2Adapter.setList(list);
                            }
                        }
                    }
                }
        );
    }

    private void setBanner(List<StkResourceBean> bannerList) {
        // A fresh BannerAdapter is built from the list each time this runs.
        mDataBinding.myBanner.setAdapter(new BannerAdapter(bannerList, mContext));
        mDataBinding.myBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // position indexes bannerList directly, so the adapter's order must match the
                // list's order.
                BaseWebviewActivity.open(mContext, bannerList.get(position).getRead_url(), bannerList.get(position).getName());
            }
        });
        mDataBinding.myBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                BaseWebviewActivity.open(mContext, bannerList.get(position).getRead_url(), bannerList.get(position).getName());
            }
        });
        // The selected dot is opaque white. The normal dot is white with alpha 0x50 (80 of 255,
        // about 31% opaque).
        mDataBinding.myBanner.setIndicator(new CircleIndicator(mContext));
        mDataBinding.myBanner.setIndicatorSelectedColor(Color.parseColor("#FFFFFF"));
        mDataBinding.myBanner.setIndicatorNormalColor(Color.parseColor("#50FFFFFF"));
        // Called after the adapter, listener and indicator are in place, so the banner starts with
        // its full setup.
        mDataBinding.myBanner.start();
    }

    @Override
    public void initView() {
        mDataBinding.ivBookMore1.setOnClickListener(this);
        mDataBinding.ivBookMore2.setOnClickListener(this);

        // Both grids use three columns. With three items per request, each grid fills one row.
        mDataBinding.rvBook1List.setLayoutManager(new GridLayoutManager(mContext, 3));
        book1Adapter = new BookAdapter();
        mDataBinding.rvBook1List.setAdapter(book1Adapter);
        book1Adapter.setOnItemClickListener(this);
        // The flag is set after setAdapter. The adapter reads it when it binds items, which
        // happens once data arrives through setList.
        book1Adapter.isClassic = true;

        mDataBinding.rvBook2List.setLayoutManager(new GridLayoutManager(mContext, 3));
        book2Adapter = new BookAdapter();
        mDataBinding.rvBook2List.setAdapter(book2Adapter);
        book2Adapter.setOnItemClickListener(this);
        book2Adapter.isClassic = false;
    }

    @Override
    public void initData() {
        getBannerData();
        getBook1Data();
        getBook2Data();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // Each branch writes the static isClassics before starting the activity, because a static
        // field keeps its last value between launches. Here the first "more" button writes false
        // and the second writes true.
        if (id == R.id.ivBookMore1) {
            BookMore2Activity.isClassics = false;
            startActivity(BookMore2Activity.class);
        } else if (id == R.id.ivBookMore2) {
            BookMore2Activity.isClassics = true;
            startActivity(BookMore2Activity.class);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both grids share this callback. The item is cast to StkResourceBean, which matches what
        // setList was given.
        StkResourceBean bean = (StkResourceBean) adapter.getItem(position);
        BaseWebviewActivity.open(mContext, bean.getRead_url(), bean.getName());
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public int onCreate() {
        // Layout resource whose binding class is FragmentBookBinding, used as mDataBinding above.
        return R.layout.fragment_book;
    }
}
