/*
 * Tests the ad overlay widgets on one AdContainer: each view attaches to the container and reacts
 * to events posted on its shared event bus. The tests move playback with seekTo plus TickEvent,
 * watch LinkClickEvents through a registered listener, and read started activities from
 * Robolectric's shadow.
 */
package com.garnonix.ads.internal.view.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garnonix.ads.internal.eventbus.Event;
import com.garnonix.ads.internal.eventbus.EventListener;
import com.garnonix.ads.internal.view.AdContainer;
import com.garnonix.ads.internal.view.button.LinkButton;
import com.garnonix.ads.internal.view.event.CheckedEvent;
import com.garnonix.ads.internal.view.event.ImpressionEvent;
import com.garnonix.ads.internal.view.event.LinkClickEvent;
import com.garnonix.ads.internal.view.event.TickEvent;
import com.garnonix.ads.internal.view.event.TouchEvent;
import com.garnonix.ads.internal.view.event.UncheckedEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OverlaysTest {
    private static final String URL = "https://example.com/ad";
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Every overlay under test attaches here and listens on this container's bus.
     */
    private final AdContainer container = new AdContainer(activity);
    private final List<LinkClickEvent> clicks = new ArrayList<>();

    private void post(Event event) {
        container.getEventBus().post(event);
    }

    /**
     * Seeks first, then posts a tick so attached views read the new position.
     */
    private void tickAt(int position) {
        container.seekTo(position);
        post(new TickEvent());
    }

    /**
     * Collects every LinkClickEvent posted on the bus into clicks.
     */
    private void listenForClicks() {
        container.getEventBus().register(new EventListener<LinkClickEvent>() {
            @Override
            public Class<LinkClickEvent> getEventClass() {
                return LinkClickEvent.class;
            }

            @Override
            public void onEvent(LinkClickEvent event) {
                clicks.add(event);
            }
        });
    }

    private void assertOpened(String url) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void countdownTicksDownToSkippable() {
        CountdownView view = new CountdownView(activity, 5, Color.RED);
        view.attach(container);
        // A 5 s countdown at 3000 ms leaves 2000 ms and is still not skippable.
        tickAt(3000);
        assertEquals(2000, view.remainingMillis.get());
        assertFalse(view.isSkippable());
        // Just past 5000 ms it becomes skippable.
        tickAt(5001);
        assertTrue(view.isSkippable());
    }

    @Test
    public void skipPluginCountsDownThenSkipsOnClick() {
        SkipPlugin plugin = new SkipPlugin(activity, 5, "Skip in", "Skip");
        plugin.attach(container);
        // At 3900 ms, 1100 ms remain and the label shows 2, so partial seconds round up.
        tickAt(3900);
        assertEquals("Skip in 2", plugin.labelView.getText().toString());
        // A click before the countdown ends leaves the container visible.
        plugin.labelView.performClick();
        assertEquals(View.VISIBLE, container.getVisibility());
        // At 5000 ms the label switches to the skip text, and a click then hides the container.
        tickAt(5000);
        assertEquals("Skip", plugin.labelView.getText().toString());
        plugin.labelView.performClick();
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void skipViewCheckboxFollowsTouchesAndEvents() {
        SkipView view = new SkipView(activity);
        view.attach(container);
        // The same ACTION_UP is dispatched twice: first it leaves the box unchecked, then checked.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0);
        view.checkBox.dispatchTouchEvent(up);
        assertFalse(view.checkBox.isChecked());
        view.checkBox.dispatchTouchEvent(up);
        assertTrue(view.checkBox.isChecked());
        // Bus events also set the box: UncheckedEvent clears it, ImpressionEvent checks it.
        post(new UncheckedEvent());
        assertFalse(view.checkBox.isChecked());
        post(new ImpressionEvent());
        assertTrue(view.checkBox.isChecked());
    }

    @Test
    public void learnMoreClickPostsLinkAndOpensUrl() {
        LearnMoreView view = new LearnMoreView(activity, URL, "Ad", "Learn more");
        view.attach(container);
        listenForClicks();
        // Child 0 is the clickable part; one click posts one LinkClickEvent and opens the URL.
        view.getChildAt(0).performClick();
        assertEquals(1, clicks.size());
        assertEquals(URL, clicks.get(0).getUri().toString());
        assertOpened(URL);
    }

    @Test
    public void learnMoreClickWithNoBrowserStillPostsLink() {
        // With activity checking on and no app to resolve the URL, nothing is started, but the
        // click event is still posted.
        shadowOf(activity.getApplication()).checkActivities(true);
        LearnMoreView view = new LearnMoreView(activity, URL, "Ad", "Learn more");
        view.attach(container);
        listenForClicks();
        view.getChildAt(0).performClick();
        assertEquals(1, clicks.size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void linkButtonClickPostsLinkAndOpensUrl() {
        // The container goes into the constructor rather than through attach, and the click still
        // reaches its bus.
        LinkButton button = new LinkButton(activity, URL, "Install", Color.BLUE, container);
        listenForClicks();
        button.performClick();
        assertEquals(1, clicks.size());
        assertOpened(URL);
    }

    @Test
    public void adImageHidesOnUncheckedAndShowsOnImpression() {
        AdImageView view = new AdImageView(activity);
        view.attach(container);
        // UncheckedEvent hides the image with GONE; ImpressionEvent shows it again.
        post(new UncheckedEvent());
        assertEquals(View.GONE, view.getVisibility());
        post(new ImpressionEvent());
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void adChoicesShowsItsLabel() {
        // The first child is the label; the token and the empty float array leave its text as
        // AdChoices.
        AdChoicesView view = new AdChoicesView(activity, URL, "token", new float[0]);
        assertEquals("AdChoices", ((TextView) view.getChildAt(0)).getText().toString());
    }

    @Test
    public void animationControllerHidesOnUncheckedAndShowsOnChecked() {
        View view = new View(activity);
        // Attaches the view to the activity's window before its animations are driven.
        activity.setContentView(view);
        new ViewAnimationController(view, Visibility.VISIBLE).attach(container);
        // Hiding sets both GONE and alpha 0; CheckedEvent restores VISIBLE and alpha 1.
        post(new UncheckedEvent());
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(0f, view.getAlpha(), 0f);
        post(new CheckedEvent());
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(1f, view.getAlpha(), 0f);
        // A touch fades the view in, then starts a fade-out 2000 ms later; a checked event while
        // that fade-out runs keeps the view shown.
        post(new TouchEvent(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        // 1999 ms stops just short of the delayed fade-out; runOneTask then runs that next task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        shadowOf(Looper.getMainLooper()).runOneTask();
        post(new CheckedEvent());
        // 3000 ms gives any running animation time to finish before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(1f, view.getAlpha(), 0f);
    }
}
