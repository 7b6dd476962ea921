/*
 * Declares the queries a file manager answers: existence and child listing for an ExternalFile,
 * and file check, name and input stream for any AbstractFile. Only listFiles declares IOException.
 */
package com.github.pelriren.fsaf.manager;

import com.github.pelriren.fsaf.file.AbstractFile;
import com.github.pelriren.fsaf.file.ExternalFile;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Basic queries on a file.
 * */
public
interface BaseFileManager
{
    boolean exists (ExternalFile file);
    boolean isFile (AbstractFile file);
    String  getName(AbstractFile file);

    List<AbstractFile> listFiles(ExternalFile file) throws IOException;
    InputStream getInputStream(AbstractFile file);
}
