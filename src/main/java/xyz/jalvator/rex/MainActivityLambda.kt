/*
 * Builds one of twenty-nine values on demand, picked by the integer given to the constructor. A
 * caller creates MainActivityLambda(n) and calls it, and invoke then runs the matching branch.
 * Results include null, kotlinx.serialization serializers and descriptors, reflected SQLite
 * methods, localized Compose string resources, Compose state holders, Koin lookups and
 * resource-environment objects. The only state is the immutable classId, so each call builds its
 * result again, and cases 19 and 20 create further instances (22 and 21) as their fallback
 * lambdas. The Koin branches need a started GlobalContext and case 15 needs
 * AndroidContextProvider.ANDROID_CONTEXT set; otherwise they throw IllegalStateException through
 * error(). The file-level suppression lets the code name declarations that normal visibility rules
 * would reject, such as the internal serializer and descriptor classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package xyz.jalvator.rex

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import androidx.compose.runtime.mutableStateOf
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer
import me.zhanghai.compose.preference.Icons
import org.jetbrains.compose.resources.AndroidContextProvider
import org.jetbrains.compose.resources.DefaultResourceReader
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import org.koin.compose.ComposeContextWrapper
import org.koin.core.context.GlobalContext
import xyz.jalvator.rex.jellyfin.ui.JellyfinSettingsScreen
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.ControlStyle
import xyz.jalvator.rex.preferences.LayoutRegion
import xyz.jalvator.rex.preferences.PlayerButton
import xyz.jalvator.rex.preferences.RegionLayout

/** Shared lambda body; [classId] selects which value is produced. */
class MainActivityLambda(private val classId: Int): () -> Any? {
    /**
     * The when is evaluated again on every call, and no branch caches its result. Invoking the
     * same instance twice gives two separate objects for the constructing branches, such as two
     * distinct ArrayListSerializer instances for case 1 or two independent mutableStateOf(false)
     * holders for cases 11 and 14. Branches that return an existing object give the same object
     * each time, for example the descriptor objects in cases 6 to 10 or DefaultResourceReader. The
     * return type is Any?, so callers must cast the result to the type their chosen classId
     * produces. Any classId outside 0 to 28, negatives included, falls into the else branch.
     */
    override fun invoke(): Any? =
        when(classId) {
            // Case 0 has no work to do and yields null. This is a valid result distinct from
            // failure: nothing is thrown and no lookup is attempted.
            0 -> {
                null
            }
            // Case 1 produces a serializer for a list of Int values.
            1 -> {
                // IntSerializer is the element serializer. Its explicit KSerializer<Int> type
                // fixes the generic parameter of the list serializer built on the next line.
                val tSerial: KSerializer<Int> = IntSerializer
                // ArrayListSerializer wraps the element serializer. It encodes a list as a
                // sequence of Int elements and decodes back into an ArrayList, so [1, 2, 3]
                // round-trips as three Int elements in the same order.
                ArrayListSerializer(tSerial)
            }
            // Case 2 looks up the method named getThreadSession on SQLiteDatabase by reflection
            // and returns the Method object, or null if the lookup or access change fails.
            2 -> {
                try {
                    // getDeclaredMethod searches only members declared directly on SQLiteDatabase,
                    // whatever their visibility, and matches the empty parameter list given here.
                    // If no such method exists, it throws NoSuchMethodException, which the catch
                    // below turns into null.
                    val m = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                    // Turning off the access check is needed before a caller can invoke a
                    // non-public method through this Method object. If the platform refuses the
                    // change, the thrown exception also lands in the catch and the branch yields
                    // null.
                    m.isAccessible = true
                    // The Method itself is the result, not the outcome of calling it, so a caller
                    // still has to supply a receiver and invoke it.
                    m
                } catch (_: Throwable) {
                    null
                }
            }
            // Case 3 finds a four-argument beginTransaction method on the class returned by
            // FrameworkSQLiteDatabase.getThreadSessionMethod. The try wraps the whole expression,
            // so any failure during the lookup becomes null instead of propagating.
            3 -> try {
                // Each ?. step stops at null. If getThreadSessionMethod is null, the branch yields
                // null without any reflection. Otherwise the method's declared return type names
                // the class to search, and the let block runs only with that class. The parameter
                // list must match exactly, in order: int, SQLiteTransactionListener, int,
                // CancellationSignal. Int::class.javaPrimitiveType supplies the primitive int type
                // for both integer positions. A declaration with any other order or count of
                // parameters gives NoSuchMethodException.
                FrameworkSQLiteDatabase.getThreadSessionMethod?.returnType?.let { sessionClass ->
                    sessionClass.getDeclaredMethod(
                        "beginTransaction",
                        Int::class.javaPrimitiveType,
                        SQLiteTransactionListener::class.java,
                        Int::class.javaPrimitiveType,
                        CancellationSignal::class.java,
                    )
                }
            } catch (_: Throwable) {
                // Any Throwable from the lookup, including NoSuchMethodException or a failure to
                // read the property, gives null. Callers cannot tell a missing method from a null
                // property.
                null
            }
            // Case 4 builds the localized StringResource with the id string:cancel. The result is
            // a fresh object on every call, with about ninety resource items.
            4 -> {
                // Each ResourceItem pairs a set of locale qualifiers with the path of a strings
                // file under composeResources and two numbers passed through to the library
                // unchanged. Most entries carry only a LanguageQualifier. Some carry a
                // LanguageQualifier and a RegionQualifier, such as en with AU, CA, GB, IN and XC,
                // es with US, fr with CA, pt with BR and PT, and zh with CN, HK and TW. The final
                // entry has an empty qualifier set and points at the unqualified values directory,
                // so it is the entry with no locale requirement. setOf keeps insertion order, so
                // iteration follows the listing order.
                StringResource(
                    "string:cancel",
                    setOf(
                        ResourceItem(
                            setOf(LanguageQualifier("af")),
                            "composeResources/composepreference.preference.generated.resources/values-af/strings.commonMain.cvr",
                            10L,
                            30L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("am")),
                            "composeResources/composepreference.preference.generated.resources/values-am/strings.commonMain.cvr",
                            10L,
                            26L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("ar")),
                            "composeResources/composepreference.preference.generated.resources/values-ar/strings.commonMain.cvr",
                            10L,
                            30L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("as")),
                            "composeResources/composepreference.preference.generated.resources/values-as/strings.commonMain.cvr",
                            10L,
                            50L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("az")),
                            "composeResources/composepreference.preference.generated.resources/values-az/strings.commonMain.cvr",
                            10L,
                            30L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("be")),
                            "composeResources/composepreference.preference.generated.resources/values-be/strings.commonMain.cvr",
                            10L,
                            38L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("bg")),
                            "composeResources/composepreference.preference.generated.resources/values-bg/strings.commonMain.cvr",
                            10L,
                            30L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("bn")),
                            "composeResources/composepreference.preference.generated.resources/values-bn/strings.commonMain.cvr",
                            10L,
                            54L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("bs")),
                            "composeResources/composepreference.preference.generated.resources/values-bs/strings.commonMain.cvr",
                            10L,
                            26L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("ca")),
                            "composeResources/composepreference.preference.generated.resources/values-ca/strings.commonMain.cvr",
                            10L,
                            30L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("cs")),
                            "composeResources/composepreference.preference.generated.resources/values-cs/strings.commonMain.cvr",
                            10L,
                            26L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("da")),
                            "composeResources/composepreference.preference.generated.resources/values-da/strings.commonMain.cvr",
                            10L,
                            26L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("de")),
                            "composeResources/composepreference.preference.generated.resources/values-de/strings.commonMain.cvr",
                            10L,
                            26L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("el")),
                            "composeResources/composepreference.preference.generated.resources/values-el/strings.commonMain.cvr",
                            10L,
                            34L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("en"), RegionQualifier("AU")),
                            "composeResources/composepreference.preference.generated.resources/values-en-rAU/strings.commonMain.cvr",
                            10L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("en"), RegionQualifier("CA")),
                            "composeResources/composepreference.preference.generated.resources/values-en-rCA/strings.commonMain.cvr",
                            10L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("en"), RegionQualifier("GB")),
                            "composeResources/composepreference.preference.generated.resources/values-en-rGB/strings.commonMain.cvr",
                            10L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("en"), RegionQualifier("IN")),
                            "composeResources/composepreference.preference.generated.resources/values-en-rIN/strings.commonMain.cvr",
                            10L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("en"), RegionQualifier("XC")),
                            "composeResources/composepreference.preference.generated.resources/values-en-rXC/strings.commonMain.cvr",
                            10L,
                            434L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("es"), RegionQualifier("US")),
                            "composeResources/composepreference.preference.generated.resources/values-es-rUS/strings.commonMain.cvr",
                            10L,
                            26L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("es")),
                            "composeResources/composepreference.preference.generated.resources/values-es/strings.commonMain.cvr",
                            10L,
                            26L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("et")),
                            "composeResources/composepreference.preference.generated.resources/values-et/strings.commonMain.cvr",
                            10L,
                            26L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("eu")),
                            "composeResources/composepreference.preference.generated.resources/values-eu/strings.commonMain.cvr",
                            10L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("fa")),
                            "composeResources/composepreference.preference.generated.resources/values-fa/strings.commonMain.cvr",
                            10L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("fi")),
                            "composeResources/composepreference.preference.generated.resources/values-fi/strings.commonMain.cvr",
                            10L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("fr"), RegionQualifier("CA")),
                            "composeResources/composepreference.preference.generated.resources/values-fr-rCA/strings.commonMain.cvr",
                            10L,
                            26L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("fr")),
                            "composeResources/composepreference.preference.generated.resources/values-fr/strings.commonMain.cvr",
                            10L,
                            26L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("gl")),
                            "composeResources/composepreference.preference.generated.resources/values-gl/strings.commonMain.cvr",
                            10L,
                            26L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("gu")),
                            "composeResources/composepreference.preference.generated.resources/values-gu/strings.commonMain.cvr",
                            10L,
                            38L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("hi")),
                            "composeResources/composepreference.preference.generated.resources/values-hi/strings.commonMain.cvr",
                            10L,
                            50L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("hr")),
                            "composeResources/composepreference.preference.generated.resources/values-hr/strings.commonMain.cvr",
                            10L,
                            26L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("hu")),
                            "composeResources/composepreference.preference.generated.resources/values-hu/strings.commonMain.cvr",
                            10L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("hy")),
                            "composeResources/composepreference.preference.generated.resources/values-hy/strings.commonMain.cvr",
                            10L,
                            38L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("in")),
                            "composeResources/composepreference.preference.generated.resources/values-in/strings.commonMain.cvr",
                            10L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("is")),
                            "composeResources/composepreference.preference.generated.resources/values-is/strings.commonMain.cvr",
                            10L,
                            30L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("it")),
                            "composeResources/composepreference.preference.generated.resources/values-it/strings.commonMain.cvr",
                            10L,
                            26L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("iw")),
                            "composeResources/composepreference.preference.generated.resources/values-iw/strings.commonMain.cvr",
                            10L,
                            30L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("ja")),
                            "composeResources/composepreference.preference.generated.resources/values-ja/strings.commonMain.cvr",
                            10L,
                            34L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("ka")),
                            "composeResources/composepreference.preference.generated.resources/values-ka/strings.commonMain.cvr",
                            10L,
                            46L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("kk")),
                            "composeResources/composepreference.preference.generated.resources/values-kk/strings.commonMain.cvr",
                            10L,
                            38L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("km")),
                            "composeResources/composepreference.preference.generated.resources/values-km/strings.commonMain.cvr",
                            10L,
                            46L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("kn")),
                            "composeResources/composepreference.preference.generated.resources/values-kn/strings.commonMain.cvr",
                            10L,
                            50L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("ko")),
                            "composeResources/composepreference.preference.generated.resources/values-ko/strings.commonMain.cvr",
                            10L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("ky")),
                            "composeResources/composepreference.preference.generated.resources/values-ky/strings.commonMain.cvr",
                            10L,
                            50L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("lo")),
                            "composeResources/composepreference.preference.generated.resources/values-lo/strings.commonMain.cvr",
                            10L,
                            42L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("lt")),
                            "composeResources/composepreference.preference.generated.resources/values-lt/strings.commonMain.cvr",
                            10L,
                            26L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("lv")),
                            "composeResources/composepreference.preference.generated.resources/values-lv/strings.commonMain.cvr",
                            10L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("mk")),
                            "composeResources/composepreference.preference.generated.resources/values-mk/strings.commonMain.cvr",
                            10L,
                            30L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("ml")),
                            "composeResources/composepreference.preference.generated.resources/values-ml/strings.commonMain.cvr",
                            10L,
                            54L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("mn")),
                            "composeResources/composepreference.preference.generated.resources/values-mn/strings.commonMain.cvr",
                            10L,
                            30L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("mr")),
                            "composeResources/composepreference.preference.generated.resources/values-mr/strings.commonMain.cvr",
                            10L,
                            46L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("ms")),
                            "composeResources/composepreference.preference.generated.resources/values-ms/strings.commonMain.cvr",
                            10L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("my")),
                            "composeResources/composepreference.preference.generated.resources/values-my/strings.commonMain.cvr",
                            10L,
                            50L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("nb")),
                            "composeResources/composepreference.preference.generated.resources/values-nb/strings.commonMain.cvr",
                            10L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("ne")),
                            "composeResources/composepreference.preference.generated.resources/values-ne/strings.commonMain.cvr",
                            10L,
                            70L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("nl")),
                            "composeResources/composepreference.preference.generated.resources/values-nl/strings.commonMain.cvr",
                            10L,
                            26L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("or")),
                            "composeResources/composepreference.preference.generated.resources/values-or/strings.commonMain.cvr",
                            10L,
                            62L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("pa")),
                            "composeResources/composepreference.preference.generated.resources/values-pa/strings.commonMain.cvr",
                            10L,
                            42L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("pl")),
                            "composeResources/composepreference.preference.generated.resources/values-pl/strings.commonMain.cvr",
                            10L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                            "composeResources/composepreference.preference.generated.resources/values-pt-rBR/strings.commonMain.cvr",
                            10L,
                            26L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                            "composeResources/composepreference.preference.generated.resources/values-pt-rPT/strings.commonMain.cvr",
                            10L,
                            26L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("pt")),
                            "composeResources/composepreference.preference.generated.resources/values-pt/strings.commonMain.cvr",
                            10L,
                            26L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("ro")),
                            "composeResources/composepreference.preference.generated.resources/values-ro/strings.commonMain.cvr",
                            10L,
                            26L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("ru")),
                            "composeResources/composepreference.preference.generated.resources/values-ru/strings.commonMain.cvr",
                            10L,
                            30L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("si")),
                            "composeResources/composepreference.preference.generated.resources/values-si/strings.commonMain.cvr",
                            10L,
                            62L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("sk")),
                            "composeResources/composepreference.preference.generated.resources/values-sk/strings.commonMain.cvr",
                            10L,
                            26L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("sl")),
                            "composeResources/composepreference.preference.generated.resources/values-sl/strings.commonMain.cvr",
                            10L,
                            26L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("sq")),
                            "composeResources/composepreference.preference.generated.resources/values-sq/strings.commonMain.cvr",
                            10L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("sr")),
                            "composeResources/composepreference.preference.generated.resources/values-sr/strings.commonMain.cvr",
                            10L,
                            30L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("sv")),
                            "composeResources/composepreference.preference.generated.resources/values-sv/strings.commonMain.cvr",
                            10L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("sw")),
                            "composeResources/composepreference.preference.generated.resources/values-sw/strings.commonMain.cvr",
                            10L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("ta")),
                            "composeResources/composepreference.preference.generated.resources/values-ta/strings.commonMain.cvr",
                            10L,
                            50L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("te")),
                            "composeResources/composepreference.preference.generated.resources/values-te/strings.commonMain.cvr",
                            10L,
                            62L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("th")),
                            "composeResources/composepreference.preference.generated.resources/values-th/strings.commonMain.cvr",
                            10L,
                            38L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("tl")),
                            "composeResources/composepreference.preference.generated.resources/values-tl/strings.commonMain.cvr",
                            10L,
                            30L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("tr")),
                            "composeResources/composepreference.preference.generated.resources/values-tr/strings.commonMain.cvr",
                            10L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("uk")),
                            "composeResources/composepreference.preference.generated.resources/values-uk/strings.commonMain.cvr",
                            10L,
                            38L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("ur")),
                            "composeResources/composepreference.preference.generated.resources/values-ur/strings.commonMain.cvr",
                            10L,
                            42L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("uz")),
                            "composeResources/composepreference.preference.generated.resources/values-uz/strings.commonMain.cvr",
                            10L,
                            30L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("vi")),
                            "composeResources/composepreference.preference.generated.resources/values-vi/strings.commonMain.cvr",
                            10L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                            "composeResources/composepreference.preference.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                            10L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                            "composeResources/composepreference.preference.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                            10L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                            "composeResources/composepreference.preference.generated.resources/values-zh-rTW/strings.commonMain.cvr",
                            10L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("zu")),
                            "composeResources/composepreference.preference.generated.resources/values-zu/strings.commonMain.cvr",
                            10L,
                            26L
                        ),
                        ResourceItem(
                            setOf(),
                            "composeResources/composepreference.preference.generated.resources/values/strings.commonMain.cvr",
                            10L,
                            22L
                        ),
                    )
                )
            }
            // Case 5 builds the localized StringResource with the id string:ok. It has the same
            // layout as case 4: the same qualifier sets, the same file paths, and a final
            // unqualified entry.
            5 -> {
                // The entries list the same locales as case 4 in the same order and point at the
                // same per-locale files as the cancel resource, but with different number pairs.
                // For example, the af entry here passes 41 and 14 where case 4 passes 10 and 30.
                // The two resources therefore share files but are separate items within them.
                // Adding a locale means adding an entry to both this branch and case 4 if both
                // strings should be available in it.
                StringResource(
                    "string:ok",
                    setOf(
                        ResourceItem(
                            setOf(LanguageQualifier("af")),
                            "composeResources/composepreference.preference.generated.resources/values-af/strings.commonMain.cvr",
                            41L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("am")),
                            "composeResources/composepreference.preference.generated.resources/values-am/strings.commonMain.cvr",
                            37L,
                            18L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("ar")),
                            "composeResources/composepreference.preference.generated.resources/values-ar/strings.commonMain.cvr",
                            41L,
                            26L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("as")),
                            "composeResources/composepreference.preference.generated.resources/values-as/strings.commonMain.cvr",
                            61L,
                            38L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("az")),
                            "composeResources/composepreference.preference.generated.resources/values-az/strings.commonMain.cvr",
                            41L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("be")),
                            "composeResources/composepreference.preference.generated.resources/values-be/strings.commonMain.cvr",
                            49L,
                            18L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("bg")),
                            "composeResources/composepreference.preference.generated.resources/values-bg/strings.commonMain.cvr",
                            41L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("bn")),
                            "composeResources/composepreference.preference.generated.resources/values-bn/strings.commonMain.cvr",
                            65L,
                            38L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("bs")),
                            "composeResources/composepreference.preference.generated.resources/values-bs/strings.commonMain.cvr",
                            37L,
                            18L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("ca")),
                            "composeResources/composepreference.preference.generated.resources/values-ca/strings.commonMain.cvr",
                            41L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("cs")),
                            "composeResources/composepreference.preference.generated.resources/values-cs/strings.commonMain.cvr",
                            37L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("da")),
                            "composeResources/composepreference.preference.generated.resources/values-da/strings.commonMain.cvr",
                            37L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("de")),
                            "composeResources/composepreference.preference.generated.resources/values-de/strings.commonMain.cvr",
                            37L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("el")),
                            "composeResources/composepreference.preference.generated.resources/values-el/strings.commonMain.cvr",
                            45L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("en"), RegionQualifier("AU")),
                            "composeResources/composepreference.preference.generated.resources/values-en-rAU/strings.commonMain.cvr",
                            33L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("en"), RegionQualifier("CA")),
                            "composeResources/composepreference.preference.generated.resources/values-en-rCA/strings.commonMain.cvr",
                            33L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("en"), RegionQualifier("GB")),
                            "composeResources/composepreference.preference.generated.resources/values-en-rGB/strings.commonMain.cvr",
                            33L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("en"), RegionQualifier("IN")),
                            "composeResources/composepreference.preference.generated.resources/values-en-rIN/strings.commonMain.cvr",
                            33L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("en"), RegionQualifier("XC")),
                            "composeResources/composepreference.preference.generated.resources/values-en-rXC/strings.commonMain.cvr",
                            445L,
                            422L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("es"), RegionQualifier("US")),
                            "composeResources/composepreference.preference.generated.resources/values-es-rUS/strings.commonMain.cvr",
                            37L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("es")),
                            "composeResources/composepreference.preference.generated.resources/values-es/strings.commonMain.cvr",
                            37L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("et")),
                            "composeResources/composepreference.preference.generated.resources/values-et/strings.commonMain.cvr",
                            37L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("eu")),
                            "composeResources/composepreference.preference.generated.resources/values-eu/strings.commonMain.cvr",
                            33L,
                            18L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("fa")),
                            "composeResources/composepreference.preference.generated.resources/values-fa/strings.commonMain.cvr",
                            33L,
                            26L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("fi")),
                            "composeResources/composepreference.preference.generated.resources/values-fi/strings.commonMain.cvr",
                            33L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("fr"), RegionQualifier("CA")),
                            "composeResources/composepreference.preference.generated.resources/values-fr-rCA/strings.commonMain.cvr",
                            37L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("fr")),
                            "composeResources/composepreference.preference.generated.resources/values-fr/strings.commonMain.cvr",
                            37L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("gl")),
                            "composeResources/composepreference.preference.generated.resources/values-gl/strings.commonMain.cvr",
                            37L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("gu")),
                            "composeResources/composepreference.preference.generated.resources/values-gu/strings.commonMain.cvr",
                            49L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("hi")),
                            "composeResources/composepreference.preference.generated.resources/values-hi/strings.commonMain.cvr",
                            61L,
                            34L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("hr")),
                            "composeResources/composepreference.preference.generated.resources/values-hr/strings.commonMain.cvr",
                            37L,
                            18L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("hu")),
                            "composeResources/composepreference.preference.generated.resources/values-hu/strings.commonMain.cvr",
                            33L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("hy")),
                            "composeResources/composepreference.preference.generated.resources/values-hy/strings.commonMain.cvr",
                            49L,
                            18L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("in")),
                            "composeResources/composepreference.preference.generated.resources/values-in/strings.commonMain.cvr",
                            33L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("is")),
                            "composeResources/composepreference.preference.generated.resources/values-is/strings.commonMain.cvr",
                            41L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("it")),
                            "composeResources/composepreference.preference.generated.resources/values-it/strings.commonMain.cvr",
                            37L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("iw")),
                            "composeResources/composepreference.preference.generated.resources/values-iw/strings.commonMain.cvr",
                            41L,
                            26L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("ja")),
                            "composeResources/composepreference.preference.generated.resources/values-ja/strings.commonMain.cvr",
                            45L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("ka")),
                            "composeResources/composepreference.preference.generated.resources/values-ka/strings.commonMain.cvr",
                            57L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("kk")),
                            "composeResources/composepreference.preference.generated.resources/values-kk/strings.commonMain.cvr",
                            49L,
                            30L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("km")),
                            "composeResources/composepreference.preference.generated.resources/values-km/strings.commonMain.cvr",
                            57L,
                            46L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("kn")),
                            "composeResources/composepreference.preference.generated.resources/values-kn/strings.commonMain.cvr",
                            61L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("ko")),
                            "composeResources/composepreference.preference.generated.resources/values-ko/strings.commonMain.cvr",
                            33L,
                            18L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("ky")),
                            "composeResources/composepreference.preference.generated.resources/values-ky/strings.commonMain.cvr",
                            61L,
                            26L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("lo")),
                            "composeResources/composepreference.preference.generated.resources/values-lo/strings.commonMain.cvr",
                            53L,
                            34L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("lt")),
                            "composeResources/composepreference.preference.generated.resources/values-lt/strings.commonMain.cvr",
                            37L,
                            18L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("lv")),
                            "composeResources/composepreference.preference.generated.resources/values-lv/strings.commonMain.cvr",
                            33L,
                            18L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("mk")),
                            "composeResources/composepreference.preference.generated.resources/values-mk/strings.commonMain.cvr",
                            41L,
                            26L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("ml")),
                            "composeResources/composepreference.preference.generated.resources/values-ml/strings.commonMain.cvr",
                            65L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("mn")),
                            "composeResources/composepreference.preference.generated.resources/values-mn/strings.commonMain.cvr",
                            41L,
                            18L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("mr")),
                            "composeResources/composepreference.preference.generated.resources/values-mr/strings.commonMain.cvr",
                            57L,
                            38L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("ms")),
                            "composeResources/composepreference.preference.generated.resources/values-ms/strings.commonMain.cvr",
                            33L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("my")),
                            "composeResources/composepreference.preference.generated.resources/values-my/strings.commonMain.cvr",
                            61L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("nb")),
                            "composeResources/composepreference.preference.generated.resources/values-nb/strings.commonMain.cvr",
                            33L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("ne")),
                            "composeResources/composepreference.preference.generated.resources/values-ne/strings.commonMain.cvr",
                            81L,
                            30L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("nl")),
                            "composeResources/composepreference.preference.generated.resources/values-nl/strings.commonMain.cvr",
                            37L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("or")),
                            "composeResources/composepreference.preference.generated.resources/values-or/strings.commonMain.cvr",
                            73L,
                            38L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("pa")),
                            "composeResources/composepreference.preference.generated.resources/values-pa/strings.commonMain.cvr",
                            53L,
                            34L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("pl")),
                            "composeResources/composepreference.preference.generated.resources/values-pl/strings.commonMain.cvr",
                            33L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                            "composeResources/composepreference.preference.generated.resources/values-pt-rBR/strings.commonMain.cvr",
                            37L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                            "composeResources/composepreference.preference.generated.resources/values-pt-rPT/strings.commonMain.cvr",
                            37L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("pt")),
                            "composeResources/composepreference.preference.generated.resources/values-pt/strings.commonMain.cvr",
                            37L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("ro")),
                            "composeResources/composepreference.preference.generated.resources/values-ro/strings.commonMain.cvr",
                            37L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("ru")),
                            "composeResources/composepreference.preference.generated.resources/values-ru/strings.commonMain.cvr",
                            41L,
                            18L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("si")),
                            "composeResources/composepreference.preference.generated.resources/values-si/strings.commonMain.cvr",
                            73L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("sk")),
                            "composeResources/composepreference.preference.generated.resources/values-sk/strings.commonMain.cvr",
                            37L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("sl")),
                            "composeResources/composepreference.preference.generated.resources/values-sl/strings.commonMain.cvr",
                            37L,
                            18L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("sq")),
                            "composeResources/composepreference.preference.generated.resources/values-sq/strings.commonMain.cvr",
                            33L,
                            26L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("sr")),
                            "composeResources/composepreference.preference.generated.resources/values-sr/strings.commonMain.cvr",
                            41L,
                            30L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("sv")),
                            "composeResources/composepreference.preference.generated.resources/values-sv/strings.commonMain.cvr",
                            33L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("sw")),
                            "composeResources/composepreference.preference.generated.resources/values-sw/strings.commonMain.cvr",
                            33L,
                            18L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("ta")),
                            "composeResources/composepreference.preference.generated.resources/values-ta/strings.commonMain.cvr",
                            61L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("te")),
                            "composeResources/composepreference.preference.generated.resources/values-te/strings.commonMain.cvr",
                            73L,
                            22L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("th")),
                            "composeResources/composepreference.preference.generated.resources/values-th/strings.commonMain.cvr",
                            49L,
                            26L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("tl")),
                            "composeResources/composepreference.preference.generated.resources/values-tl/strings.commonMain.cvr",
                            41L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("tr")),
                            "composeResources/composepreference.preference.generated.resources/values-tr/strings.commonMain.cvr",
                            33L,
                            18L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("uk")),
                            "composeResources/composepreference.preference.generated.resources/values-uk/strings.commonMain.cvr",
                            49L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("ur")),
                            "composeResources/composepreference.preference.generated.resources/values-ur/strings.commonMain.cvr",
                            53L,
                            30L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("uz")),
                            "composeResources/composepreference.preference.generated.resources/values-uz/strings.commonMain.cvr",
                            41L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("vi")),
                            "composeResources/composepreference.preference.generated.resources/values-vi/strings.commonMain.cvr",
                            33L,
                            14L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                            "composeResources/composepreference.preference.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                            33L,
                            18L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                            "composeResources/composepreference.preference.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                            33L,
                            18L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                            "composeResources/composepreference.preference.generated.resources/values-zh-rTW/strings.commonMain.cvr",
                            33L,
                            18L
                        ),
                        ResourceItem(
                            setOf(LanguageQualifier("zu")),
                            "composeResources/composepreference.preference.generated.resources/values-zu/strings.commonMain.cvr",
                            37L,
                            22L
                        ),
                        ResourceItem(
                            setOf(),
                            "composeResources/composepreference.preference.generated.resources/values/strings.commonMain.cvr",
                            33L,
                            14L
                        ),
                    )
                )
            }
            // Cases 6 to 10 each return the descriptor of one of the kotlinx.serialization JSON
            // element serializers, not the serializer itself. Callers get a SerialDescriptor
            // describing the element's shape and can compare it or read its serial name and kind.
            6 -> {
                // This is the descriptor for JsonPrimitive values: strings, numbers, booleans and
                // JSON null as a primitive. It is read from the serializer object, so repeated
                // calls give the same descriptor.
                JsonPrimitiveSerializer.descriptor

            }
            // Case 7 gives the descriptor used for the JsonNull element.
            7 -> {
                // The value is read from the JsonNullSerializer object. A caller can use it to
                // recognize a slot whose only legal JSON value is null.
                JsonNullSerializer.descriptor

            }
            // Case 8 gives the descriptor for JsonLiteral, the element that holds a number, string
            // or boolean together with the flag saying whether it was quoted.
            8 -> {
                // As in cases 6 and 7, this reads an existing descriptor and creates nothing.
                JsonLiteralSerializer.descriptor

            }
            // Case 9 gives the descriptor for JSON objects, the map-shaped JSON element with
            // string keys.
            9 -> {
                // The descriptor comes from JsonObjectSerializer and describes a JsonObject. The
                // JSON text {"a": 1} maps to a JsonObject with one key, a.
                JsonObjectSerializer.descriptor

            }
            // Case 10 gives the descriptor for JSON arrays, the list-shaped JSON element.
            10 -> {
                // The descriptor comes from JsonArraySerializer. The JSON text [1, 2] maps to a
                // JsonArray of two JsonPrimitive elements.
                JsonArraySerializer.descriptor

            }
            // Cases 11 and 14 each create a new observable Compose state holding false. Because
            // invoke never caches, every call gives an independent holder, and writing true into
            // one leaves the others at false.
            11 -> {
                // mutableStateOf makes reads from composition observable. Composables that read
                // this holder recompose when its value is set, but only for the specific holder
                // instance returned by this call.
                mutableStateOf(false)
            }
            // Case 12 calls Icons.noLocalProvidedFor with the name LocalPreferenceFlow and returns
            // whatever that call produces.
            12 -> {
                // The string argument is the only thing that differs from case 13. Changing it
                // changes which local name is passed, not which function runs.
                Icons.noLocalProvidedFor("LocalPreferenceFlow")
            }
            // Case 13 is the same call as case 12, with the name LocalPreferenceTheme.
            13 -> {
                // As with case 12, the result is returned unchanged as Any?.
                Icons.noLocalProvidedFor("LocalPreferenceTheme")
            }
            // Case 14 creates another fresh false-valued state holder with the same behavior as
            // case 11. The two cases never share an instance, even within one composition.
            14 -> {
                // A new MutableState is allocated here on every invoke, independent of any holder
                // from case 11.
                mutableStateOf(false)
            }
            // Case 15 returns the Android AssetManager from the context that
            // AndroidContextProvider has captured.
            15 -> {
                // If ANDROID_CONTEXT is still null, for example before the provider has been set
                // up, the ?. chain yields null and error() throws IllegalStateException with the
                // message shown. If the context exists, getAssets gives its AssetManager. This
                // branch never returns null: it returns an AssetManager or throws.
                AndroidContextProvider.ANDROID_CONTEXT
                    ?.getAssets()
                    ?: error("Android context is not initialized. If it happens in the Preview mode then call PreviewContextConfigurationEffect() function.")
            }
            // Case 16 returns the DefaultComposeEnvironment object from the Compose resources
            // library as it is.
            16 -> {
                // The object is referenced by its fully qualified name rather than through an
                // import. The same object is returned on every call.
                org.jetbrains.compose.resources.DefaultComposeEnvironment

            }
            // Case 17 returns the DefaultResourceReader object from the Compose resources library.
            17 -> {
                // No reader is constructed here. Every call hands back the one shared
                // DefaultResourceReader object.
                DefaultResourceReader

            }
            18 -> {
                ""

            }
            // Case 19 wraps the running Koin instance in a ComposeContextWrapper, paired with a
            // new MainActivityLambda(22) as the wrapper's second argument.
            19 -> {
                // GlobalContext.getOrNull returns null when no Koin application has been started,
                // and error() then throws IllegalStateException. The inner MainActivityLambda(22)
                // reads GlobalContext again when it is called. If Koin is stopped after this
                // branch returns, that lambda throws even though this call succeeded.
                GlobalContext.getOrNull()
                    ?.let { ComposeContextWrapper<Any?>(it, MainActivityLambda(22)) }
                    ?: error("KoinApplication has not been started")
            }
            // Case 20 does the same as case 19 but wraps Koin's root scope instead of the Koin
            // instance, paired with MainActivityLambda(21), which resolves the root scope itself.
            20 -> {
                // The root scope comes from the scopeRegistry of the Koin instance found at call
                // time. A missing Koin application gives the same IllegalStateException as case
                // 19. The lambda passed along re-resolves the scope independently when it runs.
                GlobalContext.getOrNull()
                    ?.let { ComposeContextWrapper<Any?>(it.scopeRegistry.rootScope, MainActivityLambda(21)) }
                    ?: error("KoinApplication has not been started")
            }
            // Case 21 returns Koin's root scope directly. Case 20 uses it as the deferred lambda
            // behind its wrapper.
            21 -> {
                // Each ?. step yields null if Koin is not started, and the elvis then throws. With
                // Koin running, the root scope from its scope registry is returned.
                GlobalContext.getOrNull()
                    ?.scopeRegistry?.rootScope
                    ?: error("KoinApplication has not been started")
            }
            // Case 22 returns the running Koin instance itself. Case 19 uses it as its deferred
            // lambda.
            22 -> {
                // There is no fallback instance: a caller gets either the current Koin object or
                // an IllegalStateException with the message below.
                GlobalContext.getOrNull()
                    ?: error("KoinApplication has not been started")
            }
            // Case 23 resolves AppearancePreferences from Koin's root scope, with no qualifier and
            // no parameters.
            23 -> {
                // The elvis covers only the null from an unstarted Koin and throws the same
                // message as the other Koin branches. Once Koin is running, get either returns the
                // AppearancePreferences instance or fails in its own way if no definition is
                // registered. That failure is not turned into the not-started message.
                GlobalContext.getOrNull()
                    ?.scopeRegistry?.rootScope
                    ?.get<AppearancePreferences>(AppearancePreferences::class, null, null)
                    ?: error("KoinApplication has not been started")
            }
            // Case 24 builds a serializer for the JellyfinSettingsScreen object.
            24 -> {
                // ObjectSerializer stores the serial name, the singleton instance and an empty
                // annotation array. Decoding always yields the same JellyfinSettingsScreen
                // instance, and encoding writes no fields, only the type under this serial name.
                // Renaming the serial string would stop previously stored values from matching.
                ObjectSerializer(
                    "xyz.jalvator.rex.jellyfin.ui.JellyfinSettingsScreen",
                    JellyfinSettingsScreen,
                    emptyArray(),
                )
            }
            // Case 25 returns the Default entry of ControlStyle, used as-is with no lookup or
            // parsing.
            25 -> {
                // Enum entries are singletons, so every call returns the same object.
                ControlStyle.Default
            }
            // Case 26 builds an enum serializer for PlayerButton, keyed by the serial name shown.
            26 -> {
                // values() gives the entries in declaration order, and the serializer uses that
                // order for element indices. Reordering PlayerButton entries changes the indices
                // but not the names. With this constructor the entries' own names are used when
                // encoding, so a constant named PLAY is written as PLAY.
                EnumSerializer<PlayerButton>(
                    serialName = "xyz.jalvator.rex.preferences.PlayerButton",
                    values = PlayerButton.values(),
                )
            }
            // Case 27 produces a serializer for a list of PlayerButton values.
            27 -> {
                // run keeps the element serializer local so that only the list serializer escapes
                // the branch.
                run {
                    // This builds a fresh PlayerButton enum serializer with the same serial name
                    // and entries as case 26. It does not reuse the object from that branch.
                    val tSerial: KSerializer<PlayerButton> = EnumSerializer(
                        "xyz.jalvator.rex.preferences.PlayerButton",
                        PlayerButton.values(),
                    )
                    // The resulting list serializer decodes into an ArrayList and preserves order,
                    // so a list of two buttons round-trips as the same two entries in the same
                    // positions.
                    ArrayListSerializer(tSerial)
                }
            }
            // Case 28 builds an enum serializer for LayoutRegion whose descriptor replaces some
            // entry names with fixed serial names.
            28 -> {
                // run scopes the arrays and the descriptor so that only the finished serializer is
                // returned.
                run {
                    // Entries come in declaration order, so index i in values matches index i in
                    // names below.
                    val values = LayoutRegion.values()
                    // Serial names by entry index; null means the entry's own name is used.
                    val names = arrayOf<String?>(
                        null,
                        null,
                        null,
                        null,
                        null,
                        "PORTRAIT_BOTTOM",
                        "PORTRAIT_TOP_LEFT",
                        "PORTRAIT_TOP_RIGHT",
                        "PORTRAIT_CENTER",
                    )
                    // Nine null slots mean no entry gets any annotation pushed. The loop reads
                    // this array by index, so a slot becomes active only if it is filled with a
                    // non-null array.
                    val annotations = arrayOfNulls<Array<Annotation>>(9)
                    // The descriptor is sized from the actual number of entries rather than from
                    // the nine-slot arrays, so its element count always equals values.size.
                    val descriptor = EnumDescriptor("xyz.jalvator.rex.preferences.LayoutRegion", values.size)
                    // For each entry, in order, one element is added and then any annotations for
                    // that index are pushed. The names follow the entry order, so element i of the
                    // descriptor always describes values[i]. For example, index 0 has a null name
                    // and is added under its own enum name, while index 5 is added as
                    // PORTRAIT_BOTTOM whatever its enum constant is called.
                    values.forEachIndexed { i, value ->
                        descriptor.addElement(names.getOrNull(i) ?: value.name, false)
                        // getOrNull followed by ?. skips both null slots and indices past the end
                        // of the array. With every slot null as built above, pushAnnotation is
                        // never reached.
                        annotations.getOrNull(i)?.forEach { annotation ->
                            descriptor.pushAnnotation(annotation)
                        }
                    }

                    // Passing the prepared descriptor makes the serializer write and read the
                    // names chosen above. An entry at index 6 is encoded as PORTRAIT_TOP_LEFT, and
                    // that string decodes back to the same entry. The entry's own constant name is
                    // not accepted for an index that has an override.
                    EnumSerializer(
                        "xyz.jalvator.rex.preferences.LayoutRegion",
                        values,
                        descriptor,
                    )
                }
            }
            else -> {
                // Every classId not matched above ends here, including negatives and anything
                // above 28. The branch produces a map serializer keyed by LayoutRegion with
                // RegionLayout values.
                run {
                    // The key serializer comes from LayoutRegion.serializer(), not from the
                    // descriptor built by hand in case 28, so the two branches do not share an
                    // instance.
                    val tSerial: KSerializer<LayoutRegion> = LayoutRegion.serializer()
                    // RegionLayout.serializer() handles each map value, so every entry is encoded
                    // as a LayoutRegion key followed by its RegionLayout.
                    val mvSerial: KSerializer<RegionLayout> = RegionLayout.serializer()

                    // LinkedHashMapSerializer decodes into a LinkedHashMap, which keeps entries in
                    // the order they were read. When a key appears twice in the input, the later
                    // value replaces the earlier one.
                    LinkedHashMapSerializer(tSerial, mvSerial)
                }
            }
        }
}
