// Stand-in for the Facebook Audience Network ad error, as handed to a listener.
package com.facebook.ads;

public class AdError {
}
