/*
 * Holds the package's C2D_MESSAGE permission name as a constant.
 */
package com.prilevik.baseballslugger;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "com.prilevik.baseballslugger.permission.C2D_MESSAGE";
	}
}
