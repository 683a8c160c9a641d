/*
 * Exercises the notes tab end to end through AppTest's helpers: adding note classes, creating and
 * editing notes, viewing and deleting them, the per-class screen, the full list and search. Most
 * tests seed the stored note and class lists with store, drive the screens by taps and dialog
 * buttons, then check both what is shown and what stored reads back. Opening the tab with no
 * stored classes seeds two defaults with ids 1 and 2, which several assertions rely on.
 */
package flc.ast;

import android.view.View;
import android.widget.EditText;

import com.contrarywind.view.WheelView;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import csbyx.yhsk.mkysa.R;
import flc.ast.activity.AddNoteActivity;
import flc.ast.activity.LookNoteActivity;
import flc.ast.activity.NoteClassActivity;
import flc.ast.activity.NoteMoreActivity;
import flc.ast.activity.SearchNoteActivity;
import flc.ast.bean.Note;
import flc.ast.bean.NoteClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NoteTest extends AppTest {
    /**
     * Gson type tokens for the stored note and class lists, passed to store and stored to seed and
     * read them.
     */
    static final TypeToken<List<Note>> NOTES = new TypeToken<List<Note>>() {
    };
    static final TypeToken<List<NoteClass>> CLASSES = new TypeToken<List<NoteClass>>() {
    };

    private static Note note(String id, String title, String content, int flag) {
        // Only id, title, content and class flag vary; the icon path and date are fixed so
        // assertions can ignore them.
        return new Note(id, "/sdcard/a.png", title, content, "2024/1/1", flag);
    }

    private static EditText dialogField() {
        // The text field of the latest rename dialog, the same dialog used both to name a new
        // class and to rename one.
        return ShadowDialog.getLatestDialog().findViewById(R.id.etDialogRenameText);
    }

    /**
     * Opens the class picker, turns its wheel to position and confirms; with the default classes,
     * position 1 selects the second class, whose id 2 becomes the note's flag.
     */
    private static void pickClass(AddNoteActivity add, int position) {
        click(add, R.id.tvAddNoteSelFlag);
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.wheel_view1)).setCurrentItem(position);
        clickDialog(R.id.tvDialogSelClassRight);
    }

    /**
     * Taps save and expects the toast for the first missing field, so a caller can walk the checks
     * in order.
     */
    private static void save(AddNoteActivity add, int prompt) {
        click(add, R.id.tvAddNoteSave);
        assertEquals(string(prompt), toast());
    }

    @Test
    public void addNoteClass() {
        HomeActivity home = home(2);
        // The tab's first opening stored the two defaults; the second has id 2, so a new class
        // should get id 3.
        List<NoteClass> classes = stored(CLASSES);
        assertEquals(2, classes.size());
        assertEquals(2, classes.get(1).id);
        assertEquals(string(R.string.def_note_class2), classes.get(1).name);
        assertEquals(string(R.string.def_note_class1), title(home, R.id.rvNoteClassList, 0));
        click(home, R.id.ivNoteAddClass);
        clickDialog(R.id.ivDialogRenameRight);
        assertEquals(string(R.string.please_input_name), toast());
        // A name equal to a default is refused; the refusal toast only appears after the delayed
        // step that later() lets run, and the stored count stays 2.
        dialogField().setText(string(R.string.def_note_class1));
        clickDialog(R.id.ivDialogRenameRight);
        later();
        assertEquals(string(R.string.class_name_is_have), toast());
        assertEquals(2, stored(CLASSES).size());
        click(home, R.id.ivNoteAddClass);
        dialogField().setText("Trips");
        clickDialog(R.id.ivDialogRenameRight);
        later();
        NoteClass added = stored(CLASSES).get(2);
        // The new class gets id 3, after the two defaults, and is listed third.
        assertEquals(3, added.id);
        assertEquals("Trips", added.name);
        assertEquals("Trips", title(home, R.id.rvNoteClassList, 2));
    }

    @Test
    public void addNote() {
        HomeActivity home = home(2);
        assertEquals(View.VISIBLE, home.findViewById(R.id.llNoteNoData).getVisibility());
        click(home, R.id.tvNoteAddNote);
        AddNoteActivity add = next(home);
        // test.images/2 answers with a cursor lacking the DATA column, so no icon is set and the
        // first save check still asks for one.
        pickImage(add, R.id.ivAddNoteIcon, "content://test.images/2");
        save(add, R.string.please_sel_icon);
        pickImage(add, R.id.ivAddNoteIcon);
        // Save checks fields in the order icon, title, class, content; each step here fills the
        // field the previous toast asked for.
        save(add, R.string.please_sel_title);
        type(add, R.id.etAddNoteTitle, "Trip");
        save(add, R.string.please_sel_flag);
        pickClass(add, 1);
        assertEquals(string(R.string.def_note_class2), text(add, R.id.tvAddNoteSelFlag));
        save(add, R.string.please_input_content);
        type(add, R.id.etAddNoteContent, "Sea");
        click(add, R.id.tvAddNoteSave);
        later();
        assertTrue(add.isFinishing());
        List<Note> notes = stored(NOTES);
        assertEquals(1, notes.size());
        Note note = notes.get(0);
        // The saved icon is the DATA path the test provider returns, and flag 2 comes from picking
        // wheel position 1.
        assertEquals("/sdcard/Pictures/cover.png", note.iconPath);
        assertEquals("Sea", note.content);
        assertEquals(2, note.flag);
        home = home(2);
        assertEquals(1, count(home, R.id.rvNoteList));
        assertEquals("Trip", title(home, R.id.rvNoteList, 0));
    }

    @Test
    public void classDialogWithNoClassesKeepsNone() {
        HomeActivity home = home(2);
        click(home, R.id.tvNoteAddNote);
        // The class list is emptied after the tap but before next builds the add screen, so that
        // screen starts with no classes and confirming the empty wheel must leave classFlag at 0.
        store(new ArrayList<NoteClass>(), CLASSES);
        AddNoteActivity add = next(home);
        pickClass(add, 0);
        assertEquals(0, AddNoteActivity.classFlag);
    }

    @Test
    public void editNote() {
        store(Arrays.asList(note("1", "A", "a", 1)), NOTES);
        HomeActivity home = home(2);
        // Tapping the row's edit icon opens the add screen in edit mode, filled from the note;
        // flag 1 shows the first default class's name.
        AddNoteActivity edit = tap(home, R.id.rvNoteList, 0, R.id.ivNoteItemEdit);
        assertEquals(string(R.string.edit_note), text(edit, R.id.tvAddNoteTitle));
        assertEquals("A", text(edit, R.id.etAddNoteTitle));
        assertEquals("a", text(edit, R.id.etAddNoteContent));
        assertEquals(string(R.string.def_note_class1), text(edit, R.id.tvAddNoteSelFlag));
        type(edit, R.id.etAddNoteTitle, "New");
        pickClass(edit, 1);
        click(edit, R.id.tvAddNoteSave);
        later();
        assertTrue(edit.isFinishing());
        List<Note> notes = stored(NOTES);
        // Still one note, with id 1 and the old icon: editing replaces the note in place instead
        // of adding one.
        assertEquals(1, notes.size());
        Note note = notes.get(0);
        assertEquals("1", note.id);
        assertEquals("New", note.title);
        assertEquals("/sdcard/a.png", note.iconPath);
        assertEquals(2, note.flag);
    }

    @Test
    public void lookNote() {
        store(Arrays.asList(note("1", "A", "a", 1), note("2", "B", "b", 1)), NOTES);
        HomeActivity home = home(2);
        LookNoteActivity look = tap(home, R.id.rvNoteList, 1, R.id.llNoteItemLook);
        assertEquals("B", text(look, R.id.tvLookNoteTitle));
        assertEquals("b", text(look, R.id.tvLookNoteContent));
        click(look, R.id.tvLookNoteEdit);
        clickDialog(R.id.tvDialogLongEdit);
        AddNoteActivity edit = next(look);
        assertEquals("B", text(edit, R.id.etAddNoteTitle));
        click(look, R.id.tvLookNoteEdit);
        clickDialog(R.id.tvDialogLongDelete);
        // Delete asks for confirmation first, so storage still holds both notes until the confirm
        // button is tapped.
        assertEquals(2, stored(NOTES).size());
        clickDialog(R.id.ivDialogDeleteRight);
        later();
        assertTrue(look.isFinishing());
        List<Note> notes = stored(NOTES);
        assertEquals(1, notes.size());
        assertEquals("1", notes.get(0).id);
    }

    @Test
    public void noteClass() {
        store(Arrays.asList(note("1", "A", "a", 1), note("2", "B", "b", 2), note("3", "C", "c", 1)), NOTES);
        HomeActivity home = home(2);
        NoteClassActivity cls = tap(home, R.id.rvNoteClassList, 0, 0);
        assertEquals(string(R.string.def_note_class1), text(cls, R.id.tvNoteClassTitle));
        // Class 1 holds A and C; the list puts an add-note row first, then the notes in reverse
        // stored order, so C comes before A.
        assertEquals(3, count(cls, R.id.rvNoteClassList));
        assertEquals(string(R.string.add_note), title(cls, R.id.rvNoteClassList, 0));
        assertEquals("C", title(cls, R.id.rvNoteClassList, 1));
        assertEquals("A", title(cls, R.id.rvNoteClassList, 2));
        // Tapping the add row opens the add screen with this class preselected.
        AddNoteActivity add = tap(cls, R.id.rvNoteClassList, 0, 0);
        assertEquals(string(R.string.def_note_class1), text(add, R.id.tvAddNoteSelFlag));
        click(cls, R.id.ivNoteClassEdit);
        clickDialog(R.id.tvDialogEditRename);
        dialogField().setText("Diary");
        clickDialog(R.id.ivDialogRenameRight);
        later();
        // Renaming updates both this screen's title and the stored class, and reopening the dialog
        // shows it filled with the new name.
        assertEquals("Diary", text(cls, R.id.tvNoteClassTitle));
        assertEquals("Diary", stored(CLASSES).get(0).name);
        click(cls, R.id.ivNoteClassEdit);
        clickDialog(R.id.tvDialogEditRename);
        assertEquals("Diary", dialogField().getText().toString());
        // A long press on a note row opens a dialog whose edit button opens the add screen for
        // that note.
        assertTrue(row(cls, R.id.rvNoteClassList, 1).performLongClick());
        idle();
        clickDialog(R.id.tvDialogLongEdit);
        AddNoteActivity edit = next(cls);
        assertEquals("C", text(edit, R.id.etAddNoteTitle));
        row(cls, R.id.rvNoteClassList, 1).performLongClick();
        idle();
        clickDialog(R.id.tvDialogLongDelete);
        clickDialog(R.id.ivDialogDeleteRight);
        later();
        // Deleting C leaves the add row and A; the stored notes keep their order, A then B.
        assertEquals(2, count(cls, R.id.rvNoteClassList));
        List<Note> notes = stored(NOTES);
        assertEquals(2, notes.size());
        assertEquals("2", notes.get(1).id);
    }

    @Test
    public void defaultClassesNotDeleted() {
        // Deletion is refused for the first two classes, ids 1 and 2, and allowed for the third.
        store(Arrays.asList(new NoteClass(1, "A"), new NoteClass(2, "B"), new NoteClass(3, "C")), CLASSES);
        store(Arrays.asList(note("1", "x", "x", 1), note("2", "y", "y", 2), note("3", "z", "z", 3)), NOTES);
        HomeActivity home = home(2);
        for (int i = 0; i < 3; i++) {
            NoteClassActivity cls = tap(home, R.id.rvNoteClassList, i, 0);
            click(cls, R.id.ivNoteClassEdit);
            clickDialog(R.id.tvDialogEditDelete);
            if (i < 2) {
                assertEquals(string(R.string.class_no_delete), toast());
            }
            later();
            // A refused delete keeps the class screen open with 3 classes stored; the allowed one
            // finishes the screen and drops the count to 2.
            assertEquals(i == 2, cls.isFinishing());
            assertEquals(i < 2 ? 3 : 2, stored(CLASSES).size());
        }
        assertEquals("B", stored(CLASSES).get(1).name);
    }

    @Test
    public void noteMore() {
        List<Note> notes = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            notes.add(note("" + i, "T" + i, "c", 1));
        }
        store(notes, NOTES);
        HomeActivity home = home(2);
        // The home list is capped at five notes while the more screen lists all six.
        assertEquals(5, count(home, R.id.rvNoteList));
        click(home, R.id.ivNoteMore);
        NoteMoreActivity more = next(home);
        assertEquals(6, count(more, R.id.rvNoteMoreList));
        // The more list keeps stored order, so rows 5 and 4 are T6 and T5.
        LookNoteActivity look = tap(more, R.id.rvNoteMoreList, 5, R.id.llNoteItemLook);
        assertEquals("T6", text(look, R.id.tvLookNoteTitle));
        AddNoteActivity edit = tap(more, R.id.rvNoteMoreList, 4, R.id.ivNoteItemEdit);
        assertEquals("T5", text(edit, R.id.etAddNoteTitle));
        type(edit, R.id.etAddNoteTitle, "T5 new");
        click(edit, R.id.tvAddNoteSave);
        later();
        // The more screen only shows the new title after it is brought back to the front.
        returnTo(more);
        assertEquals("T5 new", title(more, R.id.rvNoteMoreList, 4));
    }

    @Test
    public void searchNote() {
        store(Arrays.asList(note("1", "A", "apple pie", 1), note("2", "B", "banana", 1), note("3", "C", "apple juice", 2)), NOTES);
        HomeActivity home = home(2);
        type(home, R.id.etNoteSearch, "apple");
        click(home, R.id.ivNoteSearch);
        SearchNoteActivity search = next(home);
        // apple appears in the content of notes 1 and 3 and in no title, so the match is on
        // content.
        assertEquals(2, count(search, R.id.rvSearchNoteList));
        type(search, R.id.etSearchNoteText, "");
        click(search, R.id.ivSearchNote);
        // Empty text is refused with a hint toast.
        assertEquals(string(R.string.search_hint), toast());
        type(search, R.id.etSearchNoteText, "banana");
        click(search, R.id.ivSearchNote);
        assertEquals(1, count(search, R.id.rvSearchNoteList));
        LookNoteActivity look = tap(search, R.id.rvSearchNoteList, 0, R.id.llNoteItemLook);
        assertEquals("banana", text(look, R.id.tvLookNoteContent));
        AddNoteActivity edit = tap(search, R.id.rvSearchNoteList, 0, R.id.ivNoteItemEdit);
        assertEquals("B", text(edit, R.id.etAddNoteTitle));
    }
}
