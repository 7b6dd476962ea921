/*
 * Shows a searchable list of app settings, together with the screen object's lazily built
 * serializer. `Content` reads the context, the navigation back stack and the keyboard controller
 * from composition locals. It keeps a focus requester and a saveable text field, and reruns the
 * search each time the field's text changes. The search scores every preference against the query
 * by title, keywords, summary, category and, for multi-word queries, their combined text; it
 * weights those scores, drops non-matches and sorts the rest. The ranked list and the query state
 * are then passed into the slots of a collapsible header screen.
 */
package xyz.jalvator.rex.ui.preferences;

import android.content.Context;

import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.semantics.SemanticsSortKt$special$$inlined$thenBy$1;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.navigation3.runtime.NavBackStack;

import coil.decode.DecodeUtils;
import coil.size.Dimension;

import fi.iki.elonen.NanoHTTPD$Method$EnumUnboxingLocalUtility;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.SynchronizedLazyImpl;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt__IteratorsJVMKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import okio.Path$Companion;

import xyz.jalvator.rex.presentation.MotionStyle;
import xyz.jalvator.rex.presentation.Screen;
import xyz.jalvator.rex.presentation.components.SliderItemKt;
import xyz.jalvator.rex.preview.R;
import xyz.jalvator.rex.ui.browser.sheets.PlayLinkSheetKt$$ExternalSyntheticLambda3;
import xyz.jalvator.rex.ui.theme.ThemeKt$$ExternalSyntheticLambda2;
import xyz.jalvator.rex.ui.utils.CompositionLocalesKt;
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract;

@Serializable
public final class SettingsSearchScreen implements Screen {

    /**
     * The screen keeps no fields of its own, so this one instance stands for every navigation
     * entry of this screen.
     */
    public static final SettingsSearchScreen INSTANCE = new SettingsSearchScreen();
    public static final Lazy $cachedSerializer$delegate;

    static {
        ThemeKt$$ExternalSyntheticLambda2 serializerFactory = new ThemeKt$$ExternalSyntheticLambda2(2);
        // With PUBLICATION mode, racing threads may each run the factory, but every caller gets
        // the first value stored, so `serializer()` always returns the same object.
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, serializerFactory);
    }

    @Override
    public final void getMotion() {
        Path$Companion companion = MotionStyle.Companion;
    }

    @Override
    public final void Content(int i, GapComposer composer) {
        // This start must always be matched by `endRestartGroup` below, on both the executing and
        // the skipping path, or the composer's group structure breaks.
        composer.startRestartGroup(-198289278);
        // Bit 0 of `i` forces the body to run; when it is clear, the composer may skip this call
        // if nothing it depends on changed.
        int forceFlag = i & 1;
        if (composer.shouldExecute(forceFlag != 0, forceFlag)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            NavBackStack navBackStack = (NavBackStack) composer.consume(CompositionLocalesKt.LocalBackStack);
            SoftwareKeyboardController softwareKeyboardController = (SoftwareKeyboardController) composer.consume(CompositionLocalsKt.LocalSoftwareKeyboardController);
            Object rememberedValue = composer.rememberedValue();
            NeverEqualPolicy empty = Composer$Companion.Empty;
            // `Empty` marks a slot not yet filled, so the requester is built on first composition
            // only and the same object is reused afterwards.
            if (rememberedValue == empty) {
                rememberedValue = new FocusRequester();
                composer.updateRememberedValue(rememberedValue);
            }
            FocusRequester focusRequester = (FocusRequester) rememberedValue;
            // No input keys are given, so the saved value is never reset by a key change; it lives
            // until this entry leaves composition.
            Object[] objArr = new Object[0];
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new ThemeKt$$ExternalSyntheticLambda2(3);
                composer.updateRememberedValue(rememberedValue2);
            }
            // `TextFieldValue.Saver` stores both the text and the selection, so the query survives
            // state saving and restoring; the remembered factory gives the initial value.
            MutableState mutableState = SaverKt.rememberSaveable_2(objArr, TextFieldValue.Saver, (Function0) rememberedValue2, composer, 384);
            // Only the text is compared, so moving the cursor or selection without editing does
            // not rerun the search.
            boolean changed = composer.changed(((TextFieldValue) mutableState.getValue()).annotatedString.text);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed || rememberedValue3 == empty) {
                SynchronizedLazyImpl synchronizedLazyImpl = SearchablePreferences.allPreferences$delegate;
                String text = ((TextFieldValue) mutableState.getValue()).annotatedString.text;
                search:
                {
                    // A blank query, or one with no letter or digit (for example "  -- "), falls
                    // through to the empty list at the end of the block.
                    if (!StringsKt.isBlank(text)) {
                        for (int i2 = 0; i2 < text.length(); i2++) {
                            if (Character.isLetterOrDigit(text.charAt(i2))) {
                                // The first letter or digit found runs the whole search once;
                                // `break search` then leaves the labeled block, so the empty-list
                                // assignment is skipped.
                                String query = StringsKt.trim(text).toString();
                                // A query of more than one word is also matched against the combined texts
                                boolean multiWord = false;
                                boolean inWord = false;
                                int wordCount = 0;
                                // A word is a run of letters or digits, so "hw decode" and
                                // "hw-decode" both count two words; the loop stops as soon as a
                                // second word starts.
                                for (int i3 = 0; i3 < query.length(); i3++) {
                                    if (Character.isLetterOrDigit(query.charAt(i3))) {
                                        if (!inWord) {
                                            if (++wordCount > 1) {
                                                multiWord = true;
                                                break;
                                            }
                                            inWord = true;
                                        }
                                    } else {
                                        inWord = false;
                                    }
                                }
                                List<SearchablePreference> list = (List) SearchablePreferences.allPreferences$delegate.getValue();
                                ArrayList arrayList = new ArrayList();
                                for (SearchablePreference searchablePreference : list) {
                                    Integer titleRes = searchablePreference.titleRes;
                                    List keywords = searchablePreference.keywords;
                                    String string;
                                    // A resource title takes precedence over a literal title, and
                                    // a missing title becomes an empty string that can still be
                                    // scored.
                                    if (titleRes != null) {
                                        string = context.getString(titleRes.intValue());
                                    } else {
                                        string = searchablePreference.title;
                                        if (string == null) {
                                            string = "";
                                        }
                                    }
                                    String title = StringsKt.trim(string).toString();
                                    Integer summaryRes = searchablePreference.summaryRes;
                                    String string2 = "";
                                    // The summary follows the same precedence: resource first,
                                    // then literal text, else empty.
                                    if (summaryRes != null) {
                                        string2 = context.getString(summaryRes.intValue());
                                    } else {
                                        String summaryText = searchablePreference.summary;
                                        if (summaryText != null) {
                                            string2 = summaryText;
                                        }
                                    }
                                    String summary = StringsKt.trim(string2).toString();
                                    String category = StringsKt.trim(searchablePreference.category).toString();
                                    int score = FuzzySearch.score(query, title);
                                    Iterator it = keywords.iterator();
                                    Integer bestKeywordScore;
                                    // With no keywords the best keyword score stays null and
                                    // becomes -1 below, so it cannot win the maximum.
                                    if (!it.hasNext()) {
                                        bestKeywordScore = null;
                                    } else {
                                        bestKeywordScore = FuzzySearch.score(query, (String) it.next());
                                        while (it.hasNext()) {
                                            Integer keywordScore = FuzzySearch.score(query, (String) it.next());
                                            // Only a strictly greater score replaces the current
                                            // best, so this is a plain maximum over all keywords.
                                            if (bestKeywordScore.compareTo(keywordScore) < 0) {
                                                bestKeywordScore = keywordScore;
                                            }
                                        }
                                    }
                                    int intValue = bestKeywordScore != null ? bestKeywordScore.intValue() : -1;
                                    // An empty summary is not scored at all rather than scored
                                    // against an empty string.
                                    int summaryScore = summary.length() > 0 ? FuzzySearch.score(query, summary) : -1;
                                    int categoryScore = FuzzySearch.score(query, category);
                                    // For multi-word queries the category, title and (if any)
                                    // keyword text are joined with spaces, so a query like "audio
                                    // delay" can match words spread over category and title.
                                    int combinedScore = multiWord ? FuzzySearch.score(query, keywords.isEmpty() ? IntIntPair$$ExternalSyntheticOutline0.m(category, " ", title) : NanoHTTPD$Method$EnumUnboxingLocalUtility.m(category, " ", title, " ", (String) searchablePreference.keywordsString$delegate.getValue())) : -1;
                                    // Title matches weigh most, category matches least
                                    boolean titleMatched = score > 0;
                                    // Weights are title ×3, keyword ×2, combined ×2, summary ×1,
                                    // category ÷2; any score of 0 or less becomes -1. Example:
                                    // title 10 → 30, keyword 12 → 24, category 40 → 20, so the
                                    // best is 30.
                                    int weightedTitle = score * 3;
                                    if (!titleMatched) {
                                        weightedTitle = -1;
                                    }
                                    int weightedKeyword = intValue > 0 ? intValue * 2 : -1;
                                    int weightedCombined = combinedScore > 0 ? combinedScore * 2 : -1;
                                    int weightedSummary = summaryScore > 0 ? summaryScore : -1;
                                    int weightedCategory = categoryScore > 0 ? categoryScore / 2 : -1;
                                    // The preference's rank is its single best weighted field, not
                                    // a sum of fields.
                                    int bestScore = DecodeUtils.maxOf(weightedTitle, weightedKeyword, weightedCombined, weightedSummary, weightedCategory);
                                    // Only preferences with some positive weighted score are kept;
                                    // the title length is stored with the score for use by the
                                    // sort.
                                    if (bestScore > 0) {
                                        arrayList.add(new SearchablePreferences$search$ScoredPreference(searchablePreference, bestScore, title.length()));
                                    }
                                }
                                CodecUtils$getDeviceCodecs$$inlined$compareByDescending$1 comparator = new CodecUtils$getDeviceCodecs$$inlined$compareByDescending$1(1);
                                // `sortedWith` returns a new list and leaves `arrayList` as it
                                // was; the order comes from the two chained comparators built
                                // here.
                                Iterable sorted = CollectionsKt.sortedWith(arrayList, new SemanticsSortKt$special$$inlined$thenBy$1(11, comparator));
                                // The result list is pre-sized to the sorted collection's size, or
                                // 10 if the size is not known.
                                ArrayList arrayList2 = new ArrayList(CollectionsKt__IteratorsJVMKt.collectionSizeOrDefault(sorted, 10));
                                Iterator it2 = sorted.iterator();
                                while (it2.hasNext()) {
                                    arrayList2.add(((SearchablePreferences$search$ScoredPreference) it2.next()).preference);
                                }
                                rememberedValue3 = arrayList2;
                                break search;
                            }
                        }
                    }
                    rememberedValue3 = EmptyList.INSTANCE;
                }
                // The new list is stored whether or not the query was searchable, so a cleared
                // query replaces old results with the empty list.
                composer.updateRememberedValue(rememberedValue3);
            }
            List list3 = (List) rememberedValue3;
            boolean changed2 = composer.changed(mutableState);
            Object rememberedValue4 = composer.rememberedValue();
            // The effect body is rebuilt only when the state object changes, not when its text
            // changes.
            if (changed2 || rememberedValue4 == empty) {
                rememberedValue4 = new CustomButtonScreen$Content$2$1(focusRequester, mutableState, null, 5);
                composer.updateRememberedValue(rememberedValue4);
            }
            // Keyed on `Unit`, the effect starts once when this screen enters composition; a
            // rebuilt body does not restart it.
            Updater.LaunchedEffect(composer, Unit.INSTANCE, (Function2) rememberedValue4);
            String stringResource = Dimension.stringResource(R.string.settings_search_title, composer);
            boolean changedInstance = composer.changedInstance(navBackStack);
            Object rememberedValue5 = composer.rememberedValue();
            if (changedInstance || rememberedValue5 == empty) {
                // The back action is bound to the current back stack and rebuilt only if a
                // different back stack instance is supplied.
                rememberedValue5 = new AboutScreen$Content$2$1(0, navBackStack, OpenDocumentTreeContract.class, "navigateBack", "navigateBack(Landroidx/navigation3/runtime/NavBackStack;)Z", 9, 21);
                composer.updateRememberedValue(rememberedValue5);
            }
            Function0 function0 = (Function0) rememberedValue5;
            YtdlSettingsScreen$$ExternalSyntheticLambda28 ytdlSettingsScreen$$ExternalSyntheticLambda28 = new YtdlSettingsScreen$$ExternalSyntheticLambda28(focusRequester, softwareKeyboardController, mutableState, 19);
            // The results slot captures `list3`, so each new search result is passed into the list
            // content.
            PlayLinkSheetKt$$ExternalSyntheticLambda3 playLinkSheetKt$$ExternalSyntheticLambda3 = new PlayLinkSheetKt$$ExternalSyntheticLambda3(list3, softwareKeyboardController, navBackStack, mutableState, 11);
            SliderItemKt.CollapsibleHeaderScreen_WUmuMrs(stringResource, null, null, true, function0, null, Expect_jvmKt.rememberComposableLambda(-1284934736, ytdlSettingsScreen$$ExternalSyntheticLambda28, composer), 0.0f, 0L, 0L, 0L, 0.0f, null, Expect_jvmKt.rememberComposableLambda(488071483, playLinkSheetKt$$ExternalSyntheticLambda3, composer), composer, 1575936, 3072, 8102);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Recomposing this scope alone calls `Content` again with the same flags.
            endRestartGroup.block = new LibrariesScreen$$ExternalSyntheticLambda1(this, i, 26);
        }
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
