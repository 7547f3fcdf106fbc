// Stand-in for liblinphone (not served by any registry): a failed core operation.
package org.linphone.core;

public class LinphoneCoreException extends Exception {
	public LinphoneCoreException(String message) {
		super(message);
	}
}
