// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	AIR, BLAZE_ROD, BOW, DIRT, SNOW_BALL
}
