/*
 * Checks under Robolectric the chapter counts AudioUtil returns for an application context: 66
 * books, expected values at the first, nineteenth and last positions, and 1189 chapters in all.
 */
package com.jalbeza.audio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioUtilTest {

    @Test
    public void chapterCountsCoverTheProtestantCanon() {
        int[] counts = AudioUtil.getChapterCountArray(RuntimeEnvironment.getApplication());
        assertEquals(66, counts.length);
        assertEquals(50, counts[0]);
        assertEquals(150, counts[18]);
        assertEquals(22, counts[65]);
        int total = 0;
        for (int count : counts) {
            total += count;
        }
        // The sum over every entry must equal the whole-canon total.
        assertEquals(1189, total);
    }
}
