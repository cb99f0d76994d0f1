package com.ixvera.base;

/**
 * Data-binding mapper of the com.ixvera.base module, as the build generates it: the module binds no
 * layouts.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
