/** Stand-in for the Audience Network (Facebook) ad SDK (not the real SDK). */
package com.facebook.ads;

public interface Ad {}
