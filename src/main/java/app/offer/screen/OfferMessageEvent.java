package app.offer.screen;

import l.s.b.m_2;

import app.offer.OfferEvent;

public abstract class OfferMessageEvent extends OfferEvent {

    /**
     * marker is unused and only lets subclasses call super(null).
     */
    public OfferMessageEvent(m_2 marker) {
    }

    public static final class Dismissed extends OfferMessageEvent {
        /**
         * Shared singleton, so one instance stands for every dismissal.
         */
        public static final Dismissed INSTANCE = new Dismissed();

        public Dismissed() {
            super(null);
        }
    }
}
