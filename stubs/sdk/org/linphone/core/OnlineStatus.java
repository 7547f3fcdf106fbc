// Stand-in for liblinphone (not served by any registry): a presence status.
package org.linphone.core;

public enum OnlineStatus {
	Online
}
