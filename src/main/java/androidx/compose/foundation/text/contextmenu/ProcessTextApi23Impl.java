/*
 * Adds one context-menu item per activity returned by the process-text query, framed by two
 * separators. Each item's click handler captures the context, that activity, the read-only flag,
 * the text and the selection; nothing is added for a collapsed selection, empty text or an empty
 * query result.
 */
package androidx.compose.foundation.text.contextmenu;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.contextmenu.data.ProcessTextKey;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem;
import androidx.compose.material3.ChipKt$$ExternalSyntheticLambda2;
import androidx.compose.ui.text.TextRange;

import java.util.List;

public abstract class ProcessTextApi23Impl {
    public static final ChipKt$$ExternalSyntheticLambda2 processTextActivitiesQuery = new ChipKt$$ExternalSyntheticLambda2(16);
    public static final ProcessTextApi23Impl$$ExternalSyntheticLambda1 onClickProcessTextItem = new ProcessTextApi23Impl$$ExternalSyntheticLambda1(0);

    public static final void addProcessedTextContextMenuItems_UAq72N0(TextContextMenuBuilderScope textContextMenuBuilderScope, Context context, boolean readOnly, CharSequence text, long selection) {
        // A collapsed range selects no characters, so there is nothing to send.
        if (TextRange.getCollapsed_impl(selection) || text.length() == 0) {
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        List list = (List) processTextActivitiesQuery.invoke(context);
        if (list.isEmpty()) {
            return;
        }
        // Separators are added only after the list is known to be non-empty.
        textContextMenuBuilderScope.separator();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ResolveInfo resolveInfo = (ResolveInfo) list.get(i);
            // Keys are list positions, so items from one query never share a key; labels come from
            // the package manager.
            textContextMenuBuilderScope.components.add(new TextContextMenuItem(new ProcessTextKey(i), resolveInfo.loadLabel(packageManager).toString(), 0, new ProcessText_androidKt$$ExternalSyntheticLambda0(context, resolveInfo, readOnly, text, selection)));
        }
        textContextMenuBuilderScope.separator();
    }
}
