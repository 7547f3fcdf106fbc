/*
 * Dagger module that keeps the given BaseFragment and declares no @Provides methods.
 */
package com.sylevo.cp365.di.module;

import com.sylevo.cp365.ui.fragment.BaseFragment;

import dagger.Module;

@Module
public class FragmentModule {
    private final BaseFragment target;

    public FragmentModule(BaseFragment target) {
        this.target = target;
    }
}
