package com.lockscreen.adnetwork;

/** Stand-in for the ad network's feed entry: one app of its feed, as the settings screen parses it. */
public class ticktostart {
	public String id;
	public String name;
	public String Applink;
	public String iconlink;
}
