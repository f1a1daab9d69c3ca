/*
 * Shows a work-schedule warning dialog on the home screen at most once per shop id. It fetches the
 * shop, asks ScheduleUtils for its status, and goes on only for a Warning that the data store has
 * not yet recorded for that shop.
 */
package ua.com.wl.presentation.screens.home

import ua.com.wl.coroutines.AppDispatchers
import app.shared.core.domain.data.api.models.shop.schedule.ScheduleStatus
import app.shared.core.domain.util.common.ScheduleUtils
import kotlinx.coroutines.withContext
import io.uployal.taistra.R

internal suspend fun HomeFragment.checkShopWorkSchedule() {
    // Returns silently when the view model is missing.
    val homeVM = viewModel ?: return

    val shop = homeVM.fetchShop() ?: return
    val schedule = ScheduleUtils.getScheduleStatus(shop)

    // Any other status returns here without touching the data store.
    if (schedule !is ScheduleStatus.Warning) return

    if (!warnScheduleDataStore.shouldWarn(shop.id)) return

    // Remember that the warning was shown for this shop
    withContext(AppDispatchers.background) {
        // Runs before the dialog is built, so a later call skips this shop even if showing the
        // dialog fails.
        warnScheduleDataStore.markWarned(shop.id)
    }

    // Cancelling the old dialog first keeps only one schedule dialog on screen.
    scheduleDialog?.cancel()
    scheduleDialog = ScheduleUtils.showDialog(
        requireContext(),
        getString(R.string.work_schedule_warning),
        getString(R.string.work_schedule_message, schedule.formatMessage(requireContext())),
        false,
        false,
        positiveText = getString(R.string.action_close)
    )
}
