package sh.calvin.reorderable;

import android.util.Log;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;

import coil.util._Utils$$ExternalSyntheticBUOutline0;

import fi.iki.elonen.NanoHTTPD$Method$EnumUnboxingLocalUtility;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.text.UStringsKt;

import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda1;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import xyz.jalvator.rex.preferences.SortOrder;
import xyz.jalvator.rex.preferences.VideoSortType;
import xyz.jalvator.rex.ui.player.TrackSelector;
import xyz.jalvator.rex.ui.player.TrackSelector$TrackChoice;
import xyz.jalvator.rex.utils.sort.SortUtils$$ExternalSyntheticLambda1;
import xyz.jalvator.rex.utils.sort.SortUtils$$ExternalSyntheticLambda2;
import xyz.jalvator.rex.utils.sort.SortUtils$sortVideos$$inlined$sortedBy$1;

public abstract class UtilKt {
    // Returns the offset component along the given orientation (Y for vertical, X for horizontal).
    public static final float getAxis_3MmeM6k(long offset, Orientation orientation) {
        orientation.getClass();
        int ordinal = orientation.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return Offset.getX_impl(offset);
            }
            _Utils$$ExternalSyntheticBUOutline0.m$1();
            return 0.0f;
        }
        return Offset.getY_impl(offset);
    }

    public static Koin getKoin() {
        Koin koin = GlobalContext._koin;
        if (koin != null) {
            return koin;
        }
        _UtilJvmKt$$ExternalSyntheticLambda1.m$1("KoinApplication has not been started");
        return null;
    }

    public static void rememberAudioTrack(String title, String language) {
        String string = title == null ? "" : title;
        Locale locale = Locale.ROOT;
        String string2 = string.toLowerCase(locale);
        string2.getClass();
        String string3 = StringsKt.trim(string2).toString();
        String string4 = (language == null ? "" : language).toLowerCase(locale);
        string4.getClass();
        String string5 = StringsKt.trim(string4).toString();
        TrackSelector.rememberedAudioChoice = new TrackSelector$TrackChoice(string3, false, string5);
        Log.d("TrackSelector", NanoHTTPD$Method$EnumUnboxingLocalUtility.m("Remembered audio choice: title='", string3, "', lang='", string5, "'"));
    }

    public static void rememberSubtitleTrack(String title, boolean isOff, String language) {
        String string = title == null ? "" : title;
        Locale locale = Locale.ROOT;
        String string2 = string.toLowerCase(locale);
        string2.getClass();
        String string3 = StringsKt.trim(string2).toString();
        String string4 = (language == null ? "" : language).toLowerCase(locale);
        string4.getClass();
        String string5 = StringsKt.trim(string4).toString();
        TrackSelector.rememberedSubtitleChoice = new TrackSelector$TrackChoice(string3, isOff, string5);
        Log.d("TrackSelector", Key$$ExternalSyntheticOutline0.m("Remembered subtitle choice: title='", string3, "', lang='", string5, "', isOff=").append(isOff).toString());
    }

    // Negates the offset component along the given orientation.
    public static final long reverseAxis_3MmeM6k(long offset, Orientation orientation) {
        orientation.getClass();
        int ordinal = orientation.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return UStringsKt.Offset(-Offset.getX_impl(offset), Offset.getY_impl(offset));
            }
            _Utils$$ExternalSyntheticBUOutline0.m$1();
            return 0L;
        }
        return UStringsKt.Offset(Offset.getX_impl(offset), -Offset.getY_impl(offset));
    }

    public static String sanitizeFileBaseName$app(String name) {
        Pattern compile = Pattern.compile("[\\\\/:*?\"<>|\\u0000-\\u001F]");
        compile.getClass();
        String replaceAll = compile.matcher(name).replaceAll("_");
        replaceAll.getClass();
        String string2 = StringsKt.trimEnd(StringsKt.trim(replaceAll).toString(), '.');
        return StringsKt.take(150, StringsKt.isBlank(string2) ? "subtitle" : string2);
    }

    public static List sortVideos(List list, VideoSortType type, SortOrder order) {
        List sorted;
        list.getClass();
        type.getClass();
        order.getClass();
        int ordinal = type.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                sorted = CollectionsKt.sortedWith(list, new SortUtils$sortVideos$$inlined$sortedBy$1(0));
            } else if (ordinal == 2) {
                sorted = CollectionsKt.sortedWith(list, new SortUtils$sortVideos$$inlined$sortedBy$1(8));
            } else if (ordinal == 3) {
                sorted = CollectionsKt.sortedWith(list, new SortUtils$sortVideos$$inlined$sortedBy$1(9));
            } else {
                _Utils$$ExternalSyntheticBUOutline0.m$1();
                return null;
            }
        } else {
            SortUtils$$ExternalSyntheticLambda2 lambda = new SortUtils$$ExternalSyntheticLambda2(2);
            sorted = CollectionsKt.sortedWith(list, new SortUtils$$ExternalSyntheticLambda1(10, lambda));
        }
        return order.isAscending() ? sorted : CollectionsKt.reversed(sorted);
    }
}
