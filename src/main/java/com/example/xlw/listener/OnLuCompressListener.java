/*
 * Callback contract reporting a compression job's start, its output file, or its failure.
 */
package com.example.xlw.listener;

import java.io.File;

public interface OnLuCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
