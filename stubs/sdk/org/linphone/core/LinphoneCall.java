// Stand-in for liblinphone (not served by any registry): a SIP call and its states.
package org.linphone.core;

public interface LinphoneCall {
	enum State {
		IncomingReceived, CallUpdatedByRemote, StreamsRunning, CallEnd, Error, CallReleased
	}

	LinphoneAddress getRemoteAddress();

	LinphoneCallParams getCurrentParamsCopy();

	LinphoneCallParams getRemoteParams();

	boolean cameraEnabled();
}
