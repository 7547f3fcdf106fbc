// Stand-in for linphone-android (not served by any registry): the listener types of the linphone service.
package org.linphone;

import android.media.MediaPlayer;

import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCore;

public interface LinphoneSimpleListener {
	interface LinphoneServiceListener {
		void onRegistrationStateChanged(LinphoneCore.RegistrationState state, String message);

		void onCallEncryptionChanged(LinphoneCall call, boolean encrypted, String authenticationToken);

		void onGlobalStateChanged(LinphoneCore.GlobalState state, String message);

		void onDisplayStatus(String message);

		void tryingNewOutgoingCallButAlreadyInCall();

		void tryingNewOutgoingCallButCannotGetCallParameters();

		void tryingNewOutgoingCallButWrongDestinationAddress();

		void onCallStateChanged(LinphoneCall call, LinphoneCall.State state, String message);

		void onRingerPlayerCreated(MediaPlayer ringer);
	}
}
