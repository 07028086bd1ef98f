package com.priremex.applock.config;

/**
 * <p>
 * This <code>DefaultSettings</code> defines the default application settings.
 * </p>
 * 
 */
public final class DefaultSettings {

	/** Default value for the picture password */
	public static final String DEFAULT_PIC_PASSWORD = null;

	/**
	 * Default for the enabled setting; it is a boxed Boolean, so comparing it with == against
	 * another Boolean compares references.
	 */
	public static final Boolean DEFAULT_ENABLED = true;

}
