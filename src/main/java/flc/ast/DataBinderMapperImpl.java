/*
 * Maps layout resource ids and root tags to this app's generated binding classes for the data
 * binding runtime. Two parallel arrays hold layout names and resource ids. getDataBinder finds the
 * index of the requested layout, checks the root view's tag against that name, then builds the
 * binding class for that index. getLayoutId runs the reverse lookup from a tag back to a resource
 * id.
 */
package flc.ast;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import csbyx.yhsk.mkysa.R;
import flc.ast.databinding.*;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Must stay index-aligned with LAYOUTS and with the switch cases in getDataBinder; inserting a
     * name in the middle shifts every later binding to the wrong class.
     */
    private static final String[] NAMES = {"activity_add_book", "activity_add_book_class", "activity_add_note", "activity_book_class", "activity_book_more", "activity_book_more2", "activity_look_note", "activity_note_class", "activity_note_more", "activity_search_book", "activity_search_note", "fragment_book", "fragment_note", "activity_home", "fragment_home", "activity_sel_file"};
    private static final int[] LAYOUTS = {R.layout.activity_add_book, R.layout.activity_add_book_class, R.layout.activity_add_note, R.layout.activity_book_class, R.layout.activity_book_more, R.layout.activity_book_more2, R.layout.activity_look_note, R.layout.activity_note_class, R.layout.activity_note_more, R.layout.activity_search_book, R.layout.activity_search_note, R.layout.fragment_book, R.layout.fragment_note, R.layout.activity_home, R.layout.fragment_home, R.layout.activity_sel_file};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Linear scan for the layout: R.layout.fragment_home matches at i = 14, the tag must equal
        // "layout/fragment_home_0", and FragmentHomeBindingImpl is built.
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (LAYOUTS[i] != layoutId) continue;
            // A tag that differs, including a null tag, throws rather than building a binding over
            // the wrong view tree.
            if (!("layout/" + NAMES[i] + "_0").equals(view.getTag())) {
                throw new IllegalArgumentException("The tag for " + NAMES[i] + " is invalid. Received: " + view.getTag());
            }
            switch (i) {
                case 0: return new ActivityAddBookBindingImpl(component, view);
                case 1: return new ActivityAddBookClassBindingImpl(component, view);
                case 2: return new ActivityAddNoteBindingImpl(component, view);
                case 3: return new ActivityBookClassBindingImpl(component, view);
                case 4: return new ActivityBookMoreBindingImpl(component, view);
                case 5: return new ActivityBookMore2BindingImpl(component, view);
                case 6: return new ActivityLookNoteBindingImpl(component, view);
                case 7: return new ActivityNoteClassBindingImpl(component, view);
                case 8: return new ActivityNoteMoreBindingImpl(component, view);
                case 9: return new ActivitySearchBookBindingImpl(component, view);
                case 10: return new ActivitySearchNoteBindingImpl(component, view);
                case 11: return new FragmentBookBindingImpl(component, view);
                case 12: return new FragmentNoteBindingImpl(component, view);
                case 13: return new ActivityHomeBindingImpl(component, view);
                case 14: return new FragmentHomeBindingImpl(component, view);
                case 15: return new ActivitySelFileBindingImpl(component, view);
            }
        }
        // Unknown layout ids yield null, leaving the lookup to any other registered mapper.
        return null;
    }

    /**
     * The multi-view overload is not handled; every call returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Reverse of the layout lookup: "layout/activity_home_0" matches i = 13 and returns
        // R.layout.activity_home, while an unknown or null tag gives 0.
        for (int i = 0; i < NAMES.length; i++) {
            if (("layout/" + NAMES[i] + "_0").equals(tag)) return LAYOUTS[i];
        }
        return 0;
    }

    /**
     * Only id 0 has a name, "_all"; any other id returns null.
     */
    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
