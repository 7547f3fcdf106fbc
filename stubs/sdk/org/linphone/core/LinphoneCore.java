// Stand-in for liblinphone (not served by any registry): a core without a SIP engine, so it never has a call.
package org.linphone.core;

public class LinphoneCore {
	public enum GlobalState {
		GlobalOn
	}

	public enum RegistrationState {
	}

	public int getCallsNb() {
		return 0;
	}

	public LinphoneCall[] getCalls() {
		return new LinphoneCall[0];
	}

	public boolean isInConference() {
		return false;
	}

	public void setPresenceInfo(int minutesAway, String alternativeContact, OnlineStatus status) {
	}

	public void deferCallUpdate(LinphoneCall call) throws LinphoneCoreException {
	}

    public void setNetworkReachable(boolean isReachable) {
    }
}
