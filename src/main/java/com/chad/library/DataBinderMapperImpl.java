package com.chad.library;

/**
 * Data-binding mapper of the com.chad.library module, as the build generates it: the module binds no
 * layouts.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
