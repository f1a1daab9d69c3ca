/*
 * Lower and upper string bounds of an offer's novelty period.
 */
package ua.com.wl.dlp.data.db.entities.embedded.offer

class NoveltyDateRange(
    val lower: String?,
    val upper: String?
)
