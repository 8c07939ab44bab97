/*
 * Drives ac on Robolectric's main looper: after the listener is registered and a() is called, the
 * listener gets one error with the NO_FILL code, another arrives every 30 minutes of looper time,
 * and c() ends the repeats.
 */
package com.garnonix.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garnonix.ads.am;
import com.garnonix.ads.internal.adapters.aw;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AcTest {
    @Test
    public void reportsNoFillAndRetriesEveryHalfHourUntilStopped() {
        List<t> errors = new ArrayList<>();
        ac loader = new ac(RuntimeEnvironment.getApplication(), "placement", null, null, null, 30000,
                EnumSet.noneOf(am.class));
        loader.a(new ae() {
            @Override
            public void a(t error) {
                errors.add(error);
            }

            @Override
            public void a(List<aw> ads) {
            }
        });
        // The first error is already recorded when a() returns.
        loader.a();
        assertEquals(1, errors.size());
        assertEquals(a_2.NO_FILL.a(), errors.get(0).a().a());

        // At 29 minutes there is no second error yet; the full 30 brings it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
        assertEquals(1, errors.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(2, errors.size());

        // After c(), two more hours of looper time add none.
        loader.c();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        assertEquals(2, errors.size());
    }
}
