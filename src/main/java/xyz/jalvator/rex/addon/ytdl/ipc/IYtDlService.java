package xyz.jalvator.rex.addon.ytdl.ipc;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Remote ytdl service interface; IYtDlService$Stub$Proxy makes its calls.
 */
public interface IYtDlService extends IInterface {
    /** The add-on's yt-dlp: version, channel, commit, origin, variant, whether installed. */
    Bundle getStatus();

    /** Resolves a web page's link into playable streams, with the extraction options. */
    Bundle resolveStream(Bundle options, String url);

    /** Updates the add-on's yt-dlp, reporting through the callback. */
    void runUpdate(boolean preferNightly, IUpdateCallback callback);
}
