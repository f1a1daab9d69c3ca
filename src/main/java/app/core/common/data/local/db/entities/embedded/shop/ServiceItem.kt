package app.core.common.data.local.db.entities.embedded.shop

/** A shop service, one element of the JSON list in the shop's services column. */
class ServiceItem
