// AdMob SDK stand-in: an empty ad request.
package com.google.ads;

/**
 * Holds no settings, unlike the AdMob request, which carries targeting options.
 */
public class AdRequest
{
}
