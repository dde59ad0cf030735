/*
 * Holds the notification list screen's views, each set once by the constructor and fixed after
 * that.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding of one screen's layout: its root and the views the screen looks up.
 */
public final class NotificationListBinding {
    /**
     * The root stays private; callers reach it only through getRoot.
     */
    private final CoordinatorLayout rootView;

    public final RecyclerView notificationListView;

    /**
     * Linear progress indicator of the screen.
     */
    public final LinearProgressIndicator notificationProgressIndicator;

    /**
     * Layout for the case of zero notifications, kept beside the list.
     */
    public final ConstraintLayout zeroNotificationsRelativeLayout;

    public NotificationListBinding(CoordinatorLayout rootView, RecyclerView notificationListView, LinearProgressIndicator notificationProgressIndicator, ConstraintLayout zeroNotificationsRelativeLayout) {
        this.rootView = rootView;
        this.notificationListView = notificationListView;
        this.notificationProgressIndicator = notificationProgressIndicator;
        this.zeroNotificationsRelativeLayout = zeroNotificationsRelativeLayout;
    }

    /**
     * Returns the coordinator layout root given to the constructor.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
