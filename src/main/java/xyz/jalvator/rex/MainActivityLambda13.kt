/*
 * Runs one of many small jobs, chosen by the integer classId fixed at construction. The jobs are
 * building slide-and-fade screen transitions and the half-width offsets they slide by, small
 * conversions of an argument to text, building a navigation entry, and reading or deleting rows
 * through an androidx SQLiteConnection. Cases 0 and 7 create new instances with classIds 9–12 and
 * pass them as offset functions, so those four cases run later, inside Compose's animation, once
 * per measured size. Each database case prepares one statement on the connection it is given,
 * steps it and closes it in a finally block; most map rows into entity objects or a count, and two
 * delete every row of a table. No state beyond the immutable classId is kept, so an instance can
 * be invoked any number of times, but the caller must pass the argument type that the chosen case
 * casts to.
 */
package xyz.jalvator.rex

import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.sqlite.SQLiteConnection

import coil.util._Bitmaps

import java.util.ArrayList

import kotlin.Unit
import kotlin.jvm.internal.ClassReference

import okhttp3.internal.LinkedTags

import org.jetbrains.compose.resources.ResourceItem
import org.koin.ext.getFullName

import xyz.jalvator.rex.database.dao.NetworkConnectionDao_Impl
import xyz.jalvator.rex.database.dao.RecentlyPlayedDao.RecentlyPlayedPlaylistInfo
import xyz.jalvator.rex.database.entities.HybridMediaEntity
import xyz.jalvator.rex.database.entities.HybridMediaRootEntity
import xyz.jalvator.rex.database.entities.MediaPlayCountEntity
import xyz.jalvator.rex.database.entities.PlaybackStateEntity
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.database.entities.RecentlyPlayedEntity
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.domain.network.NetworkProtocol
import xyz.jalvator.rex.presentation.Screen

/**
 * Shared function object; [classId] selects the transition, mapping or database query it runs.
 */
class MainActivityLambda13(val classId: Int) : Function1<Any?, Any?> {

    constructor(impl: NetworkConnectionDao_Impl, classId: Int) : this(classId)

    /**
     * Casts value to the type the selected case expects, so a mismatched argument fails with a
     * cast exception before any work is done; a null value gets through only cases 1 and 2, which
     * call toString on it. The result type depends on the case: a ContentTransform, text, an
     * IntOffset, a NavEntry, an Int count, a list, a single entity or null, or Unit after a
     * delete.
     */
    override operator fun invoke(value: Any?): Any? {
        // classIds 0 to 28 each select one case. Any other value, negative ones included, falls to
        // the else branch and deletes every RecentlyPlayedEntity row, so an id outside that range
        // does not fail but runs that delete.
        when (classId) {
            0 -> {
                val impl = value as AnimatedContentTransitionScopeImpl<*>
                // One 220 ms tween spec drives both the slide in and the slide out, while each
                // fade gets its own 220 ms tween, so all four animations start and finish
                // together.
                val spec = tween<IntOffset>(220)
                // Incoming content fades in while sliding from the offset that case 11 returns,
                // half the width to the right, to its resting place. The cast to (IntSize) ->
                // IntOffset succeeds at runtime because function types are erased to Function1,
                // and the instance returns an IntOffset for an IntSize argument.
                val transform =
                    androidx.compose.animation.fadeIn(tween(220))
                        .plus(
                            androidx.compose.animation.slideIn(
                                spec,
                                initialOffset = MainActivityLambda13(11) as (IntSize) -> IntOffset
                            )
                        )
                // Outgoing content fades out while sliding toward the offset that case 12 returns,
                // half the width to the left. For a container 1080 px wide, the new screen starts
                // at x = 540 and the old one ends at x = -540.
                val transform2 =
                    androidx.compose.animation.fadeOut(tween(220))
                        .plus(
                            androidx.compose.animation.slideOut(
                                spec,
                                targetOffset = MainActivityLambda13(12) as (IntSize) -> IntOffset
                            )
                        )
                // Pairs the enter and exit animations into one ContentTransform for animated
                // content; its other settings stay at their defaults.
                return androidx.compose.animation.ContentTransform(
                    transform,
                    transform2
                )
            }

            // Wraps the argument's text in an AnnotatedString with no styling; a null argument
            // becomes the text "null".
            1 -> {
                val text = value.toString()
                return androidx.compose.ui.text.AnnotatedString(
                    text
                )
            }

            // Returns the argument's toString, so a null argument gives the string "null", not
            // null.
            2 -> {
                val str2 = value.toString()
                return str2
            }

            // Steps one link along a LinkedTags chain. It returns next when that is itself a
            // LinkedTags and null otherwise, so a caller that repeats this call stops at the first
            // link whose next is null or of another type.
            3 -> {
                val impl = value as LinkedTags
                val next = impl.next
                return if (next is LinkedTags) next else null
            }

            // Formats one LinkedTags entry as key=value; a key "a" with value 1 gives "a=1", and a
            // null key or value is written as "null".
            4 -> {
                val impl = value as LinkedTags
                return "${impl.key}=${impl.value}"
            }

            // Maps a ResourceItem to its path property; any other argument type fails the cast.
            5 -> {
                val resourceItem = value as ResourceItem
                return resourceItem.path
            }

            // Turns a ClassReference into a name through Koin's getFullName extension. Only a
            // ClassReference passes the cast, so a KClass with another implementation fails here.
            6 -> {
                val kclass = value as ClassReference
                return kclass.getFullName()
            }

            // Mirror of case 0, with the same 220 ms timing. New content fades and slides in from
            // half the width to the left (case 9), and old content fades and slides out to half
            // the width to the right (case 10).
            7 -> {
                val impl = value as AnimatedContentTransitionScopeImpl<*>
                val spec = tween<IntOffset>(220)
                // With a width of 1080 px, the incoming screen starts at x = -540 and moves to 0
                // while it fades in.
                val transform =
                    androidx.compose.animation.fadeIn(tween(220))
                        .plus(
                            androidx.compose.animation.slideIn(
                                spec,
                                initialOffset = MainActivityLambda13(9) as (IntSize) -> IntOffset
                            )
                        )
                // The outgoing screen moves from 0 to x = 540 while it fades out.
                val transform2 =
                    androidx.compose.animation.fadeOut(tween(220))
                        .plus(
                            androidx.compose.animation.slideOut(
                                spec,
                                targetOffset = MainActivityLambda13(10) as (IntSize) -> IntOffset
                            )
                        )
                return androidx.compose.animation.ContentTransform(
                    transform,
                    transform2
                )
            }

            // Builds the navigation entry for a Screen. The screen is the key, its toString is the
            // content key, the metadata map is empty, and the content is a composable wrapping a
            // MainActivityLambda24 created with the same screen.
            8 -> {
                val screen = value as Screen
                // A new composable lambda, with tracking enabled and a fixed integer key, is
                // created on every call rather than reused.
                val composableLambdaImpl =
                    androidx.compose.runtime.internal.ComposableLambdaImpl(
                        MainActivityLambda24(0, screen),
                        true,
                        -732227648
                    )
                // Two screens whose toString results are equal share one content key.
                val stringName = screen.toString()
                val mapOf = emptyMap<String, Any>()
                // Argument order is key, content key, metadata, content; swapping the first two
                // would key the entry by its string instead of the Screen object.
                return androidx.navigation3.runtime.NavEntry(
                    screen,
                    stringName,
                    mapOf,
                    composableLambdaImpl
                )
            }

            // Horizontal slide offsets of half the full width, y stays 0
            9 -> {
                // Start offset for case 7's enter: incoming content begins half a width to the
                // left. Int division truncates toward zero, so a width of 1081 gives -540 and a
                // width of 0 gives 0.
                val size = value as IntSize
                val fullWidth = size.width
                return IntOffset(-fullWidth / 2, 0)
            }

            // Target offset for case 7's exit: outgoing content leaves half a width to the right,
            // so a width of 1080 gives (540, 0).
            10 -> {
                val size = value as IntSize
                val fullWidth = size.width
                return IntOffset(fullWidth / 2, 0)
            }

            // Start offset for case 0's enter: incoming content begins half a width to the right.
            // It gives the same result as case 10; a width of 1081 gives 540.
            11 -> {
                val size = value as IntSize
                val fullWidth = size.width
                return IntOffset(fullWidth / 2, 0)
            }

            // Target offset for case 0's exit: outgoing content leaves half a width to the left.
            // It gives the same result as case 9; a width of 720 gives (-360, 0).
            12 -> {
                val size = value as IntSize
                val fullWidth = size.width
                return IntOffset(-fullWidth / 2, 0)
            }

            // Counts index rows whose available flag is 1. COUNT(*) without GROUP BY produces
            // exactly one row even for an empty table, so step() is true and the result is that
            // row's value, 0 when nothing matches. The else branch returns 0 if no row is produced
            // at all.
            13 -> {
                val sqLiteConnection = value as SQLiteConnection
                val sqLiteStatement =
                    sqLiteConnection.prepare("SELECT COUNT(*) FROM hybrid_media_index WHERE available = 1")
                try {
                    return if (sqLiteStatement.step()) sqLiteStatement.getLong(0)
                        .toInt() else 0
                } finally {
                    // Closing in finally releases the prepared statement even when stepping or
                    // reading throws, and it runs after the return value has been computed.
                    sqLiteStatement.close()
                }
            }

            // Loads every hybrid_media_roots row as a HybridMediaRootEntity. With no ORDER BY, the
            // order of the list is whatever SQLite returns.
            14 -> {
                val sqLiteConnection3 = value as SQLiteConnection
                val sqLiteStatement3 =
                    sqLiteConnection3.prepare("SELECT * FROM hybrid_media_roots")
                try {
                    // Column positions are looked up by name once, before stepping, and reused for
                    // every row, so the mapping does not rely on the column order that SELECT *
                    // produces.
                    val columnIndexOrThrow =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement3, "identity")
                    val columnIndexOrThrow2 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement3, "sourceType")
                    val columnIndexOrThrow3 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement3, "location")
                    val columnIndexOrThrow4 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement3, "displayName")
                    val columnIndexOrThrow5 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement3, "available")
                    val columnIndexOrThrow6 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement3, "lastGeneration")
                    val columnIndexOrThrow7 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement3, "lastCompletedAt")
                    val columnIndexOrThrow8 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement3, "lastError")
                    val arrayList = ArrayList<HybridMediaRootEntity>()
                    // Each step() moves to the next row and returns false after the last one,
                    // which ends the loop; rows are appended in the order they are stepped.
                    while (sqLiteStatement3.step()) {
                        val text3 = sqLiteStatement3.getText(columnIndexOrThrow)
                        val text4 = sqLiteStatement3.getText(columnIndexOrThrow2)
                        val text5 = sqLiteStatement3.getText(columnIndexOrThrow3)
                        val text6 = sqLiteStatement3.getText(columnIndexOrThrow4)
                        // A stored integer becomes a boolean by comparison with zero, so 1, 2 and
                        // -1 all read as true and only 0 reads as false. The value is first
                        // narrowed with toInt(), which keeps only the low 32 bits, so 4294967296
                        // would become 0 and read as false.
                        val z = sqLiteStatement3.getLong(columnIndexOrThrow5)
                            .toInt() != 0
                        val j5 =
                            sqLiteStatement3.getLong(columnIndexOrThrow6)
                        val j6 =
                            sqLiteStatement3.getLong(columnIndexOrThrow7)
                        // lastError is the only column in this case that is checked for NULL and
                        // passed on as nullable; the other columns are read directly.
                        val lastError =
                            if (sqLiteStatement3.isNull(columnIndexOrThrow8)
                            ) null else sqLiteStatement3.getText(
                                columnIndexOrThrow8
                            )
                        // Constructor arguments follow the column lookups in order: identity,
                        // sourceType, location, displayName, available, lastGeneration,
                        // lastCompletedAt, lastError. Reordering the entity's parameters requires
                        // reordering these arguments to match.
                        arrayList.add(
                            HybridMediaRootEntity(
                                text3,
                                text4,
                                text5,
                                text6,
                                z,
                                j5,
                                j6,
                                lastError
                            )
                        )
                    }
                    // An empty table gives an empty list, never null.
                    return arrayList
                } finally {
                    sqLiteStatement3.close()
                }
            }

            // Fetches at most 16 index rows whose metadataState is 'PENDING' and whose available
            // flag is 1. With no ORDER BY, which 16 rows come back when more qualify is up to
            // SQLite.
            15 -> {
                val sqLiteConnection4 = value as SQLiteConnection
                val sqLiteStatement4 =
                    sqLiteConnection4.prepare("\n    SELECT * FROM hybrid_media_index\n    WHERE metadataState = 'PENDING' AND available = 1\n    LIMIT ?\n    ")
                try {
                    // Binds 16 to the LIMIT placeholder. Parameter indexes start at 1, and the
                    // value must be bound before the first step().
                    sqLiteStatement4.bindLong(1, 16)
                    val columnIndexOrThrow9 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement4, "identity")
                    val columnIndexOrThrow10 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement4, "sourceType")
                    val columnIndexOrThrow11 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement4, "sourceRoot")
                    val columnIndexOrThrow12 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement4, "location")
                    val columnIndexOrThrow13 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement4, "parentIdentity")
                    val columnIndexOrThrow14 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement4, "parentDisplayName")
                    val columnIndexOrThrow15 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement4, "displayName")
                    val columnIndexOrThrow16 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement4, "mimeType")
                    val columnIndexOrThrow17 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement4, "size")
                    val columnIndexOrThrow18 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement4, "dateModified")
                    val columnIndexOrThrow19 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement4, "isAudio")
                    val columnIndexOrThrow20 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement4, "isNoMedia")
                    val columnIndexOrThrow21 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement4, "duration")
                    val columnIndexOrThrow22 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement4, "width")
                    val columnIndexOrThrow23 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement4, "height")
                    val columnIndexOrThrow24 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement4, "rotation")
                    val columnIndexOrThrow25 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement4, "metadataState")
                    val columnIndexOrThrow26 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement4, "available")
                    val columnIndexOrThrow27 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement4, "lastSeenGeneration")
                    val arrayList2 = ArrayList<HybridMediaEntity>()
                    // Each stepped row becomes one HybridMediaEntity, so the list never holds more
                    // than the bound limit of 16.
                    while (sqLiteStatement4.step()) {
                        val text7 = sqLiteStatement4.getText(columnIndexOrThrow9)
                        val text8 = sqLiteStatement4.getText(columnIndexOrThrow10)
                        val text9 = sqLiteStatement4.getText(columnIndexOrThrow11)
                        val text10 = sqLiteStatement4.getText(columnIndexOrThrow12)
                        val text11 = sqLiteStatement4.getText(columnIndexOrThrow13)
                        val text12 = sqLiteStatement4.getText(columnIndexOrThrow14)
                        val text13 = sqLiteStatement4.getText(columnIndexOrThrow15)
                        val text14 = sqLiteStatement4.getText(columnIndexOrThrow16)
                        // size, dateModified and duration stay Long, while width, height and
                        // rotation are narrowed to Int below.
                        val j7 = sqLiteStatement4.getLong(columnIndexOrThrow17)
                        val j8 =
                            sqLiteStatement4.getLong(columnIndexOrThrow18)
                        val z2 =
                            sqLiteStatement4.getLong(columnIndexOrThrow19)
                                .toInt() != 0
                        val z3 =
                            sqLiteStatement4.getLong(columnIndexOrThrow20)
                                .toInt() != 0
                        val j9 = sqLiteStatement4.getLong(columnIndexOrThrow21)
                        // width, height and rotation are read as Long and narrowed with toInt(),
                        // so values beyond the Int range wrap; 2147483648 would become
                        // -2147483648.
                        val i2 =
                            sqLiteStatement4.getLong(columnIndexOrThrow22)
                                .toInt()
                        val i3 =
                            sqLiteStatement4.getLong(columnIndexOrThrow23)
                                .toInt()
                        val i4 =
                            sqLiteStatement4.getLong(columnIndexOrThrow24)
                                .toInt()
                        // Given the WHERE clause, metadataState is 'PENDING' in every row read
                        // here.
                        val text15 = sqLiteStatement4.getText(columnIndexOrThrow25)
                        val z4 =
                            sqLiteStatement4.getLong(columnIndexOrThrow26)
                                .toInt() != 0
                        val j10 =
                            sqLiteStatement4.getLong(columnIndexOrThrow27)
                        // The 19 arguments follow the column lookups in order, from identity to
                        // lastSeenGeneration, and must line up by position with the entity's
                        // constructor parameters.
                        arrayList2.add(
                            HybridMediaEntity(
                                text7,
                                text8,
                                text9,
                                text10,
                                text11,
                                text12,
                                text13,
                                text14,
                                j7,
                                j8,
                                z2,
                                z3,
                                j9,
                                i2,
                                i3,
                                i4,
                                text15,
                                z4,
                                j10
                            )
                        )
                    }
                    return arrayList2
                } finally {
                    sqLiteStatement4.close()
                }
            }

            // Counts available index rows whose isNoMedia flag is 1, a subset of case 13's count.
            // As there, COUNT(*) yields one row, so no match returns 0.
            16 -> {
                val sqLiteConnection5 = value as SQLiteConnection
                val sqLiteStatement5 =
                    sqLiteConnection5.prepare("SELECT COUNT(*) FROM hybrid_media_index WHERE available = 1 AND isNoMedia = 1")
                try {
                    return if (sqLiteStatement5.step()) sqLiteStatement5.getLong(0)
                        .toInt() else 0
                } finally {
                    sqLiteStatement5.close()
                }
            }

            // Returns up to 50 play-count rows with a positive playCount, highest count first;
            // rows with equal counts are ordered by lastPlayedAt, latest first. Rows with a count
            // of 0 or less never appear.
            17 -> {
                val sqLiteConnection6 = value as SQLiteConnection
                val sqLiteStatement6 =
                    sqLiteConnection6.prepare("SELECT * FROM media_play_counts WHERE playCount > 0 ORDER BY playCount DESC, lastPlayedAt DESC LIMIT ?")
                try {
                    // Binds the limit of 50 to the query's only placeholder before stepping.
                    sqLiteStatement6.bindLong(1, 50)
                    val columnIndexOrThrow28 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement6, "filePath")
                    val columnIndexOrThrow29 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement6, "playCount")
                    val columnIndexOrThrow30 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement6, "lastPlayedAt")
                    val arrayList3 = ArrayList<MediaPlayCountEntity>()
                    while (sqLiteStatement6.step()) {
                        val text16 = sqLiteStatement6.getText(columnIndexOrThrow28)
                        // playCount is narrowed to Int, so a stored count above Int.MAX_VALUE
                        // would wrap to a negative number.
                        val i5 =
                            sqLiteStatement6.getLong(columnIndexOrThrow29)
                                .toInt()
                        val j11 =
                            sqLiteStatement6.getLong(columnIndexOrThrow30)
                        arrayList3.add(
                            MediaPlayCountEntity(
                                text16,
                                i5,
                                j11
                            )
                        )
                    }
                    return arrayList3
                } finally {
                    sqLiteStatement6.close()
                }
            }

            // Reads every saved network connection, ordered by id ascending, and maps each row to
            // a NetworkConnection. Case 19 repeats this mapping with a filter, and case 20 repeats
            // it with the identical query.
            18 -> {
                val sqLiteConnection7 = value as SQLiteConnection
                val sqLiteStatement7 =
                    sqLiteConnection7.prepare("SELECT * FROM network_connections ORDER BY id ASC")
                try {
                    val columnIndexOrThrow37 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement7, "id")
                    val columnIndexOrThrow38 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement7, "name")
                    val columnIndexOrThrow39 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement7, "protocol")
                    val columnIndexOrThrow40 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement7, "host")
                    val columnIndexOrThrow41 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement7, "port")
                    val columnIndexOrThrow42 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement7, "username")
                    val columnIndexOrThrow43 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement7, "password")
                    val columnIndexOrThrow44 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement7, "path")
                    val columnIndexOrThrow45 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement7, "isAnonymous")
                    val columnIndexOrThrow46 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement7, "lastConnected")
                    val columnIndexOrThrow47 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement7, "autoConnect")
                    val columnIndexOrThrow48 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement7, "useHttps")
                    val arrayList5 = ArrayList<NetworkConnection>()
                    while (sqLiteStatement7.step()) {
                        val j12 =
                            sqLiteStatement7.getLong(columnIndexOrThrow37)
                        val text24 = sqLiteStatement7.getText(columnIndexOrThrow38)
                        // protocol is stored as the name of an enum constant and converted with
                        // valueOf. Text that matches no NetworkProtocol constant throws
                        // IllegalArgumentException and aborts the whole read; the finally block
                        // still closes the statement.
                        val protocol3 =
                            NetworkProtocol.valueOf(
                                sqLiteStatement7.getText(columnIndexOrThrow39)
                            )
                        val text25 = sqLiteStatement7.getText(columnIndexOrThrow40)
                        // port is narrowed from Long to Int; port numbers fit well inside the Int
                        // range.
                        val i8 =
                            sqLiteStatement7.getLong(columnIndexOrThrow41)
                                .toInt()
                        val text26 = sqLiteStatement7.getText(columnIndexOrThrow42)
                        val text27 = sqLiteStatement7.getText(columnIndexOrThrow43)
                        val text28 = sqLiteStatement7.getText(columnIndexOrThrow44)
                        // isAnonymous, autoConnect and useHttps are stored as integers and read as
                        // true for any non-zero value.
                        val z9 =
                            sqLiteStatement7.getLong(columnIndexOrThrow45)
                                .toInt() != 0
                        val j13 =
                            sqLiteStatement7.getLong(columnIndexOrThrow46)
                        val z10 =
                            sqLiteStatement7.getLong(columnIndexOrThrow47)
                                .toInt() != 0
                        val z11 =
                            sqLiteStatement7.getLong(columnIndexOrThrow48)
                                .toInt() != 0
                        // There are twelve arguments, in column order: id, name, protocol, host,
                        // port, username, password, path, isAnonymous, lastConnected, autoConnect,
                        // useHttps.
                        arrayList5.add(
                            NetworkConnection(
                                j12,
                                text24,
                                protocol3,
                                text25,
                                i8,
                                text26,
                                text27,
                                text28,
                                z9,
                                j13,
                                z10,
                                z11
                            )
                        )
                    }
                    // No saved connections gives an empty list.
                    return arrayList5
                } finally {
                    sqLiteStatement7.close()
                }
            }

            // Uses the same mapping as case 18 but keeps only rows with autoConnect = 1, so every
            // returned connection has autoConnect true. An empty list means no connection has that
            // flag set.
            19 -> {
                val sqLiteConnection8 = value as SQLiteConnection
                val sqLiteStatement8 =
                    sqLiteConnection8.prepare("SELECT * FROM network_connections WHERE autoConnect = 1 ORDER BY id ASC")
                try {
                    val columnIndexOrThrow49 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement8, "id")
                    val columnIndexOrThrow50 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement8, "name")
                    val columnIndexOrThrow51 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement8, "protocol")
                    val columnIndexOrThrow52 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement8, "host")
                    val columnIndexOrThrow53 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement8, "port")
                    val columnIndexOrThrow54 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement8, "username")
                    val columnIndexOrThrow55 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement8, "password")
                    val columnIndexOrThrow56 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement8, "path")
                    val columnIndexOrThrow57 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement8, "isAnonymous")
                    val columnIndexOrThrow58 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement8, "lastConnected")
                    val columnIndexOrThrow59 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement8, "autoConnect")
                    val columnIndexOrThrow60 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement8, "useHttps")
                    val arrayList6 = ArrayList<NetworkConnection>()
                    while (sqLiteStatement8.step()) {
                        val j14 =
                            sqLiteStatement8.getLong(columnIndexOrThrow49)
                        val text29 = sqLiteStatement8.getText(columnIndexOrThrow50)
                        val protocol4 =
                            NetworkProtocol.valueOf(
                                sqLiteStatement8.getText(columnIndexOrThrow51)
                            )
                        val text30 = sqLiteStatement8.getText(columnIndexOrThrow52)
                        val i9 =
                            sqLiteStatement8.getLong(columnIndexOrThrow53)
                                .toInt()
                        val text31 = sqLiteStatement8.getText(columnIndexOrThrow54)
                        val text32 = sqLiteStatement8.getText(columnIndexOrThrow55)
                        val text33 = sqLiteStatement8.getText(columnIndexOrThrow56)
                        val z12 =
                            sqLiteStatement8.getLong(columnIndexOrThrow57)
                                .toInt() != 0
                        val j15 =
                            sqLiteStatement8.getLong(columnIndexOrThrow58)
                        val z13 =
                            sqLiteStatement8.getLong(columnIndexOrThrow59)
                                .toInt() != 0
                        val z14 =
                            sqLiteStatement8.getLong(columnIndexOrThrow60)
                                .toInt() != 0
                        arrayList6.add(
                            NetworkConnection(
                                j14,
                                text29,
                                protocol4,
                                text30,
                                i9,
                                text31,
                                text32,
                                text33,
                                z12,
                                j15,
                                z13,
                                z14
                            )
                        )
                    }
                    return arrayList6
                } finally {
                    sqLiteStatement8.close()
                }
            }

            // Runs the same query and mapping as case 18 and returns a new list of every
            // connection, ordered by id.
            20 -> {
                val sqLiteConnection9 = value as SQLiteConnection
                val sqLiteStatement9 =
                    sqLiteConnection9.prepare("SELECT * FROM network_connections ORDER BY id ASC")
                try {
                    val columnIndexOrThrow61 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement9, "id")
                    val columnIndexOrThrow62 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement9, "name")
                    val columnIndexOrThrow63 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement9, "protocol")
                    val columnIndexOrThrow64 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement9, "host")
                    val columnIndexOrThrow65 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement9, "port")
                    val columnIndexOrThrow66 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement9, "username")
                    val columnIndexOrThrow67 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement9, "password")
                    val columnIndexOrThrow68 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement9, "path")
                    val columnIndexOrThrow69 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement9, "isAnonymous")
                    val columnIndexOrThrow70 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement9, "lastConnected")
                    val columnIndexOrThrow71 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement9, "autoConnect")
                    val columnIndexOrThrow72 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement9, "useHttps")
                    val arrayList7 = ArrayList<NetworkConnection>()
                    while (sqLiteStatement9.step()) {
                        val j16 =
                            sqLiteStatement9.getLong(columnIndexOrThrow61)
                        val text34 = sqLiteStatement9.getText(columnIndexOrThrow62)
                        val protocol5 =
                            NetworkProtocol.valueOf(
                                sqLiteStatement9.getText(columnIndexOrThrow63)
                            )
                        val text35 = sqLiteStatement9.getText(columnIndexOrThrow64)
                        val i10 =
                            sqLiteStatement9.getLong(columnIndexOrThrow65)
                                .toInt()
                        val text36 = sqLiteStatement9.getText(columnIndexOrThrow66)
                        val text37 = sqLiteStatement9.getText(columnIndexOrThrow67)
                        val text38 = sqLiteStatement9.getText(columnIndexOrThrow68)
                        val z15 =
                            sqLiteStatement9.getLong(columnIndexOrThrow69)
                                .toInt() != 0
                        val j17 =
                            sqLiteStatement9.getLong(columnIndexOrThrow70)
                        val z16 =
                            sqLiteStatement9.getLong(columnIndexOrThrow71)
                                .toInt() != 0
                        val z17 =
                            sqLiteStatement9.getLong(columnIndexOrThrow72)
                                .toInt() != 0
                        arrayList7.add(
                            NetworkConnection(
                                j16,
                                text34,
                                protocol5,
                                text35,
                                i10,
                                text36,
                                text37,
                                text38,
                                z15,
                                j17,
                                z16,
                                z17
                            )
                        )
                    }
                    return arrayList7
                } finally {
                    sqLiteStatement9.close()
                }
            }

            // Loads every PlaybackStateEntity row, in no set order, as PlaybackStateEntity
            // objects. Case 23 runs the identical query and mapping.
            21 -> {
                val sqLiteConnection10 = value as SQLiteConnection
                val sqLiteStatement10 =
                    sqLiteConnection10.prepare("SELECT * FROM PlaybackStateEntity")
                try {
                    // The 17 columns are resolved by name before stepping, and their order here
                    // matches the constructor arguments below.
                    val columnIndexOrThrow73 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement10, "mediaTitle")
                    val columnIndexOrThrow74 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement10, "lastPosition")
                    val columnIndexOrThrow75 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement10, "playbackSpeed")
                    val columnIndexOrThrow76 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement10, "videoZoom")
                    val columnIndexOrThrow77 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement10, "sid")
                    val columnIndexOrThrow78 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement10, "secondarySid")
                    val columnIndexOrThrow79 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement10, "subDelay")
                    val columnIndexOrThrow80 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement10, "subSpeed")
                    val columnIndexOrThrow81 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement10, "aid")
                    val columnIndexOrThrow82 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement10, "audioDelay")
                    val columnIndexOrThrow83 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement10, "timeRemaining")
                    val columnIndexOrThrow84 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement10, "savedOrientation")
                    val columnIndexOrThrow85 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement10, "externalSubtitles")
                    val columnIndexOrThrow86 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement10, "externalAudioTracks")
                    val columnIndexOrThrow87 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement10, "hasBeenWatched")
                    val columnIndexOrThrow88 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement10, "videoAspect")
                    val columnIndexOrThrow89 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement10, "customAspectRatio")
                    val arrayList8 = ArrayList<PlaybackStateEntity>()
                    while (sqLiteStatement10.step()) {
                        val text39 = sqLiteStatement10.getText(columnIndexOrThrow73)
                        val i11 =
                            sqLiteStatement10.getLong(columnIndexOrThrow74)
                                .toInt()
                        // playbackSpeed, subSpeed and customAspectRatio stay Double. videoZoom is
                        // read as a Double and narrowed with toFloat() for the entity, so 1.1
                        // becomes the nearest Float, 1.1f.
                        val d = sqLiteStatement10.getDouble(columnIndexOrThrow75)
                        val d2 =
                            sqLiteStatement10.getDouble(columnIndexOrThrow76)
                        // sid, secondarySid, subDelay, aid, audioDelay, lastPosition and
                        // timeRemaining are each narrowed from Long to Int, so stored values
                        // outside the Int range wrap.
                        val i12 =
                            sqLiteStatement10.getLong(columnIndexOrThrow77)
                                .toInt()
                        val i13 =
                            sqLiteStatement10.getLong(columnIndexOrThrow78)
                                .toInt()
                        val i14 =
                            sqLiteStatement10.getLong(columnIndexOrThrow79)
                                .toInt()
                        val d3 = sqLiteStatement10.getDouble(columnIndexOrThrow80)
                        val i15 =
                            sqLiteStatement10.getLong(columnIndexOrThrow81)
                                .toInt()
                        val i16 =
                            sqLiteStatement10.getLong(columnIndexOrThrow82)
                                .toInt()
                        val i17 =
                            sqLiteStatement10.getLong(columnIndexOrThrow83)
                                .toInt()
                        // savedOrientation may be NULL, and is then passed on as null; otherwise
                        // its Long value is narrowed to Int.
                        val i18 =
                            if (sqLiteStatement10.isNull(columnIndexOrThrow84)
                            ) null else sqLiteStatement10.getLong(columnIndexOrThrow84)
                                .toInt()
                        val text40 = sqLiteStatement10.getText(columnIndexOrThrow85)
                        val text41 = sqLiteStatement10.getText(columnIndexOrThrow86)
                        val z18 =
                            sqLiteStatement10.getLong(columnIndexOrThrow87)
                                .toInt() != 0
                        // videoAspect is nullable text: isNull is checked first, and a NULL column
                        // yields null.
                        val s =
                            if (sqLiteStatement10.isNull(columnIndexOrThrow88)) null else sqLiteStatement10.getText(
                                columnIndexOrThrow88
                            )
                        val d4 = sqLiteStatement10.getDouble(columnIndexOrThrow89)
                        // Arguments follow the column order from mediaTitle to customAspectRatio,
                        // with videoZoom converted to Float at this point.
                        arrayList8.add(
                            PlaybackStateEntity(
                                text39,
                                i11,
                                d,
                                d2.toFloat(),
                                i12,
                                i13,
                                i14,
                                d3,
                                i15,
                                i16,
                                i17,
                                i18,
                                text40,
                                text41,
                                z18,
                                s,
                                d4
                            )
                        )
                    }
                    return arrayList8
                } finally {
                    sqLiteStatement10.close()
                }
            }

            // Deletes every PlaybackStateEntity row. The single step() executes the statement, and
            // Unit is returned because there is nothing to read.
            22 -> {
                val sqLiteConnection11 = value as SQLiteConnection
                val sqLiteStatement11 =
                    sqLiteConnection11.prepare("DELETE FROM PlaybackStateEntity")
                try {
                    sqLiteStatement11.step()
                    return Unit
                } finally {
                    sqLiteStatement11.close()
                }
            }

            // Runs the same query and mapping as case 21, producing a new list of all
            // PlaybackStateEntity rows.
            23 -> {
                val sqLiteConnection12 = value as SQLiteConnection
                val sqLiteStatement12 =
                    sqLiteConnection12.prepare("SELECT * FROM PlaybackStateEntity")
                try {
                    val columnIndexOrThrow90 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement12, "mediaTitle")
                    val columnIndexOrThrow91 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement12, "lastPosition")
                    val columnIndexOrThrow92 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement12, "playbackSpeed")
                    val columnIndexOrThrow93 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement12, "videoZoom")
                    val columnIndexOrThrow94 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement12, "sid")
                    val columnIndexOrThrow95 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement12, "secondarySid")
                    val columnIndexOrThrow96 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement12, "subDelay")
                    val columnIndexOrThrow97 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement12, "subSpeed")
                    val columnIndexOrThrow98 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement12, "aid")
                    val columnIndexOrThrow99 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement12, "audioDelay")
                    val columnIndexOrThrow100 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement12, "timeRemaining")
                    val columnIndexOrThrow101 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement12, "savedOrientation")
                    val columnIndexOrThrow102 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement12, "externalSubtitles")
                    val columnIndexOrThrow103 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement12, "externalAudioTracks")
                    val columnIndexOrThrow104 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement12, "hasBeenWatched")
                    val columnIndexOrThrow105 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement12, "videoAspect")
                    val columnIndexOrThrow106 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement12, "customAspectRatio")
                    val arrayList9 = ArrayList<PlaybackStateEntity>()
                    while (sqLiteStatement12.step()) {
                        val text42 = sqLiteStatement12.getText(columnIndexOrThrow90)
                        val i19 =
                            sqLiteStatement12.getLong(columnIndexOrThrow91)
                                .toInt()
                        val d5 = sqLiteStatement12.getDouble(columnIndexOrThrow92)
                        val d6 =
                            sqLiteStatement12.getDouble(columnIndexOrThrow93)
                        val i20 =
                            sqLiteStatement12.getLong(columnIndexOrThrow94)
                                .toInt()
                        val i21 =
                            sqLiteStatement12.getLong(columnIndexOrThrow95)
                                .toInt()
                        val i22 =
                            sqLiteStatement12.getLong(columnIndexOrThrow96)
                                .toInt()
                        val d7 = sqLiteStatement12.getDouble(columnIndexOrThrow97)
                        val i23 =
                            sqLiteStatement12.getLong(columnIndexOrThrow98)
                                .toInt()
                        val i24 =
                            sqLiteStatement12.getLong(columnIndexOrThrow99)
                                .toInt()
                        val i25 =
                            sqLiteStatement12.getLong(columnIndexOrThrow100)
                                .toInt()
                        val i26 =
                            if (sqLiteStatement12.isNull(columnIndexOrThrow101)
                            ) null else sqLiteStatement12.getLong(
                                columnIndexOrThrow101
                            )
                                .toInt()
                        val text43 = sqLiteStatement12.getText(columnIndexOrThrow102)
                        val text44 = sqLiteStatement12.getText(columnIndexOrThrow103)
                        val z19 =
                            sqLiteStatement12.getLong(columnIndexOrThrow104)
                                .toInt() != 0
                        val s2 =
                            if (sqLiteStatement12.isNull(columnIndexOrThrow105)) null else sqLiteStatement12.getText(
                                columnIndexOrThrow105
                            )
                        val d8 = sqLiteStatement12.getDouble(columnIndexOrThrow106)
                        arrayList9.add(
                            PlaybackStateEntity(
                                text42,
                                i19,
                                d5,
                                d6.toFloat(),
                                i20,
                                i21,
                                i22,
                                d7,
                                i23,
                                i24,
                                i25,
                                i26,
                                text43,
                                text44,
                                z19,
                                s2,
                                d8
                            )
                        )
                    }
                    return arrayList9
                } finally {
                    sqLiteStatement12.close()
                }
            }

            // Lists all playlists, most recently updated first; SQLite chooses the order of rows
            // with equal updatedAt. Case 25 runs the same query and mapping.
            24 -> {
                val sqLiteConnection13 = value as SQLiteConnection
                val sqLiteStatement13 =
                    sqLiteConnection13.prepare("SELECT * FROM PlaylistEntity ORDER BY updatedAt DESC")
                try {
                    val columnIndexOrThrow107 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement13, "id")
                    val columnIndexOrThrow108 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement13, "name")
                    val columnIndexOrThrow109 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement13, "createdAt")
                    val columnIndexOrThrow110 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement13, "updatedAt")
                    val columnIndexOrThrow111 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement13, "m3uSourceUrl")
                    val columnIndexOrThrow112 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement13, "isM3uPlaylist")
                    val columnIndexOrThrow113 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement13, "customThumbnailPath")
                    val arrayList10 = ArrayList<PlaylistEntity>()
                    while (sqLiteStatement13.step()) {
                        // id is narrowed from Long to Int for the entity, while createdAt and
                        // updatedAt stay Long.
                        val i27 =
                            sqLiteStatement13.getLong(columnIndexOrThrow107)
                                .toInt()
                        val text45 = sqLiteStatement13.getText(columnIndexOrThrow108)
                        val j18 =
                            sqLiteStatement13.getLong(columnIndexOrThrow109)
                        val j19 =
                            sqLiteStatement13.getLong(columnIndexOrThrow110)
                        // A NULL m3uSourceUrl maps to null. isM3uPlaylist is read separately from
                        // its own integer column and is true for any non-zero value.
                        val m3uSourceUrl =
                            if (sqLiteStatement13.isNull(columnIndexOrThrow111)
                            ) null else sqLiteStatement13.getText(
                                columnIndexOrThrow111
                            )
                        val z20 =
                            sqLiteStatement13.getLong(columnIndexOrThrow112)
                                .toInt() != 0
                        // customThumbnailPath is the other nullable column and is also checked
                        // with isNull before it is read.
                        val customThumbnailPath =
                            if (sqLiteStatement13.isNull(columnIndexOrThrow113)
                            ) null else sqLiteStatement13.getText(
                                columnIndexOrThrow113
                            )
                        arrayList10.add(
                            PlaylistEntity(
                                i27,
                                text45,
                                j18,
                                j19,
                                m3uSourceUrl,
                                z20,
                                customThumbnailPath
                            )
                        )
                    }
                    return arrayList10
                } finally {
                    sqLiteStatement13.close()
                }
            }

            // Runs the identical query and mapping to case 24, returning a new list of playlists
            // ordered by updatedAt descending.
            25 -> {
                val sqLiteConnection14 = value as SQLiteConnection
                val sqLiteStatement14 =
                    sqLiteConnection14.prepare("SELECT * FROM PlaylistEntity ORDER BY updatedAt DESC")
                try {
                    val columnIndexOrThrow114 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement14, "id")
                    val columnIndexOrThrow115 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement14, "name")
                    val columnIndexOrThrow116 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement14, "createdAt")
                    val columnIndexOrThrow117 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement14, "updatedAt")
                    val columnIndexOrThrow118 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement14, "m3uSourceUrl")
                    val columnIndexOrThrow119 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement14, "isM3uPlaylist")
                    val columnIndexOrThrow120 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatement14, "customThumbnailPath")
                    val arrayList11 = ArrayList<PlaylistEntity>()
                    while (sqLiteStatement14.step()) {
                        val i28 =
                            sqLiteStatement14.getLong(columnIndexOrThrow114)
                                .toInt()
                        val text46 = sqLiteStatement14.getText(columnIndexOrThrow115)
                        val j20 =
                            sqLiteStatement14.getLong(columnIndexOrThrow116)
                        val j21 =
                            sqLiteStatement14.getLong(columnIndexOrThrow117)
                        val m3uSourceUrl =
                            if (sqLiteStatement14.isNull(columnIndexOrThrow118)
                            ) null else sqLiteStatement14.getText(
                                columnIndexOrThrow118
                            )
                        val z21 =
                            sqLiteStatement14.getLong(columnIndexOrThrow119)
                                .toInt() != 0
                        val customThumbnailPath =
                            if (sqLiteStatement14.isNull(columnIndexOrThrow120)
                            ) null else sqLiteStatement14.getText(
                                columnIndexOrThrow120
                            )
                        arrayList11.add(
                            PlaylistEntity(
                                i28,
                                text46,
                                j20,
                                j21,
                                m3uSourceUrl,
                                z21,
                                customThumbnailPath
                            )
                        )
                    }
                    return arrayList11
                } finally {
                    sqLiteStatement14.close()
                }
            }

            // Finds the most recently played playlists. Rows without a playlistId are skipped, the
            // rest are grouped per playlist, each group keeps its latest timestamp, and the groups
            // are sorted newest first and cut to the bound limit. For rows (7, 100), (7, 300) and
            // (9, 200), the result is (7, 300) then (9, 200).
            26 -> {
                val sqLiteConnection15 = value as SQLiteConnection
                val sqLiteStatementRecentPID =
                    sqLiteConnection15.prepare(
                        "\n    SELECT DISTINCT playlistId, MAX(timestamp) as timestamp\n" +
                                "    FROM RecentlyPlayedEntity \n    WHERE playlistId IS NOT NULL\n" +
                                "    GROUP BY playlistId\n    ORDER BY timestamp DESC\n    LIMIT ?\n  "
                    )
                try {
                    // Binds a limit of 20 playlists; case 27 runs the same query with 50.
                    sqLiteStatementRecentPID.bindLong(1, 20)
                    val arrayList12 = ArrayList<RecentlyPlayedPlaylistInfo>()
                    // Results are read by position: column 0 is playlistId, narrowed to Int, and
                    // column 1 is the MAX(timestamp) alias, kept as Long.
                    while (sqLiteStatementRecentPID.step()) {
                        arrayList12.add(
                            RecentlyPlayedPlaylistInfo(
                                sqLiteStatementRecentPID.getLong(0).toInt(),
                                sqLiteStatementRecentPID.getLong(1)
                            )
                        )
                    }
                    // An empty table, or one where every playlistId is NULL, gives an empty list.
                    return arrayList12
                } finally {
                    sqLiteStatementRecentPID.close()
                }
            }

            // Runs the same grouped query as case 26 but allows up to 50 playlists.
            27 -> {
                val sqLiteConnection16 = value as SQLiteConnection
                val sqLiteStatementRecentPID2 =
                    sqLiteConnection16.prepare(
                        "\n    SELECT DISTINCT playlistId, MAX(timestamp) as timestamp\n" +
                                "    FROM RecentlyPlayedEntity \n    WHERE playlistId IS NOT NULL\n" +
                                "    GROUP BY playlistId\n    ORDER BY timestamp DESC\n    LIMIT ?\n  "
                    )
                try {
                    sqLiteStatementRecentPID2.bindLong(1, 50)
                    val arrayList13 = ArrayList<RecentlyPlayedPlaylistInfo>()
                    while (sqLiteStatementRecentPID2.step()) {
                        arrayList13.add(
                            RecentlyPlayedPlaylistInfo(
                                sqLiteStatementRecentPID2.getLong(0).toInt(),
                                sqLiteStatementRecentPID2.getLong(1)
                            )
                        )
                    }
                    return arrayList13
                } finally {
                    sqLiteStatementRecentPID2.close()
                }
            }

            // Finds the single most recent RecentlyPlayedEntity row that has an accepted launch
            // source and is not an M3U path, or returns null when no row qualifies.
            28 -> {
                val sqLiteConnection17 = value as SQLiteConnection
                // launchSource must be NULL or one of the listed values, the empty string
                // included, and filePath must not contain .m3u or .m3u8. A row with launchSource
                // 'search' and path /a/b.mp4 qualifies, while one with path /x/list.m3u8 or
                // launchSource 'other' does not. A NULL filePath makes the NOT(...) test NULL,
                // which also excludes the row.
                val str7 =
                    "\n    SELECT * FROM RecentlyPlayedEntity \n    WHERE" +
                            " (launchSource IS NULL OR launchSource IN ('', 'normal'," +
                            " 'playlist', 'video_list', 'media_library_list', 'share'," +
                            " 'open_file', 'recently_played_button', 'first_video_button'," +
                            " 'tree_mode', 'search', 'mark_as_last_played'))\n    AND (NOT" +
                            " (filePath LIKE '%.m3u%' OR filePath LIKE" +
                            " '%.m3u8%'))\n    ORDER BY timestamp DESC \n    LIMIT 1\n  "
                // No parameters are bound, because LIMIT 1 is written into the SQL itself.
                val sqLiteStatementLatestRecentlyPlayed =
                    sqLiteConnection17.prepare(str7)
                try {
                    // All 14 column positions are resolved once, before step(), even though at
                    // most one row is read.
                    val columnIndexOrThrow121 =
                        _Bitmaps.getColumnIndexOrThrow(sqLiteStatementLatestRecentlyPlayed, "id")
                    val columnIndexOrThrow122 =
                        _Bitmaps.getColumnIndexOrThrow(
                            sqLiteStatementLatestRecentlyPlayed,
                            "filePath"
                        )
                    val columnIndexOrThrow123 =
                        _Bitmaps.getColumnIndexOrThrow(
                            sqLiteStatementLatestRecentlyPlayed,
                            "fileName"
                        )
                    val columnIndexOrThrow124 =
                        _Bitmaps.getColumnIndexOrThrow(
                            sqLiteStatementLatestRecentlyPlayed,
                            "videoTitle"
                        )
                    val columnIndexOrThrow125 =
                        _Bitmaps.getColumnIndexOrThrow(
                            sqLiteStatementLatestRecentlyPlayed,
                            "duration"
                        )
                    val columnIndexOrThrow126 =
                        _Bitmaps.getColumnIndexOrThrow(
                            sqLiteStatementLatestRecentlyPlayed,
                            "fileSize"
                        )
                    val columnIndexOrThrow127 =
                        _Bitmaps.getColumnIndexOrThrow(
                            sqLiteStatementLatestRecentlyPlayed,
                            "width"
                        )
                    val columnIndexOrThrow128 =
                        _Bitmaps.getColumnIndexOrThrow(
                            sqLiteStatementLatestRecentlyPlayed,
                            "height"
                        )
                    val columnIndexOrThrow129 =
                        _Bitmaps.getColumnIndexOrThrow(
                            sqLiteStatementLatestRecentlyPlayed,
                            "timestamp"
                        )
                    val columnIndexOrThrow130 =
                        _Bitmaps.getColumnIndexOrThrow(
                            sqLiteStatementLatestRecentlyPlayed,
                            "launchSource"
                        )
                    val columnIndexOrThrow131 =
                        _Bitmaps.getColumnIndexOrThrow(
                            sqLiteStatementLatestRecentlyPlayed,
                            "playlistId"
                        )
                    val columnIndexOrThrow132 =
                        _Bitmaps.getColumnIndexOrThrow(
                            sqLiteStatementLatestRecentlyPlayed,
                            "isAudio"
                        )
                    val columnIndexOrThrow133 =
                        _Bitmaps.getColumnIndexOrThrow(
                            sqLiteStatementLatestRecentlyPlayed,
                            "artist"
                        )
                    val columnIndexOrThrow134 =
                        _Bitmaps.getColumnIndexOrThrow(
                            sqLiteStatementLatestRecentlyPlayed,
                            "album"
                        )
                    // One step() decides the result: false means no qualifying row and returns
                    // null, and true builds the entity from that row. videoTitle, launchSource and
                    // playlistId are the nullable columns. id, width, height and playlistId are
                    // narrowed to Int, and isAudio is true for any non-zero value.
                    return if (sqLiteStatementLatestRecentlyPlayed.step()) RecentlyPlayedEntity(
                        sqLiteStatementLatestRecentlyPlayed.getLong(
                            columnIndexOrThrow121
                        ).toInt(),
                        sqLiteStatementLatestRecentlyPlayed.getText(columnIndexOrThrow122),
                        sqLiteStatementLatestRecentlyPlayed.getText(columnIndexOrThrow123),
                        if (
                            sqLiteStatementLatestRecentlyPlayed.isNull(
                                columnIndexOrThrow124
                            )
                        ) null else sqLiteStatementLatestRecentlyPlayed.getText(
                            columnIndexOrThrow124
                        ),
                        sqLiteStatementLatestRecentlyPlayed.getLong(columnIndexOrThrow125),
                        sqLiteStatementLatestRecentlyPlayed.getLong(columnIndexOrThrow126),
                        sqLiteStatementLatestRecentlyPlayed.getLong(columnIndexOrThrow127)
                            .toInt(),
                        sqLiteStatementLatestRecentlyPlayed.getLong(columnIndexOrThrow128)
                            .toInt(),
                        sqLiteStatementLatestRecentlyPlayed.getLong(columnIndexOrThrow129),
                        if (
                            sqLiteStatementLatestRecentlyPlayed.isNull(
                                columnIndexOrThrow130
                            )
                        ) null else sqLiteStatementLatestRecentlyPlayed.getText(
                            columnIndexOrThrow130
                        ),
                        if (
                            sqLiteStatementLatestRecentlyPlayed.isNull(
                                columnIndexOrThrow131
                            )
                        ) null else sqLiteStatementLatestRecentlyPlayed.getLong(
                            columnIndexOrThrow131
                        ).toInt(),
                        sqLiteStatementLatestRecentlyPlayed.getLong(columnIndexOrThrow132)
                            .toInt() != 0,
                        sqLiteStatementLatestRecentlyPlayed.getText(columnIndexOrThrow133),
                        sqLiteStatementLatestRecentlyPlayed.getText(
                            columnIndexOrThrow134
                        )
                    ) else null
                } finally {
                    // Runs whether the entity was built, null was returned, or reading threw.
                    sqLiteStatementLatestRecentlyPlayed.close()
                }
            }

            else -> {
                // Reached for any classId not matched above, including negatives and values over
                // 28. It deletes every RecentlyPlayedEntity row and returns Unit.
                val sqLiteConnection18 = value as SQLiteConnection
                val str8 = "DELETE FROM RecentlyPlayedEntity"
                val sqLiteStatement15 = sqLiteConnection18.prepare(str8)
                try {
                    // step() executes the DELETE, and its return value is ignored because a DELETE
                    // produces no rows to read.
                    sqLiteStatement15.step()
                    return Unit
                } finally {
                    sqLiteStatement15.close()
                }
            }
        }
    }
}
