/*
 * Message-related offer events, with Dismissed as a singleton reached through INSTANCE.
 */
package app.offer.screen;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.offer.OfferEvent;

public abstract class OfferMessageEvent extends OfferEvent {

    public OfferMessageEvent(DefaultConstructorMarker marker) {
    }

    public static final class Dismissed extends OfferMessageEvent {
        public static final Dismissed INSTANCE = new Dismissed();

        public Dismissed() {
            super(null);
        }
    }
}
