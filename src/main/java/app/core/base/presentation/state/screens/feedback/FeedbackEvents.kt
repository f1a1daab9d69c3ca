/*
 * Feedback form events, one for each edited field, each carrying the field's new text.
 */
package app.core.base.presentation.state.screens.feedback

import app.offer.OfferEvent

class EmailChanged(val value: String) : OfferEvent()

class NameChanged(val value: String) : OfferEvent()

class MessageChanged(val value: String) : OfferEvent()
