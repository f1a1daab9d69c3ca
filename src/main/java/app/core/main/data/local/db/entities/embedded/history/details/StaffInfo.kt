/*
 * Staff member of an order, stored as the staff_ columns of its row.
 */
package app.core.main.data.local.db.entities.embedded.history.details

class StaffInfo(
    val id: Int?,
    val fullName: String?
)
