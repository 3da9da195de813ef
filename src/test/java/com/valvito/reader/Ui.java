package com.valvito.reader;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valvito.reader.stub.Screen;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers that act on the screen as a user does: find, scroll, click, follow.
 */
public final class Ui {

    private Ui() {
    }

    /** The first view of the type in the tree, depth first. */
    public static <T extends View> T find(View root, Class<T> type) {
        // The root itself counts. The result is null when nothing in the tree matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first list that shows on screen, depth first: the page's, not a row's. */
    public static RecyclerView visibleList(View root) {
        // A list off screen has no visible rect and is skipped. The rows' lists lie deeper, so the
        // page's list is met first.
        if (root instanceof RecyclerView && root.getGlobalVisibleRect(new Rect())) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = visibleList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown text view with exactly this text. */
    public static TextView text(View root, String text) {
        // An exact match, unlike Screen.shows, which accepts a substring. Hidden views are passed
        // over.
        if (root.isShown() && root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the page's list a row at a time, rows that load meanwhile included, until the text shows. */
    public static void scrollTo(final Activity activity, final String text) {
        final RecyclerView list = visibleList(activity.getWindow().getDecorView());
        // An array, so the lambda can advance the counter by one position per pass.
        final int[] next = {0};
        Screen.waitFor(() -> {
            if (Screen.visibleText(activity).contains(text)) {
                return true;
            }
            // The item count is read on each pass, so rows added while loading are reached too.
            // waitFor fails after its timeout.
            if (list.getAdapter() != null && next[0] < list.getAdapter().getItemCount()) {
                list.scrollToPosition(next[0]++);
            }
            return false;
        });
    }

    /** Clicks the text as a finger does: its clickable view, or its row in a grid or list. */
    public static void click(Activity activity, String text) {
        View view = text(activity.getWindow().getDecorView(), text);
        assertNotNull(text + " not on screen", view);
        // Climbs to the first view with a listener, or to a row of an AdapterView.
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> parent = (AdapterView<?>) view.getParent();
            // Item clicks are dispatched by the AdapterView, not the row.
            parent.performItemClick(view, parent.getPositionForView(view), 0);
        } else {
            view.performClick();
        }
        // Runs what the click posted before the caller checks.
        Screen.idle();
    }

    /** Starts the activity that the last click asked for, after checking its class. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Takes the intent off the queue, so the same start can't be followed twice.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Built from the same intent, so its extras reach the new activity.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
