package app.main.core.data.local.db.entities.shoporder.entry

/** An entry of a shop order draft. */
class EntryEntity
