/*
 * Lists every stored book, with no class filter, in a vertical list that is reloaded from SPUtil
 * on each resume. Each row exposes two child views: one opens the book file in the reader, and the
 * other opens AddBookActivity in edit mode for that book's id. An empty or missing list hides the
 * list and shows the no-data view instead.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.stark.novelreader.NovelReaderLauncher;

import csbyx.yhsk.mkysa.R;

import flc.ast.BaseAc;
import flc.ast.adapter.Home2Adapter;
import flc.ast.bean.Book;
import flc.ast.databinding.ActivityBookMoreBinding;

import java.util.List;

import stark.common.basic.utils.SPUtil;

public class BookMoreActivity extends BaseAc<ActivityBookMoreBinding> {
    private Home2Adapter home2Adapter;

    @Override
    public int onCreate() {
        return R.layout.activity_book_more;
    }

    @Override
    public void initView() {
        mDataBinding.ivBookMoreBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.rvBookMoreList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        home2Adapter = new Home2Adapter();
        mDataBinding.rvBookMoreList.setAdapter(home2Adapter);
        // Child clicks from these two ids arrive with the tapped view, and onItemClickCallback
        // branches on that view's id.
        home2Adapter.addChildClickViewIds(R.id.llHomeItemLook, R.id.ivHomeItemEdit);
        home2Adapter.setOnItemClickListener(this);
        home2Adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int id = view.getId();
        // Any view id other than these two does nothing.
        if (id == R.id.ivHomeItemEdit) {
            AddBookActivity.isEdit = true;
            // AddBookActivity reads these static fields, so they are set before it starts.
            AddBookActivity.editId = home2Adapter.getItem(position).id;
            startActivity(AddBookActivity.class);
        } else if (id == R.id.llHomeItemLook) {
            NovelReaderLauncher.open(mContext, home2Adapter.getItem(position).file.getPath());
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so edits made in AddBookActivity appear on return.
        getHomeData();
    }

    private void getHomeData() {
        List<Book> books = SPUtil.getObject(mContext, new TypeToken<List<Book>>() {
        }.getType());
        if (books != null && books.size() > 0) {
            home2Adapter.setList(books);
            mDataBinding.rvBookMoreList.setVisibility(View.VISIBLE);
            mDataBinding.llBookMoreNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvBookMoreList.setVisibility(View.GONE);
            mDataBinding.llBookMoreNoData.setVisibility(View.VISIBLE);
        }
    }
}
