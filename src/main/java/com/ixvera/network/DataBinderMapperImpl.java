package com.ixvera.network;

/**
 * Data-binding mapper of the com.ixvera.network module, as the build generates it: the module binds no
 * layouts.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
