/*
 * A one-method callback that takes untyped varargs, so sender and receiver must agree on the order
 * and types of the arguments.
 */
package com.sylevo.cp365.callback;

public interface ICallBack {
    void onCallBack(Object... objects);
}
