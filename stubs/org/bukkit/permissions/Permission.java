// Stand-in for the Bukkit API.
package org.bukkit.permissions;

public class Permission {

	public Permission(String name, PermissionDefault permissionDefault) {
	}
}
