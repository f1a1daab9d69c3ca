/*
 * Models the stages of collecting bonuses: a shared in-progress instance, and a result holding a
 * success flag and an optional error. OfferStatusObserver tells the two apart with instanceof to
 * show, close or replace dialogs. The abstract base only has a marker constructor, which both
 * subclasses call with null.
 */
package app.offer.screen;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BonusesCollectState {

    public static final class BonusesCollectInProgress extends BonusesCollectState {
        /**
         * Equality is not overridden here, so callers test for this stage with instanceof rather
         * than comparing to INSTANCE.
         */
        public static final BonusesCollectInProgress INSTANCE = new BonusesCollectInProgress();

        public BonusesCollectInProgress() {
            super(null);
        }
    }

    public static final class BonusesCollectResult extends BonusesCollectState {
        public final Throwable error;
        public final boolean isSuccess;

        /**
         * Failure result: isSuccess is false and the given error is kept, even when it is null.
         */
        public BonusesCollectResult(Throwable error) {
            super(null);
            this.isSuccess = false;
            this.error = error;
        }

        // Only the success flag takes its default from the mask; the error is never stored here.
        public BonusesCollectResult(boolean isSuccess, Throwable error, int defaultsMask) {
            super(null);
            this.isSuccess = (defaultsMask & 1) != 0 ? true : isSuccess;
            this.error = null;
        }

        public BonusesCollectResult() {
            // Mask 3 has bit 1 set, so this result is a success with a null error, whatever the
            // false argument says.
            this(false, null, 3);
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof BonusesCollectResult) {
                    BonusesCollectResult bonusesCollectResult = (BonusesCollectResult) obj;
                    // Two results are equal when the flags match and the errors match under
                    // areEqual, which also accepts two nulls.
                    if (this.isSuccess == bonusesCollectResult.isSuccess && Intrinsics.areEqual(this.error, bonusesCollectResult.error)) {
                        return true;
                    }
                }

                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // For example, a success with a null error hashes to 31, and a failure with a null
            // error hashes to 0.
            int success = this.isSuccess ? 1 : 0;
            int result = success * 31;
            Throwable th = this.error;
            return result + (th != null ? th.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("BonusesCollected(isSuccess=");
            sb.append(this.isSuccess);
            sb.append(", error=");
            sb.append(this.error);
            sb.append(")");
            return sb.toString();
        }
    }

    public BonusesCollectState(DefaultConstructorMarker marker) {
    }
}
