// Stand-in for Firebase in-app messaging's triggered message.
package com.google.firebase.inappmessaging.model;

public final class TriggeredInAppMessage {
}
