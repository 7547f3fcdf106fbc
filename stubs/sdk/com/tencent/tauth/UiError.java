// Stand-in for the QQ open SDK (not served by any registry): an error passed to IUiListener.onError.
package com.tencent.tauth;

public class UiError {
}
