package com.sylevo.cp365.ui.fragment;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * BaseFragment binds no views of its own; subclasses' binders chain to it.
 */
public class BaseFragment$$ViewBinder<T extends BaseFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
  }

  @Override public void unbind(T target) {
  }
}
