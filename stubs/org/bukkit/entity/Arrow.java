// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;

public class Arrow extends Projectile {

	public Arrow(Location location, LivingEntity shooter) {
		super(location, shooter);
	}
}
