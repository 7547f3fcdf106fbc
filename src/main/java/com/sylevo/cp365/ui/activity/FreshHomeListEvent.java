/*
 * Has no fields or methods, so only its type carries meaning.
 */
package com.sylevo.cp365.ui.activity;

public class FreshHomeListEvent {
}
