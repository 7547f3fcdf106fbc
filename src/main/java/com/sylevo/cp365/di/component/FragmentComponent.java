/*
 * Dagger component that injects a BaseFragment, using FragmentModule together with the objects
 * exposed by AppComponent.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.di.module.FragmentModule;
import com.sylevo.cp365.ui.fragment.BaseFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    void inject(BaseFragment target);
}
