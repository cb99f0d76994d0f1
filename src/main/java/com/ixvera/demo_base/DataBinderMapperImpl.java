package com.ixvera.demo_base;

/**
 * Data-binding mapper of the com.ixvera.demo_base module, as the build generates it: the module binds no
 * layouts.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
