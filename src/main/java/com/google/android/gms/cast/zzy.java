package com.google.android.gms.cast;

final class zzy
        implements Runnable
{
    private final CastRemoteDisplayLocalService zzcg;
    private final CastRemoteDisplayLocalService.NotificationSettings zzcj;

    zzy(final CastRemoteDisplayLocalService service, final CastRemoteDisplayLocalService.NotificationSettings settings) {
        this.zzcg = service;
        this.zzcj = settings;
    }

    @Override
    public final void run() {
        CastRemoteDisplayLocalService.access$1900(this.zzcg, this.zzcj);
    }
}
