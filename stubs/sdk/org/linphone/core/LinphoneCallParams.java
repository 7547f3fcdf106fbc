// Stand-in for liblinphone (not served by any registry): the media parameters of a call.
package org.linphone.core;

public interface LinphoneCallParams {
	boolean getVideoEnabled();
}
