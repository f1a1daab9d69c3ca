/*
 * The lower and upper date strings that bound when a promotion applies.
 */
package ua.com.wl.dlp.data.db.entities.embedded.promotion

class DateRange(
    val lower: String?,
    val upper: String?
)
