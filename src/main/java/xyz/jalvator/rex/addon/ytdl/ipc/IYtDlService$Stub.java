package xyz.jalvator.rex.addon.ytdl.ipc;

import android.os.Binder;

public abstract class IYtDlService$Stub extends Binder implements IYtDlService {
    /**
     * Always 0, and set only here.
     */
    public static final int $r8$clinit;

    static {
        $r8$clinit = 0;
    }
}
