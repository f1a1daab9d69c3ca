package app.core.common.data.local.db.entities.embedded.shop.permissions.options

/** A pre-order work schedule entry, one element of the JSON list in the shop's schedule column. */
class WorkScheduleItem
