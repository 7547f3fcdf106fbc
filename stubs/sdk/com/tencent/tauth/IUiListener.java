// Stand-in for the QQ open SDK (not served by any registry): the callback of sign-in and share requests.
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
