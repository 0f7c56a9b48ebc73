// Stand-in for a Bukkit world: it has no terrain, so it prints what happens in it.
package org.bukkit;

public class World {

	public boolean createExplosion(Location loc, float power) {
		System.out.println("explosion at " + loc + " power " + power);
		return true;
	}

	public void strikeLightning(Location loc) {
		System.out.println("lightning at " + loc);
	}
}
