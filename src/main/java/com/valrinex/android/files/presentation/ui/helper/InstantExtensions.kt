/*
 * Converts instants to dates in the device's current time zone and compares those dates, so every
 * result depends on that zone.
 */
@file:JvmName("InstantExtensions")

package com.valrinex.android.files.presentation.ui.helper

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

// Calendar checks on instants, in the device time zone. Java calls them as
// InstantExtensions.isToday(instant).

private fun Instant.toLocalDate(): LocalDate = atZone(ZoneId.systemDefault()).toLocalDate()

/**
 * True when the instant falls on today's date.
 */
fun Instant.isToday(): Boolean = toLocalDate() == LocalDate.now(ZoneId.systemDefault())

/**
 * True when the instant falls within the last seven days, today included; a date exactly seven
 * days back is outside.
 */
fun Instant.isLastWeek(): Boolean {
    val date = toLocalDate()
    val today = LocalDate.now(ZoneId.systemDefault())
    // The date must be strictly after today minus seven and not after today: with today the 14th,
    // the 8th to the 14th pass, while the 7th and any future date fail.
    return date.isAfter(today.minusDays(7)) && !date.isAfter(today)
}

/**
 * True when both instants fall in the same month of the same year.
 */
fun Instant.isSameMonth(other: Instant): Boolean {
    val date = toLocalDate()
    val otherDate = other.toLocalDate()
    return date.year == otherDate.year && date.month == otherDate.month
}
