// Stand-in for liblinphone (not served by any registry): parses "sip:user@domain" addresses.
package org.linphone.core;

public class LinphoneCoreFactoryImpl {
	private static final LinphoneCoreFactoryImpl INSTANCE = new LinphoneCoreFactoryImpl();

	public static LinphoneCoreFactoryImpl instance() {
		return INSTANCE;
	}

	public LinphoneAddress createLinphoneAddress(String identity) throws LinphoneCoreException {
		int at = identity.indexOf('@');
		if (!identity.startsWith("sip:") || at < 0) {
			throw new LinphoneCoreException("Cannot create address from " + identity);
		}
		return new LinphoneAddress(identity.substring(4, at), identity.substring(at + 1));
	}
}
