package com.valrinex.android.files.presentation.ui.helper;

import android.content.Context;

import com.valrinex.android.library.common.util.MathUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.Instant;

import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * What the lists show for sizes, transfer rates, dates and times left (en-US, UTC).
 */
@RunWith(RobolectricTestRunner.class)
public class FormattingHelperTest {

    private Locale locale;
    private TimeZone timeZone;

    @Before
    public void setUp() {
        locale = Locale.getDefault();
        timeZone = TimeZone.getDefault();
        Locale.setDefault(Locale.US);
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        TimeZone.setDefault(timeZone);
    }

    @Test
    public void sizesStepBy1024AndRatesBy1000() {
        assertEquals("1023 B", MathUtils.bytesToHumanReadableSize(1023));
        assertEquals("1.0 KB", MathUtils.bytesToHumanReadableSize(1024));
        assertEquals("1.5 KB", MathUtils.bytesToHumanReadableSize(1536));
        assertEquals("5.0 MB", MathUtils.bytesToHumanReadableSize(5L * 1024 * 1024));
        assertEquals("2048.0 TB", MathUtils.bytesToHumanReadableSize(2048L * 1024 * 1024 * 1024 * 1024));

        assertEquals("999 b", MathUtils.bitsToHumanReadableSize(999));
        assertEquals("2.5 Mb", MathUtils.bitsToHumanReadableSize(2_500_000));
    }

    @Test
    public void datesShowTheTimeForTodayAndTheDateOtherwise() {
        Instant past = Instant.parse("2019-12-13T10:09:00Z");
        assertEquals("12/13/19", FormattingHelper.getFormattedShortDate(past));
        assertEquals("Dec 13, 2019, 10:09 AM", FormattingHelper.getFormattedLongDate(past));
        assertEquals("December 2019", FormattingHelper.getFormattedDownloadDate(past));

        String today = FormattingHelper.getFormattedShortDate(Instant.now());
        assertTrue(today, today.matches("\\d{1,2}:\\d{2} [AP]M"));
    }

    @Test
    public void etaIsMinutesAndSecondsThenHours() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("00:00", FormattingHelper.getFormattedEta(context, 0L));
        assertEquals("01:15", FormattingHelper.getFormattedEta(context, 75L));
        assertEquals("1:02:05", FormattingHelper.getFormattedEta(context, 3725L));
    }
}
