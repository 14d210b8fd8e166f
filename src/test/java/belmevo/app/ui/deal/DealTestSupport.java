package belmevo.app.ui.deal;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.commonbusinesslayer.config.HotSearchConfig;
import belmevo.app.ui.deal.di.DealDependencies;
import belmevo.app.uikit.observable.adapter.ItemAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs the main looper for network answers and reads the texts a screen shows. */
final class DealTestSupport {
    private DealTestSupport() {
    }

    /** The hot search tags as the config server would give them (at start, which a test cannot rely on). */
    static void seedHotKeywords(String... keywords) {
        List<HotSearchConfig> tags = new ArrayList<>();
        for (String keyword : keywords) {
            tags.add(new HotSearchConfig(keyword, null, null, null));
        }
        DealDependencies.getInstance().getBusinessLayer().setHotKeywords(tags);
    }

    /** Runs what is due on the main looper, with one frame's time so pending layouts happen. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * The deal services are made once per process (when DealDependencies' class loads), possibly by an earlier test
     * against another server or holding an earlier test's tags: ask this test's server for the hot keywords again,
     * and wait until they are in.
     */
    static boolean reloadHotKeywords() throws InterruptedException {
        seedHotKeywords();
        belmevo.app.ui.deal.di.DealModule.loadHotKeywords(belmevo.app.ui.deal.di.DealDependencies.getInstance().getNetwork(),
                belmevo.app.ui.deal.di.DealDependencies.getInstance().getBusinessLayer());
        return await(() -> !belmevo.app.ui.deal.di.DealDependencies.getInstance().getBusinessLayer().getHotKeywords().isEmpty());
    }

    /** Runs the main looper (and its clock) until the condition holds, for about 20 s at most. */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        // counted in real time: a pause returns at once while the thread's interrupt flag is up
        long deadline = System.nanoTime() + 20_000_000_000L;
        boolean met = condition.getAsBoolean();
        while (!met && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.interrupted();
            java.util.concurrent.locks.LockSupport.parkNanos(10_000_000L);
            met = condition.getAsBoolean();
        }
        // the answer that ended the wait: asking again may differ (a condition that scrolls a list moves it)
        return met;
    }

    /** The visible texts under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The first list under root. */
    static RecyclerView recyclerView(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = recyclerView(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the list to the row before its first row of the view type (or to that row); false while it has none. */
    static boolean scrollTo(RecyclerView list, int type, boolean rowBefore) {
        ItemAdapter adapter = (ItemAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == type) {
                list.scrollToPosition(rowBefore && i > 0 ? i - 1 : i);
                idle();
                return true;
            }
        }
        return false;
    }

    static boolean scrollTo(RecyclerView list, int type) {
        return scrollTo(list, type, false);
    }

    /** The view types of the list's rows, for a failure's message. */
    static String rowTypes(RecyclerView list) {
        List<String> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            types.add(list.getResources().getResourceEntryName(list.getAdapter().getItemViewType(i)));
        }
        return types.toString();
    }

    /** The first view under root showing the text. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
