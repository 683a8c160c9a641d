/*
 * Shows the shelf tab: a two-column grid of book classes read from shared preferences, plus taps
 * that open book search, the full book list, book import and class creation. The class list is
 * reloaded on each resume, so edits made on other screens show on return, and two defaults are
 * seeded when nothing is stored. Each target screen gets its input through static fields set just
 * before startActivity.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import csbyx.yhsk.mkysa.R;

import flc.ast.activity.AddBookActivity;
import flc.ast.activity.AddBookClassActivity;
import flc.ast.activity.BookClassActivity;
import flc.ast.activity.BookMoreActivity;
import flc.ast.activity.SearchBookActivity;
import flc.ast.adapter.BookClassAdapter;
import flc.ast.bean.BookClass;
import flc.ast.databinding.FragmentHomeBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.SPUtil;

/**
 * Shelf tab: book search, all books, import, and the book classes.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {

    /**
     * Gson type of the stored class list; the same Type goes to both getObject and putObject, so
     * the read and the write agree on the list's shape.
     */
    private static final Type CLASS_LIST = new TypeToken<List<BookClass>>() {
    }.getType();
    private BookClassAdapter classAdapter;

    @Override
    public void initView() {
        mDataBinding.tvHomeSearch.setOnClickListener(this);
        mDataBinding.tvHomeMore.setOnClickListener(this);
        mDataBinding.tvHomeImport.setOnClickListener(this);
        mDataBinding.tvHomeAddClass.setOnClickListener(this);

        mDataBinding.rvHomeClassList.setLayoutManager(new GridLayoutManager(mContext, 2));
        classAdapter = new BookClassAdapter();
        mDataBinding.rvHomeClassList.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume rather than once in initData, so a class added or renamed on
        // another screen is listed when the user comes back.
        List<BookClass> classList = SPUtil.getObject(mContext, CLASS_LIST);
        if (classList == null || classList.size() == 0) {
            // First run: two default classes with ids 1 and 2, so later ids continue from 3.
            classList = new ArrayList<>();
            classList.add(new BookClass(1, getString(R.string.def_book_class1), "", R.drawable.home_icon1));
            classList.add(new BookClass(2, getString(R.string.def_book_class2), "", R.drawable.home_icon1));
            // Written back at once, so the stored list itself holds both defaults, not only the
            // adapter.
            SPUtil.putObject(mContext, classList, CLASS_LIST);
        }
        classAdapter.setList(classList);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvHomeSearch) {
            // The query is copied from the field at tap time into a static field, which keeps it
            // after this fragment pauses.
            SearchBookActivity.searchText = mDataBinding.etHomeSearch.getText().toString();
            startActivity(SearchBookActivity.class);
        } else if (id == R.id.tvHomeMore) {
            startActivity(BookMoreActivity.class);
        } else if (id == R.id.tvHomeImport) {
            // Static fields outlive each screen, so add mode and no preselected class are set
            // here; otherwise values left by an earlier edit would carry over into the import.
            AddBookActivity.isEdit = false;
            AddBookActivity.classFlag = 0;
            startActivity(AddBookActivity.class);
        } else if (id == R.id.tvHomeAddClass) {
            AddBookClassActivity.isEdit = false;
            startActivity(AddBookClassActivity.class);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tapped class is handed over through a static field, so it must be set before the
        // screen starts.
        BookClassActivity.classBean = classAdapter.getItem(position);
        startActivity(BookClassActivity.class);
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }
}
