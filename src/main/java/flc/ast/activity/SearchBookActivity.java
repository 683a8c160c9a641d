/*
 * Filters stored books by title text and lets the user open or edit a result. The query sits in
 * the static searchText. initData runs a search at once when it is non-empty, and the search
 * button overwrites it from the input box. searchData rebuilds listShow from the SPUtil store,
 * passes it to Home2Adapter and switches between the list and the no-data image. A result row
 * opens the book reader or AddBookActivity in edit mode.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.stark.novelreader.NovelReaderLauncher;

import csbyx.yhsk.mkysa.R;

import flc.ast.BaseAc;
import flc.ast.adapter.Home2Adapter;
import flc.ast.bean.Book;
import flc.ast.databinding.ActivitySearchBookBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.SPUtil;

/**
 * Searches stored books whose title contains the query text. The static searchText lets the
 * caller start the activity with a query already filled in.
 */
public class SearchBookActivity extends BaseAc<ActivitySearchBookBinding> {
    private List<Book> listShow = new ArrayList<>();
    /**
     * Static, so the value outlives this activity: the next launch refills the input and reruns
     * the last query unless the caller resets it.
     */
    public static String searchText = "";
    private Home2Adapter home2Adapter;

    @Override
    public int onCreate() {
        return R.layout.activity_search_book;
    }

    @Override
    public void initData() {
        // With an empty query the store is not read; only the no-data image shows.
        if (TextUtils.isEmpty(searchText)) {
            mDataBinding.rvSearchBookList.setVisibility(View.GONE);
            mDataBinding.ivSearchBookNoData.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.etSearchBookText.setText(searchText);
            searchData();
        }
    }

    @Override
    public void initView() {
        mDataBinding.ivSearchBookBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivSearchBook.setOnClickListener(this);
        mDataBinding.rvSearchBookList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        home2Adapter = new Home2Adapter();
        mDataBinding.rvSearchBookList.setAdapter(home2Adapter);
        home2Adapter.addChildClickViewIds(R.id.llHomeItemLook, R.id.ivHomeItemEdit);
        home2Adapter.setOnItemClickListener(this);
        home2Adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSearchBook) {
            // Saved before the empty check, so an empty input also clears the query kept for the
            // next launch.
            searchText = mDataBinding.etSearchBookText.getText().toString();
            if (TextUtils.isEmpty(searchText)) {
                ToastUtils.showShort(R.string.search_hint3);
                return;
            } else {
                searchData();
            }
        }
    }

    private void searchData() {
        // Cleared on each search so results do not pile up across queries.
        listShow.clear();
        List<Book> list = SPUtil.getObject(mContext, new TypeToken<List<Book>>() {
        }.getType());
        if (list != null && list.size() > 0) {
            for (Book bean : list) {
                // Plain case-sensitive substring match on title; an entry whose title is null
                // would throw here.
                if (bean.title.contains(searchText)) {
                    listShow.add(bean);
                }
            }
        }
        // When nothing matches, the adapter is not updated; earlier results stay in it but are
        // hidden with the list.
        if (listShow.size() != 0) {
            home2Adapter.setList(listShow);
            mDataBinding.rvSearchBookList.setVisibility(View.VISIBLE);
            mDataBinding.ivSearchBookNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvSearchBookList.setVisibility(View.GONE);
            mDataBinding.ivSearchBookNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.llHomeItemLook:
                // Opens the book's file in the reader library rather than in an in-app page.
                NovelReaderLauncher.open(mContext, home2Adapter.getItem(position).file.getPath());
                break;
            case R.id.ivHomeItemEdit:
                // AddBookActivity reads these static fields on start to load the book being
                // edited.
                AddBookActivity.isEdit = true;
                AddBookActivity.editId = home2Adapter.getItem(position).id;
                startActivity(AddBookActivity.class);
                break;
        }
    }
}
