/*
 * One coupon of a page: its id and a title that may be null.
 */
package ua.com.wl.dlp.data.api.responses.coupons

class Coupon(val id: Int, val title: String?)
