/*
 * Lists online reading resources for one of two tags. They are fetched nine at a time through
 * StkApi and shown either as a three-column grid or as a vertical list. The static isClassics must
 * be set before launch: initView uses it once to pick the tag URL, title, view and adapter, and
 * every response checks it again. The refresh layout drives the page counter: refresh goes back to
 * page 1 and replaces the items, while load-more moves to the next page and appends. Tapping an
 * item opens its read URL in a web view.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import csbyx.yhsk.mkysa.R;

import flc.ast.BaseAc;
import flc.ast.adapter.BookMore1Adapter;
import flc.ast.adapter.BookMore2Adapter;
import flc.ast.databinding.ActivityBookMore2Binding;

import java.util.List;

import stark.common.api.StkApi;
import stark.common.base.ResultCallback;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResourceBean;

public class BookMore2Activity extends BaseAc<ActivityBookMore2Binding> {
    /**
     * Only the adapter for the chosen mode is created and the other stays null, so this flag must
     * not change while the screen is open.
     */
    public static boolean isClassics;
    private BookMore1Adapter more1Adapter;
    private BookMore2Adapter more2Adapter;
    private String selUrl = "";
    /**
     * Delay in milliseconds handed to finishLoadMore and finishRefresh.
     */
    private int refreshTime = 200;
    /**
     * One-based page number sent with each request.
     */
    private int page = 1;

    @Override
    public int onCreate() {
        return R.layout.activity_book_more2;
    }

    @Override
    public void initView() {
        mDataBinding.ivBookMore2Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.tvBookMore2Title.setText(getString(isClassics ? R.string.book_subtitle2 : R.string.book_subtitle1));
        if (isClassics) {
            selUrl = "https://api.example/resource/getTagResourceList/JEMxVCbtcgD";
            mDataBinding.rvBookMore2List.setVisibility(View.GONE);
            mDataBinding.rvBookMore2Grid.setVisibility(View.VISIBLE);
            mDataBinding.rvBookMore2Grid.setLayoutManager(new GridLayoutManager(mContext, 3));
            more2Adapter = new BookMore2Adapter();
            mDataBinding.rvBookMore2Grid.setAdapter(more2Adapter);
            more2Adapter.setOnItemClickListener(this);
        } else {
            selUrl = "https://api.example/resource/getTagResourceList/fr8y1G8UiQ9";
            mDataBinding.rvBookMore2List.setVisibility(View.VISIBLE);
            mDataBinding.rvBookMore2Grid.setVisibility(View.GONE);
            mDataBinding.rvBookMore2List.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            more1Adapter = new BookMore1Adapter();
            mDataBinding.rvBookMore2List.setAdapter(more1Adapter);
            more1Adapter.setOnItemClickListener(this);
            more1Adapter.isRefresh = true;
        }
    }

    @Override
    public void initData() {
        // Loads page 1 before the refresh listener is attached.
        getData();

        mDataBinding.srlBookMore2Refresh.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.srlBookMore2Refresh.setRefreshFooter(new ClassicsFooter(mContext));
        // one listener handles both pull-to-refresh and load-more
        mDataBinding.srlBookMore2Refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer is closed after the delay without waiting for the response, which may
                // arrive later.
                page++;
                getData();
                mDataBinding.srlBookMore2Refresh.finishLoadMore(refreshTime);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
                mDataBinding.srlBookMore2Refresh.finishRefresh(refreshTime, true, Boolean.FALSE);
            }
        });
    }

    private void getData() {
        // Requests the current page, 9 items each.
        StkApi.getTagResourceList(null, selUrl, StkApi.createParamMap(page, 9), new ResultCallback() {
            @Override
            public void onResult(boolean success, String errCode, @Nullable Object result) {
                // A failed or empty response leaves the shown items unchanged.
                List<StkResourceBean> recommendBeans = (List<StkResourceBean>) result;
                if (success && recommendBeans != null && recommendBeans.size() > 0) {
                    if (isClassics) {
                        // Example: page 1 shows items 1 to 9, and page 2 appends items 10 to 18.
                        if (page == 1) {
                            more2Adapter.setList(recommendBeans);
                        } else {
                            more2Adapter.addData(recommendBeans);
                        }
                    } else {
                        if (page == 1) {
                            more1Adapter.setList(recommendBeans);
                            more1Adapter.isRefresh = true;
                        } else {
                            more1Adapter.addData(recommendBeans);
                            more1Adapter.isRefresh = false;
                        }
                        more1Adapter.notifyDataSetChanged();
                    }
                } else if (page > 1) {
                    // This page brought nothing, so the next load-more asks for it again.
                    page--;
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both adapters hold StkResourceBean items, so one handler serves either mode.
        StkResourceBean item = (StkResourceBean) adapter.getItem(position);
        BaseWebviewActivity.open(mContext, item.getRead_url(), item.getName());
    }

}
