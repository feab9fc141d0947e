/*
 * Runnable that, when run, passes the service and notification settings captured at construction
 * to the static CastRemoteDisplayLocalService.access$1900 method, so that call can be posted and
 * run later.
 */
package com.google.android.gms.cast;

final class zzy
        implements Runnable
{
    private final CastRemoteDisplayLocalService service;
    private final CastRemoteDisplayLocalService.NotificationSettings settings;

    zzy(final CastRemoteDisplayLocalService service, final CastRemoteDisplayLocalService.NotificationSettings settings) {
        this.service = service;
        this.settings = settings;
    }

    @Override
    public final void run() {
        CastRemoteDisplayLocalService.access$1900(this.service, this.settings);
    }
}
