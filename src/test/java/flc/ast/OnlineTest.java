/*
 * Checks the online books tab against the resource server that AppTest starts: the home lists and
 * banner fill from requests, rows and banner pages open a read page at the expected URL, and the
 * more screen pages, refreshes and survives a failed request. Requests finish off the main thread,
 * so each check waits with await.
 */
package flc.ast;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;

import csbyx.yhsk.mkysa.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OnlineTest extends AppTest {

    /** The URL that a read page loads. */
    static String readPage(Activity page) {
        // The WebView is the second child of the layout root inside the content frame; its last
        // loaded URL is what the read page opened.
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf((WebView) root.getChildAt(1)).getLastLoadedUrl();
    }

    @Test
    public void onlineBooksOpenTheirReadPage() throws Exception {
        HomeActivity home = home(1);
        Banner<?, ?> banner = home.findViewById(R.id.myBanner);
        // Waits until both lists hold three books and the banner has its adapter with five real
        // pages.
        await(() -> count(home, R.id.rvBook1List) == 3 && count(home, R.id.rvBook2List) == 3
                && banner.getAdapter() != null && banner.getRealCount() == 5);
        assertEquals("The Count of Monte Cristo", title(home, R.id.rvBook1List, 0));
        assertTrue(readPage(tap(home, R.id.rvBook2List, 1, 0)).endsWith("/read/JEMxVCbtcgD/j2"));
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // The banner's ViewPager2 keeps its pages in an inner RecyclerView; the holder at the
        // current item is the page on screen.
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        idle();
        assertTrue(readPage(next(home)).endsWith("/read/BM2UBBxl1N0/b1"));
    }

    @Test
    public void moreBooksRefreshAndLoadMore() throws Exception {
        HomeActivity home = home(1);
        click(home, R.id.ivBookMore1);
        Activity more = next(home);
        SmartRefreshLayout refresh = more.findViewById(R.id.srlBookMore2Refresh);
        // The first more button opens the list layout, so the grid stays hidden.
        assertEquals(View.GONE, more.findViewById(R.id.rvBookMore2Grid).getVisibility());
        await(() -> count(more, R.id.rvBookMore2List) == 9);
        refresh.autoLoadMore();
        // Loading more appends a second page of three, so row 9 is that page's first book.
        await(() -> count(more, R.id.rvBookMore2List) == 12);
        assertEquals("Oliver Twist", title(more, R.id.rvBookMore2List, 9));
        later();
        refresh.autoRefresh();
        // Refresh reloads only the first page, dropping back to nine rows.
        await(() -> count(more, R.id.rvBookMore2List) == 9);
        assertTrue(readPage(tap(more, R.id.rvBookMore2List, 8, 0)).endsWith("/read/fr8y1G8UiQ9/f9"));
    }

    @Test
    public void classicsGridKeepsItsItemsWhenRequestFails() throws Exception {
        HomeActivity home = home(1);
        click(home, R.id.ivBookMore2);
        Activity more = next(home);
        assertEquals(View.GONE, more.findViewById(R.id.rvBookMore2List).getVisibility());
        await(() -> count(more, R.id.rvBookMore2Grid) == 9);
        String origin = System.getProperty("stark.api.origin");
        // Points the API origin property at a local port with no server so the next load fails;
        // the finally block restores it for the requests that follow.
        System.setProperty("stark.api.origin", "http://127.0.0.1:1");
        try {
            ((SmartRefreshLayout) more.findViewById(R.id.srlBookMore2Refresh)).autoLoadMore();
            Thread.sleep(500);
            later();
        } finally {
            System.setProperty("stark.api.origin", origin);
        }
        // The failed load leaves the nine grid items in place, and a later load still appends the
        // next page.
        assertEquals(9, count(more, R.id.rvBookMore2Grid));
        later();
        ((SmartRefreshLayout) more.findViewById(R.id.srlBookMore2Refresh)).autoLoadMore();
        await(() -> count(more, R.id.rvBookMore2Grid) == 12);
    }
}
