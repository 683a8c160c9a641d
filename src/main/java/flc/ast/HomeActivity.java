/*
 * Home screen hosting three fragments behind three tab labels. initView wires each tab's click to
 * this activity and opens the first tab. A click looks up the tab's position, and showTab
 * highlights that tab and swaps the matching fragment into the container.
 */
package flc.ast;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import csbyx.yhsk.mkysa.R;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.BookFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.NoteFragment;

import java.util.Arrays;

public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * Created once and reused on every tab switch; index i belongs to tab i.
     */
    private final Fragment[] fragments = {new HomeFragment(), new BookFragment(), new NoteFragment()};
    private TextView[] tabs;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        tabs = new TextView[]{mDataBinding.tvHomeTab1, mDataBinding.tvHomeTab2, mDataBinding.tvHomeTab3};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        showTab(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        // The tab's position in tabs is the fragment index, so tvHomeTab2 gives 1 and shows
        // BookFragment.
        showTab(Arrays.asList(tabs).indexOf(v));
    }

    private void showTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.flHomeContainer, fragments[index]).commit();
    }
}
