package xyz.jalvator.rex.addon.ytdl.ipc;

import android.os.IInterface;

/**
 * Remote ytdl service interface; IYtDlService$Stub$Proxy makes its calls.
 */
public interface IYtDlService extends IInterface {
}
