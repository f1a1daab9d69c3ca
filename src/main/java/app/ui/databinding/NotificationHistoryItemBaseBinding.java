package app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.notifications.history.NotificationItem;

/**
 * Base for one row of the notifications history: its icon and the bound item.
 */
public abstract class NotificationHistoryItemBaseBinding extends ViewDataBinding {
    public NotificationItem item;
    public final AppCompatImageView icon;

    public NotificationHistoryItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                              AppCompatImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
    }
}
