/*
 * Exercises the shelf tab through AppTest's helpers: switching tabs, creating, editing and
 * deleting book classes, importing and editing books, reading a book's text, the per-class list
 * and search. Books are seeded with real files in shared storage so the reader can show their
 * text. The test image provider's DATA path equals COVER, which is what a successful image pick
 * stores.
 */
package flc.ast;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import bookshelf.reader.app.ui.filler.FillerActivity;
import csbyx.yhsk.mkysa.R;
import flc.ast.activity.AddBookActivity;
import flc.ast.activity.AddBookClassActivity;
import flc.ast.activity.BookClassActivity;
import flc.ast.activity.SearchBookActivity;
import flc.ast.activity.SelFileActivity;
import flc.ast.bean.Book;
import flc.ast.bean.BookClass;
import flc.ast.fragment.BookFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.NoteFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShelfTest extends AppTest {
    /**
     * Type tokens for the stored class and book lists, used with store and stored.
     */
    static final TypeToken<List<BookClass>> CLASSES = new TypeToken<List<BookClass>>() {
    };
    /**
     * The same path the test image provider returns for a picked image.
     */
    static final String COVER = "/sdcard/Pictures/cover.png";
    static final TypeToken<List<Book>> BOOKS = new TypeToken<List<Book>>() {
    };

    /** Stores books a (class 1), b (class 2) and c (class 1), in that order, each with its own file. */
    static void storeBooks() throws Exception {
        List<Book> books = new ArrayList<>();
        // Each book gets its own file with distinct text, so reader tests can tell which book
        // opened.
        books.add(new Book("a", COVER, "Alpha", sharedFile("a.txt", "Text of Alpha"), "2026/1/1", 1));
        books.add(new Book("b", COVER, "Beta", sharedFile("b.txt", "Text of Beta"), "2026/1/2", 2));
        books.add(new Book("c", COVER, "Gamma", sharedFile("c.txt", "Text of Gamma"), "2026/1/3", 1));
        store(books, BOOKS);
    }

    /** Opens the shelf's first book class (Novels). */
    static BookClassActivity firstClass() {
        return tap(home(0), R.id.rvHomeClassList, 0, 0);
    }

    static String readerText(Activity reader) {
        // The reader's text is the first child of the layout root inside the content frame.
        ViewGroup content = reader.findViewById(android.R.id.content);
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void startShowsThreeTabs() {
        HomeActivity home = home(0);
        // Each tab puts its own fragment into the same container, and only the tab last tapped is
        // selected.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.flHomeContainer) instanceof HomeFragment);
        click(home, R.id.tvHomeTab2);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.flHomeContainer) instanceof BookFragment);
        click(home, R.id.tvHomeTab3);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.flHomeContainer) instanceof NoteFragment);
        assertTrue(home.findViewById(R.id.tvHomeTab3).isSelected());
        assertFalse(home.findViewById(R.id.tvHomeTab1).isSelected());
    }

    @Test
    public void addBookClass() {
        HomeActivity home = home(0);
        // Opening the shelf seeded the two default classes, which the grid lists.
        assertEquals(2, stored(CLASSES).size());
        assertEquals(2, count(home, R.id.rvHomeClassList));
        click(home, R.id.tvHomeAddClass);
        AddBookClassActivity add = next(home);
        // test.images/0 has no row, so no icon is set and saving asks for one even though a name
        // is typed.
        pickImage(add, R.id.ivAddBookClassIcon, "content://test.images/0");
        type(add, R.id.etAddBookClassName, "Poems");
        click(add, R.id.ivAddBookClassComp);
        assertEquals(string(R.string.please_sel_icon), toast());
        pickImage(add, R.id.ivAddBookClassIcon);
        // With an icon picked, an empty name is the next check.
        type(add, R.id.etAddBookClassName, "");
        click(add, R.id.ivAddBookClassComp);
        assertEquals(string(R.string.please_sel_title), toast());
        // A default class's name counts as taken: the toast follows after the delayed step and
        // nothing is stored.
        type(add, R.id.etAddBookClassName, string(R.string.def_book_class1));
        click(add, R.id.ivAddBookClassComp);
        later();
        assertEquals(string(R.string.class_name_is_have), toast());
        assertEquals(2, stored(CLASSES).size());
        type(add, R.id.etAddBookClassName, "Poems");
        click(add, R.id.ivAddBookClassComp);
        later();
        assertTrue(add.isFinishing());
        BookClass added = stored(CLASSES).get(2);
        // The new class gets id 3 and keeps the picked image's path.
        assertEquals(3, added.id);
        assertEquals("Poems", added.name);
        assertEquals(COVER, added.iconPath);
    }

    @Test
    public void imagePermissionDenied() {
        HomeActivity home = home(0);
        click(home, R.id.tvHomeAddClass);
        AddBookClassActivity add = next(home);
        click(add, R.id.ivAddBookClassIcon);
        // Answers the recorded permission request with a denial (-1 is the platform's denied
        // value), which shows the no-permission toast.
        add.onRequestPermissionsResult(shadowOf(add).getLastRequestedPermission().requestCode,
                shadowOf(add).getLastRequestedPermission().requestedPermissions, new int[]{-1});
        assertEquals(string(R.string.no_permission), toast());
        // The next pending started-for-result intent is the permission request itself.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(add).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void editBookClassShowsNewName() {
        BookClassActivity books = firstClass();
        click(books, R.id.ivBookClassEdit);
        AddBookClassActivity edit = next(books);
        assertEquals(string(R.string.def_book_class1), text(edit, R.id.etAddBookClassName));
        type(edit, R.id.etAddBookClassName, "Stories");
        click(edit, R.id.ivAddBookClassComp);
        later();
        // Passes the edit screen's result back to the class screen, then resumes it; only then
        // does the title show the new name.
        answer(books, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        returnTo(books);
        assertEquals("Stories", text(books, R.id.tvBookClassTitle));
        assertEquals("Stories", stored(CLASSES).get(0).name);
        // Still two classes: editing renames in place.
        assertEquals(2, stored(CLASSES).size());
    }

    @Test
    public void deleteBookClassKeepsTheLast() {
        // The first pass drops the stored count to 1; on the second the last class is refused, the
        // count stays 1 and the please_save_class toast shows.
        for (int i = 0; i < 2; i++) {
            BookClassActivity books = firstClass();
            click(books, R.id.ivBookClassEdit);
            AddBookClassActivity edit = next(books);
            click(edit, R.id.tvAddBookClassDelete);
            clickDialog(R.id.ivDialogDeleteRight);
            assertEquals(1, stored(CLASSES).size());
        }
        assertEquals(string(R.string.please_save_class), toast());
    }

    @Test
    public void importBook() throws Exception {
        File file = sharedFile("dune.txt", "Chapter one");
        HomeActivity home = home(0);
        click(home, R.id.tvHomeImport);
        AddBookActivity add = next(home);
        // An authority with no provider yields no cursor, so no icon is set.
        pickImage(add, R.id.ivAddBookIcon, "content://no.images/1");
        click(add, R.id.ivAddBookComp);
        assertEquals(string(R.string.please_sel_icon), toast());
        pickImage(add, R.id.ivAddBookIcon);
        click(add, R.id.ivAddBookComp);
        // Save checks run icon, file, title, class, in that order.
        assertEquals(string(R.string.please_sel_file), toast());
        click(add, R.id.tvAddBookSelFile);
        SelFileActivity sel = next(add);
        ListView files = sel.findViewById(R.id.lvSelFileList);
        // dune.txt is the only file this test writes, so it is the first row; picking it finishes
        // the file screen with a result.
        files.performItemClick(null, 0, 0);
        assertTrue(sel.isFinishing());
        // The result is handed back to the add screen, which then shows the file name.
        answer(add, shadowOf(sel).getResultCode(), shadowOf(sel).getResultIntent());
        assertEquals("dune.txt", text(add, R.id.tvAddBookSelFile));
        click(add, R.id.ivAddBookComp);
        assertEquals(string(R.string.please_sel_title), toast());
        type(add, R.id.etAddBookTitle, "Dune");
        click(add, R.id.ivAddBookComp);
        assertEquals(string(R.string.please_sel_flag), toast());
        click(add, R.id.tvAddBookSelFlag);
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.wheel_view1)).setCurrentItem(1);
        // Wheel position 1 selects the second default class, stored as class flag 2.
        clickDialog(R.id.tvDialogSelClassRight);
        assertEquals(string(R.string.def_book_class2), text(add, R.id.tvAddBookSelFlag));
        click(add, R.id.ivAddBookComp);
        later();
        assertTrue(add.isFinishing());
        Book book = stored(BOOKS).get(0);
        assertEquals("Dune", book.title);
        // The stored book keeps the chosen file's path and the picked image's path.
        assertEquals(file.getPath(), book.file.getPath());
        assertEquals(COVER, book.iconPath);
        assertEquals(2, book.classFlag);
    }

    @Test
    public void classDialogWithNoClassesKeepsNone() {
        HomeActivity home = home(0);
        click(home, R.id.tvHomeImport);
        // Classes are emptied after the tap but before next builds the import screen, so its
        // picker has nothing to choose and classFlag stays 0.
        store(new ArrayList<BookClass>(), CLASSES);
        AddBookActivity add = next(home);
        click(add, R.id.tvAddBookSelFlag);
        clickDialog(R.id.tvDialogSelClassRight);
        assertEquals(0, AddBookActivity.classFlag);
    }

    @Test
    public void editBookFromAllBooks() throws Exception {
        storeBooks();
        HomeActivity home = home(0);
        click(home, R.id.tvHomeMore);
        Activity all = next(home);
        // All three books are listed in stored order, so row 1 is Beta with class 2.
        assertEquals(3, count(all, R.id.rvBookMoreList));
        AddBookActivity edit = tap(all, R.id.rvBookMoreList, 1, R.id.ivHomeItemEdit);
        assertEquals("Beta", text(edit, R.id.etAddBookTitle));
        assertEquals(string(R.string.def_book_class2), text(edit, R.id.tvAddBookSelFlag));
        type(edit, R.id.etAddBookTitle, "Beta 2");
        click(edit, R.id.ivAddBookComp);
        later();
        List<Book> books = stored(BOOKS);
        assertEquals(3, books.size());
        // Editing keeps the book's id and position; resuming the list screen shows the new title.
        assertEquals("b", books.get(1).id);
        assertEquals("Beta 2", books.get(1).title);
        returnTo(all);
        assertEquals("Beta 2", title(all, R.id.rvBookMoreList, 1));
    }

    @Test
    public void readFromAllBooks() throws Exception {
        storeBooks();
        HomeActivity home = home(0);
        click(home, R.id.tvHomeMore);
        Activity all = next(home);
        // Tapping a row's look area opens the reader on that book's file text.
        assertEquals("Text of Beta", readerText(tap(all, R.id.rvBookMoreList, 1, R.id.llHomeItemLook)));
    }

    @Test
    public void classShowsItsBooksNewestFirstWithAddItem() throws Exception {
        storeBooks();
        BookClassActivity books = firstClass();
        // Class 1 holds Alpha and Gamma, listed newest first, followed by an add row at the end.
        assertEquals(3, count(books, R.id.rvBookClassList));
        assertEquals("Gamma", title(books, R.id.rvBookClassList, 0));
        assertEquals("Alpha", title(books, R.id.rvBookClassList, 1));
        // The add row opens the import screen with this class preselected.
        AddBookActivity add = tap(books, R.id.rvBookClassList, 2, 0);
        assertEquals(string(R.string.def_book_class1), text(add, R.id.tvAddBookSelFlag));
    }

    @Test
    public void longPressDeletesBookAfterConfirm() throws Exception {
        storeBooks();
        BookClassActivity books = firstClass();
        // The long-press dialog's edit button opens the book at that row, here Gamma.
        assertTrue(row(books, R.id.rvBookClassList, 0).performLongClick());
        idle();
        clickDialog(R.id.tvDialogLongEdit);
        assertEquals("Gamma", text(next(books), R.id.etAddBookTitle));
        row(books, R.id.rvBookClassList, 0).performLongClick();
        idle();
        clickDialog(R.id.tvDialogLongDelete);
        // After confirmation the book leaves both storage and the list, so Alpha moves to the top.
        clickDialog(R.id.ivDialogDeleteRight);
        later();
        assertEquals(2, stored(BOOKS).size());
        assertEquals(2, count(books, R.id.rvBookClassList));
        assertEquals("Alpha", title(books, R.id.rvBookClassList, 0));
    }

    @Test
    public void readBookOfAClass() throws Exception {
        storeBooks();
        BookClassActivity books = firstClass();
        // Row 1 of class 1 is Alpha, below Gamma, and tapping it opens its text.
        assertEquals("Text of Alpha", readerText(tap(books, R.id.rvBookClassList, 1, 0)));
    }

    @Test
    public void searchBooks() throws Exception {
        storeBooks();
        HomeActivity home = home(0);
        // Only Gamma's title contains mm, so one result is listed.
        type(home, R.id.etHomeSearch, "mm");
        click(home, R.id.tvHomeSearch);
        SearchBookActivity search = next(home);
        assertEquals(1, count(search, R.id.rvSearchBookList));
        assertEquals("Gamma", title(search, R.id.rvSearchBookList, 0));
        type(search, R.id.etSearchBookText, "");
        click(search, R.id.ivSearchBook);
        // An empty query is refused with a hint toast.
        assertEquals(string(R.string.search_hint3), toast());
    }

    @Test
    public void fillerOpensItsScreen() {
        FillerActivity filler = Robolectric.buildActivity(FillerActivity.class).setup().get();
        // The screen built with setup has at least one view in its content frame.
        assertTrue(((ViewGroup) filler.findViewById(android.R.id.content)).getChildCount() > 0);
    }
}
