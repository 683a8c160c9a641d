package flc.ast;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.reflect.TypeToken;

import csbyx.yhsk.mkysa.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import resourceserver.ResourceServer;
import stark.common.basic.utils.SPUtil;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** Drives the app as a user does: from HomeActivity, tapping its views and answering its dialogs. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Started once for the whole class; the online tests' requests go to this server.
     */
    @BeforeClass
    public static void startServer() throws IOException {
        ResourceServer.start();
    }

    @Before
    public void mediaStore() {
        // Registered before each test so every test can resolve the test.images authority that
        // pickImage answers with.
        Robolectric.setupContentProvider(Images.class, "test.images");
    }

    /** Opens HomeActivity on the given tab (0 shelf, 1 online books, 2 notes). */
    static HomeActivity home(int tab) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tab index 0 to 2 picks the view to tap; any other index throws.
        int[] tabs = {R.id.tvHomeTab1, R.id.tvHomeTab2, R.id.tvHomeTab3};
        click(home, tabs[tab]);
        return home;
    }

    static void idle() {
        // Runs only work already due on the main looper; delayed posts wait for later().
        shadowMainLooper().idle();
    }

    /** Lets the app's delayed steps (its 500 ms waits) run. */
    static void later() {
        // 600 ms covers the app's 500 ms waits with a margin.
        shadowMainLooper().idleFor(Duration.ofMillis(600));
    }

    /** Waits in real time for work off the main thread (server requests), the main looper's clock keeping pace. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 s, before the assertion below fails. Each round
        // also advances the main looper, so results posted back from other threads get delivered.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowMainLooper().idleFor(Duration.ofMillis(25));
        }
        assertTrue(done.getAsBoolean());
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles after the tap so work the click posted has run before the caller asserts.
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a view of the dialog on screen. */
    static void clickDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Guards against tapping a dialog that has already been dismissed.
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        idle();
    }

    /** The row at position of a list, laid out as on screen. */
    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Exact 1080 by 20000 bounds lay every row out; findViewHolderForAdapterPosition returns
        // null for rows not laid out, which would fail here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row of a list (or its child view), then opens the screen that tap started. */
    static <T extends Activity> T tap(Activity activity, int listId, int position, int childId) {
        View view = row(activity, listId, position);
        (childId == 0 ? view : view.findViewById(childId)).performClick();
        idle();
        // The tap must have started a screen; otherwise next finds no intent and fails.
        return next(activity);
    }

    static String title(Activity activity, int listId, int position) {
        return ((TextView) row(activity, listId, position).findViewById(R.id.tvItemName)).getText().toString();
    }

    static int count(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Opens the screen that activity started last, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity activity) {
        // Each call consumes one started intent, so successive calls return successive screens.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        try {
            // Built with the started intent, so its extras reach the new screen; setup takes it
            // through to resumed.
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands a started-for-result screen's answer back to activity. */
    static void answer(Activity activity, int resultCode, Intent data) {
        // Takes the pending request so the result goes back with its request code.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, resultCode, data);
        idle();
    }

    /** Brings activity back to the front, as when the screen above it closes. */
    static void returnTo(Activity activity) {
        // Pause then resume, so the screen's onResume reload runs as on a real return.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        idle();
    }

    /** Taps the icon view with the image permission granted and picks an image in the system picker. */
    static void pickImage(Activity activity, int iconId) {
        pickImage(activity, iconId, "content://test.images/1");
    }

    /** As above, for an image the picker answers with uri: test.images/0 has no row, test.images/2 no DATA column, another authority no cursor. */
    static void pickImage(Activity activity, int iconId, String uri) {
        // Granted before the tap so the screen goes straight to the picker and answer() finds that
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        click(activity, iconId);
        answer(activity, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
    }

    /** The text of the latest toast. */
    static String toast() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast was shown; otherwise the text of the toast view's message field.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static <T> List<T> stored(TypeToken<List<T>> type) {
        return SPUtil.getObject(RuntimeEnvironment.getApplication(), type.getType());
    }

    static <T> void store(List<T> list, TypeToken<List<T>> type) {
        SPUtil.putObject(RuntimeEnvironment.getApplication(), list, type.getType());
    }

    /** A file in the device's shared storage. */
    static File sharedFile(String name, String text) throws IOException {
        File file = new File(android.os.Environment.getExternalStorageDirectory(), name);
        java.nio.file.Files.writeString(file.toPath(), text);
        return file;
    }

    /** Stands in for the media store: answers the DATA column of a picked image (see pickImage). */
    public static class Images extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String image = uri.getLastPathSegment();
            // Image 2 gets a cursor with only an _id column, so a lookup of the DATA column fails.
            MatrixCursor cursor = new MatrixCursor("2".equals(image) ? new String[]{"_id"} : projection);
            // Image 0 gets an empty cursor.
            if (!"0".equals(image)) {
                // One value per row, so the caller's projection must name exactly one column;
                // MatrixCursor rejects a row of another length.
                cursor.addRow(new Object[]{"/sdcard/Pictures/cover.png"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
