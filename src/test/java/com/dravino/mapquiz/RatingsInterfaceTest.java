/*
 * Asks for a rating through the "RatingsInterface" bridge and checks that the review flow was
 * launched.
 */
package com.dravino.mapquiz;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RatingsInterfaceTest {

    @Test
    public void askRatingsLaunchesTheReviewFlow() throws Exception {
        MapQuizActivity activity = MapQuizStart.start();

        MapQuizStart.call(activity, "RatingsInterface.askRatings");

        // The review manager on the test classpath logs once under "ReviewManager" when its flow
        // is launched, so one entry proves the flow was both requested and launched.
        assertEquals(1, ShadowLog.getLogsForTag("ReviewManager").size());
    }
}
