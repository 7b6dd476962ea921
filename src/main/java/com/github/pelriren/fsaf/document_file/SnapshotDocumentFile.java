/*
 * Wraps a TreeDocumentFile with a name and mime type fixed at construction, so name, isFile and
 * part of canRead answer from those stored values rather than asking the delegate; only canRead
 * also checks with the system, for the uri's read grant.
 */
package com.github.pelriren.fsaf.document_file;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import androidx.documentfile.provider.TreeDocumentFile;

/**
 * A document file whose name and mime type were captured up front.
 */
public final class SnapshotDocumentFile
    extends CachingDocumentFile
{
    /**
     * Returned as is by name(); nothing here checks it for null.
     */
    public final String fileName;
    public final String fileMimeType;

    public
    SnapshotDocumentFile(
        Context        appContext,
        TreeDocumentFile delegate,
        String         fileName,
        String         fileMimeType
    ) {
        super
        (
            appContext,
            delegate
        );

        this.fileName     = fileName;
        this.fileMimeType = fileMimeType;
    }

    /**
     * Readable only when the app holds read permission for the uri
     * and the captured mime type is not empty.
     * */
    @Override public final boolean
    canRead()
    {
        final Uri uri = uri();

        final boolean hasReadAccess = appContext.checkCallingOrSelfUriPermission(
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        ) == PackageManager.PERMISSION_GRANTED;

        // A null or empty mime type makes the file unreadable even when the read grant is present.
        final boolean hasMimeTypeAccess = !TextUtils.isEmpty(fileMimeType);

        return hasReadAccess && hasMimeTypeAccess;
    }

    @Override public final boolean
    exists()
    {
        // Always true: a snapshot is taken to exist, and the provider is never queried.
        return true;
    }

    /**
     * A file is anything with a known mime type that is not the directory type.
     */
    @Override public final boolean
    isFile()
    {
        String type = fileMimeType;

        // For example, text/plain gives true, the directory mime type gives false, and null or
        // empty gives false, so an unknown type is neither a file nor readable.
        return !(
            DocumentsContract.Document.MIME_TYPE_DIR
            .equals(type)
        )
        &&
        !TextUtils.isEmpty(type);
    }

    @Override public final String
    name()
    {
        return fileName;
    }
}
