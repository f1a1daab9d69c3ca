package app.core.base.domain.events.models.consumer

sealed class ShopEvent : ConsumerEvent {

    /**
     * Another shop became the current one.
     */
    object CurrentShopChanged : ShopEvent()
}
