// Stand-in for the Cast library's CastRemoteDisplayLocalService, the service that drives a Cast
// device's remote display: just the members that zzy calls. The served
// play-services-cast names its accessor otherwise and ships a zzy of its own.
package com.google.android.gms.cast;

import android.app.Service;

public abstract class CastRemoteDisplayLocalService extends Service {

    private NotificationSettings notificationSettings;

    public static class NotificationSettings {
    }

    // hands the notification settings to the service
    static void access$1900(CastRemoteDisplayLocalService service, NotificationSettings settings) {
        service.notificationSettings = settings;
    }
}
