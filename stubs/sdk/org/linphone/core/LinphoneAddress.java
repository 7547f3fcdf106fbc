// Stand-in for liblinphone (not served by any registry): a SIP address, made by LinphoneCoreFactoryImpl.
package org.linphone.core;

public class LinphoneAddress {
	private final String userName;
	private final String domain;
	private String displayName;

	LinphoneAddress(String userName, String domain) {
		this.userName = userName;
		this.domain = domain;
	}

	public String getUserName() {
		return userName;
	}

	public String getDomain() {
		return domain;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
}
